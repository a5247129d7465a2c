/*
 * Part of the stand-in lab server (see LabServer): result confirmation. The lab's patients awaiting
 * confirmation with their tests, results, ranges and earlier results; confirming, interview
 * requests, sending a test back to resulting, comments, and the printed report as JPEG pages.
 * Records: <patient> with <test> children (and <history> under a test), <department>,
 * <returnType> and <returnReason>; a test without a result attribute has no result yet.
 */
package labserver;

import org.w3c.dom.Element;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

public class LabConfirm {
    private static final int LINES_PER_PAGE = 6;

    /** The patients not yet confirmed, in the order of the records, with their flags. */
    public static void Android_LabManagment_LabConfirmPatientList(Call c) throws Exception {
        c.checkApp();
        for (Element p : Call.all(c.lab, "patient")) {
            if (yes(p, "confirmed"))
                continue;
            Element interviewer = Call.find(c.lab, "user", "id", p.getAttribute("interview"));
            c.open("Cls_Patient")
                    .add("AdmitID", p.getAttribute("admitID"))
                    .add("App", "Saja")
                    .add("PatientName", p.getAttribute("name"))
                    .add("Age", p.getAttribute("age"))
                    .add("Sex", p.getAttribute("sex"))
                    .add("AdmitDate", p.getAttribute("admitDate"))
                    .add("ResultDate", p.getAttribute("resultDate"))
                    .add("DoctorName", p.getAttribute("doctor"))
                    .add("OrgnaziationName", p.getAttribute("insurance"))
                    .add("PatientWIP", unresulted(p) == null ? "Resulted" : "Sampled")
                    .add("Emergency", flag(p, "emergency"))
                    .add("VIP", flag(p, "vip"))
                    .add("Contractor", flag(p, "contractor"))
                    .add("Pregnant", flag(p, "pregnant"))
                    .add("Mobile", Call.value(p, "mobile"))
                    .add("PatientComment", Call.value(p, "comment"))
                    .add("InterviewrID", interviewer == null ? "0" : interviewer.getAttribute("id"))
                    .add("InterviewrName", interviewer == null ? null : interviewer.getAttribute("title"))
                    .add("HaveAttach", flag(p, "attach"))
                    .close("Cls_Patient");
        }
    }

    /** The patient's tests (risk from the result against the range) and the results of each test so far. */
    public static void Android_LabManagment_LabConfirmTestList(Call c) throws Exception {
        c.checkApp();
        Element p = patient(c, c.p("AdmitID"));
        c.open("MyTestResult");
        for (Element t : Call.all(p, "test")) {
            int risk = risk(t);
            c.open("Cls_TestResult")
                    .add("AvtID", t.getAttribute("avtID"))
                    .add("AdmitID", p.getAttribute("admitID"))
                    .add("App", "Saja")
                    .add("TestID", t.getAttribute("testID"))
                    .add("TestSpecialName", t.getAttribute("name"))
                    .add("AdmitDate", p.getAttribute("admitDate"))
                    .add("PatientWIP", unresulted(p) == null ? "Resulted" : "Sampled")
                    .add("TestWIP", t.hasAttribute("result") ? "Resulted" : "Sampled")
                    .add("Result", Call.value(t, "result"))
                    .add("NormalRange", Call.value(t, "range"))
                    .add("Risk", risk)
                    .add("RiskText", risk == 1 ? "پایین" : risk == 3 ? "بالا" : null)
                    .add("Commnet", Call.value(t, "comment"))
                    .add("DepartmentID", t.getAttribute("dep"))
                    .add("DepartmentName", Call.find(c.lab, "department", "id", t.getAttribute("dep")).getAttribute("name"))
                    .add("DepartmentComment", Call.value(t, "depComment"))
                    .add("HaveHistoryGraph", !history(p, t).isEmpty())
                    .add("TypeOfTest", t.getAttribute("type"))
                    .close("Cls_TestResult");
        }
        c.close("MyTestResult").open("MyHistoryGraph");
        for (Element t : Call.all(p, "test"))
            for (String[] point : history(p, t))
                c.open("Cls_TestResult_HistoryGraph").add("TestID", t.getAttribute("testID")).add("TestName", t.getAttribute("name"))
                        .add("Result", point[1]).add("ResultDate", point[0]).close("Cls_TestResult_HistoryGraph");
        c.close("MyHistoryGraph");
    }

    /** Confirms the patient unless a test still has no result or it is confirmed already. */
    public static void Android_LabManagment_ConfirmRequest(Call c) throws Exception {
        c.checkApp();
        Element p = patient(c, c.p("AdmitID")), test = unresulted(p);
        String refused = yes(p, "confirmed") ? "این بیمار قبلا تایید شده است"
                : user(c) == null ? "کاربر تایید کننده معتبر نیست"
                : test != null ? "جواب آزمایش " + test.getAttribute("name") + " هنوز ثبت نشده است" : null;
        if (refused == null) {
            p.setAttribute("confirmed", "true");
            p.setAttribute("confirmedBy", c.p("UserID"));
            p.setAttribute("confirmDate", Call.day(0));
        }
        status(c, refused);
    }

    /** Sets ("set") the interview request in the name of the asking user, or clears it. */
    public static void Android_LabManagment_SetPatientInterView(Call c) throws Exception {
        c.checkApp();
        Element p = patient(c, c.p("AdmitID"));
        String refused = user(c) == null ? "کاربر درخواست کننده معتبر نیست" : null;
        if (refused == null)
            p.setAttribute("interview", c.p("SetInterview").equals("set") ? c.p("UserID") : "0");
        status(c, refused);
    }

    /** The kinds and the reasons a test can be sent back for. */
    public static void Andriod_LabManagment_GetResultReturnItemList(Call c) throws Exception {
        c.checkApp();
        for (String kind : new String[]{"Type", "Reason"}) {
            c.open("MyResultReturn" + kind + "Field");
            for (Element e : Call.all(c.lab, "return" + kind))
                c.open("ResultReturn" + kind).add("ResultReturn" + kind + "_AutoIDField", e.getAttribute("id"))
                        .add("ResultReturn" + kind + "_TitleField", e.getAttribute("title")).close("ResultReturn" + kind);
            c.close("MyResultReturn" + kind + "Field");
        }
    }

    /** Sends a resulted test back to resulting: its result is dropped, the kind, reason and user kept. */
    public static void Android_LabManagment_ReturnTest_NewMethod(Call c) throws Exception {
        c.checkApp();
        Element p = patient(c, c.p("AdmitID")), t = Call.find(p, "test", "avtID", c.p("AVTID"));
        String refused = t == null || !t.getAttribute("testID").equals(c.p("TestID")) ? "آزمایش در این پذیرش یافت نشد"
                : !t.hasAttribute("result") ? "آزمایش " + t.getAttribute("name") + " هنوز جواب ندارد"
                : Call.find(c.lab, "returnType", "id", c.p("ReturnType")) == null
                || Call.find(c.lab, "returnReason", "id", c.p("ReturnReason")) == null ? "نوع یا علت بازگشت معتبر نیست"
                : user(c) == null ? "کاربر معتبر نیست" : null;
        if (refused == null) {
            t.removeAttribute("result");
            t.setAttribute("returnType", c.p("ReturnType"));
            t.setAttribute("returnReason", c.p("ReturnReason"));
            t.setAttribute("returnedBy", c.p("UserID"));
        }
        status(c, refused);
    }

    public static void Web_CommentForTest(Call c) throws Exception {
        c.checkApp();
        Element t = Call.find(patient(c, field(c, "_P", "AdmitID")), "test", "avtID", field(c, "_T", "AvtID"));
        if (t != null)
            t.setAttribute("comment", c.p("_TestComment"));
        c.text(t != null);
    }

    public static void Web_CommentForPatient(Call c) throws Exception {
        c.checkApp();
        patient(c, field(c, "_P", "AdmitID")).setAttribute("comment", c.p("_PatientComment"));
        c.text(true);
    }

    /**
     * The printed report drawn from the patient's results: a title, the patient and one line per
     * resulted test, LINES_PER_PAGE lines a page, each page a base64 JPEG; none without results.
     */
    public static void Android_LabManagment_ResultConfirm_Base64JPG(Call c) throws Exception {
        c.checkApp();
        Element p = patient(c, c.p("AdmitID"));
        List<String> lines = new ArrayList<>();
        for (Element t : Call.all(p, "test"))
            if (t.hasAttribute("result"))
                lines.add(t.getAttribute("name") + ":   " + t.getAttribute("result") + "   (" + t.getAttribute("range") + ")");
        for (int first = 0; first < lines.size(); first += LINES_PER_PAGE) {
            BufferedImage page = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = page.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 595, 842);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
            g.drawString(c.lab.getAttribute("persianName") + " - گزارش جواب آزمایش", 40, 60);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 16));
            g.drawString(p.getAttribute("admitID") + " - " + p.getAttribute("name") + " - " + p.getAttribute("doctor"), 40, 100);
            for (int i = first; i < Math.min(lines.size(), first + LINES_PER_PAGE); i++)
                g.drawString(lines.get(i), 40, 150 + 30 * (i - first));
            g.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(page, "jpg", jpeg);
            c.add("string", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        }
    }

    private static Element patient(Call c, String admitID) throws Exception {
        Element p = Call.find(c.lab, "patient", "admitID", admitID.trim());
        if (p == null)
            throw new Exception("پذیرش " + admitID + " یافت نشد");
        return p;
    }

    /** The lab's user named by the UserID parameter, or null. */
    private static Element user(Call c) {
        return Call.find(c.lab, "user", "id", c.p("UserID"));
    }

    /** The first test (other than a parent heading) without a result, or null. */
    private static Element unresulted(Element p) {
        for (Element t : Call.all(p, "test"))
            if (!t.hasAttribute("result") && !t.getAttribute("type").equals("Parent"))
                return t;
        return null;
    }

    /** 1 below the range, 3 above it, 0 within it or when the result is not a number. */
    private static int risk(Element t) {
        try {
            double result = Double.parseDouble(t.getAttribute("result"));
            return result < Double.parseDouble(t.getAttribute("low")) ? 1 : result > Double.parseDouble(t.getAttribute("high")) ? 3 : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Date and result of the test's earlier results, then of the present one; none without earlier ones. */
    private static List<String[]> history(Element p, Element t) {
        List<String[]> points = new ArrayList<>();
        for (Element h : Call.all(t, "history"))
            points.add(new String[]{h.getAttribute("date"), h.getAttribute("result")});
        if (!points.isEmpty() && t.hasAttribute("result"))
            points.add(new String[]{p.getAttribute("resultDate"), t.getAttribute("result")});
        return points;
    }

    private static void status(Call c, String refused) {
        c.add("Status", refused == null ? "Success" : "Failed").add("Description", refused);
    }

    private static boolean yes(Element e, String attribute) {
        return e.getAttribute(attribute).equals("true");
    }

    private static int flag(Element e, String attribute) {
        return yes(e, attribute) ? 1 : 0;
    }

    /** A field of a complex parameter (_P, _T). */
    private static String field(Call c, String parameter, String name) {
        return Call.child(c.pe(parameter), name).getTextContent();
    }
}
