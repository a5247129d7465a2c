/*
 * Part of the stand-in lab server (see LabServer): home sampling (a lab user's requests, their
 * admission with payment, the tubes taken at the patient's home) and the warehouse.
 * Records: <homeRequest> elements (tests as <test> children; admit, payed, discount, admitDate and
 * given are added when admitted and sampled) and <item> elements (movements as <move> children).
 */
package labserver;

import org.w3c.dom.Element;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeSampling {
    private static final String NOT_FOUND = "درخواست یافت نشد یا قبلا پذیرش شده است";
    /** Days ahead within which an expiry or a due date is listed. */
    static final int AHEAD = 30;

    /** The requests assigned to the lab user that are not admitted yet. */
    public static void Android_LabManagment_HomeSamplingRequestlist(Call c) throws Exception {
        c.checkApp();
        for (Element r : Call.all(c.lab, "homeRequest"))
            if (r.getAttribute("sampler").equals(c.p("LabUserID")) && !r.hasAttribute("admit")) {
                c.open("Cls_RequestPreAdmit");
                preAdmit(c, r);
                c.close("Cls_RequestPreAdmit");
            }
    }

    /** One open request of the user with its tests and amounts; Frk_PreAdmitID 0 and why, otherwise. */
    public static void Android_LabManagment_HomeSamplingGetAdmitDetails(Call c) throws Exception {
        c.checkApp();
        Element r = open(c);
        if (r == null)
            c.add("Frk_PreAdmitID", 0).add("Str_Description", NOT_FOUND);
        else
            preAdmit(c, r);
    }

    /** Admits an open request when payment and discount fit the payable; gives the next admit number. */
    public static void Android_LabManagment_HomeSamplingSaveAdmit(Call c) throws Exception {
        c.checkApp();
        Element r = open(c);
        int payed = c.pi("Payed"), discount = c.pi("Disocunt");
        String message = null;
        if (r == null)
            message = NOT_FOUND;
        else if (payed < 0 || discount < 0 || payed + discount > amounts(r)[5])
            message = "مجموع پرداختی و تخفیف بیش از مبلغ قابل پرداخت (" + amounts(r)[5] + ") است";
        int admit = 0;
        if (message == null) {
            for (Element other : Call.all(c.lab, "homeRequest"))
                admit = Math.max(admit, Call.num(other, "admit"));
            admit++;
            r.setAttribute("admit", String.valueOf(admit));
            r.setAttribute("payed", String.valueOf(payed));
            r.setAttribute("discount", String.valueOf(discount));
            r.setAttribute("admitDate", Call.day(0));
        }
        c.add("Int_AdmitID", admit).add("Str_AdmitID", admit == 0 ? null : admit).add("App", "HomeSampling").add("Str_Message", message);
    }

    /** The tubes of the user's admit, one for each tube kind of its tests. */
    public static void Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo(Call c) throws Exception {
        c.checkApp();
        Element r = admitted(c);
        if (r == null || !r.getAttribute("id").equals(c.p("PreAdmitID")))
            throw new Exception("پذیرش یافت نشد");
        List<String> given = Arrays.asList(r.getAttribute("given").split("#"));
        for (Map.Entry<String, List<Element>> tube : tubes(r).entrySet()) {
            List<String> names = new ArrayList<>();
            double amount = 0;
            for (Element t : tube.getValue()) {
                names.add(t.getAttribute("name"));
                amount += Double.parseDouble(t.getAttribute("amount"));
            }
            c.open("Cls_HomeSamplingBarcodeInfo")
                    .add("SampleGiven", given.contains(tube.getKey()))
                    .add("PrintBarcode", true)
                    .add("SampleName", tube.getValue().get(0).getAttribute("sample"))
                    .add("TubeName", tube.getValue().get(0).getAttribute("tube"))
                    .add("BarcodeNum", tube.getKey())
                    .add("TestListNames", String.join("، ", names))
                    .add("SampleAmount", amount)
                    .add("App", "HomeSampling")
                    .close("Cls_HomeSamplingBarcodeInfo");
        }
    }

    /** Marks the barcodes given when each belongs to the user's admit: "#OK#", else why not. */
    public static void Android_LabManagment_HomeSampling_SaveSampling(Call c) throws Exception {
        c.checkApp();
        Element r = admitted(c);
        if (r == null) {
            c.text("پذیرش یافت نشد");
            return;
        }
        if (c.p("BarcodeList").isEmpty()) {
            c.text("هیچ نمونه ای انتخاب نشده است");
            return;
        }
        List<String> barcodes = Arrays.asList(c.p("BarcodeList").split("#"));
        for (String barcode : barcodes)
            if (!tubes(r).containsKey(barcode)) {
                c.text("بارکد " + barcode + " متعلق به این پذیرش نیست");
                return;
            }
        r.setAttribute("given", String.join("#", barcodes));
        c.text("#OK#");
    }

    /**
     * The lab's items in four lists for the dates asked: expiring (expiry from the first date to
     * AHEAD days after the last), expired (before the first date), due (due date in the same window
     * as expiring) and the movements dated within the dates.
     */
    public static void Android_LabManagment_GetWarehouse(Call c) throws Exception {
        c.checkApp();
        String first = c.p("FirstDate"), last = c.p("LastDate");
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String ahead = format.format(format.parse(last).getTime() + AHEAD * 86400000L);
        List<Element> items = Call.all(c.lab, "item");
        c.open("MyExpiringItem");
        for (Element i : items)
            if (within(i.getAttribute("expiry"), first, ahead))
                product(c, i, Call.num(i, "amount"), "unknown");
        c.close("MyExpiringItem").open("MyExpiredItem");
        for (Element i : items)
            if (i.getAttribute("expiry").compareTo(first) < 0)
                product(c, i, Call.num(i, "amount"), "unknown");
        c.close("MyExpiredItem").open("MyDueDateItem");
        for (Element i : items)
            if (within(i.getAttribute("due"), first, ahead))
                product(c, i, Call.num(i, "amount"), "unknown");
        c.close("MyDueDateItem").open("MyImportExportItem");
        for (Element i : items)
            for (Element m : Call.all(i, "move"))
                if (within(m.getAttribute("date"), first, last))
                    product(c, i, Call.num(m, "amount"), m.getAttribute("action"));
        c.close("MyImportExportItem");
    }

    private static boolean within(String date, String first, String last) {
        return date.compareTo(first) >= 0 && date.compareTo(last) <= 0;
    }

    /** An item, or a movement of it, with its value in rials at the item's price. */
    private static void product(Call c, Element item, int amount, String action) {
        c.open("Cls_Warehouse_Productlist").add("ID", item.getAttribute("id")).add("Name", item.getAttribute("name"))
                .add("Amount", amount).add("Value", (double) amount * Call.num(item, "price")).add("Action", action)
                .close("Cls_Warehouse_Productlist");
    }

    /** The request PreAdmitID of the user LabUserID, when it is not admitted yet. */
    private static Element open(Call c) {
        Element r = Call.find(c.lab, "homeRequest", "id", c.p("PreAdmitID"));
        return r == null || !r.getAttribute("sampler").equals(c.p("LabUserID")) || r.hasAttribute("admit") ? null : r;
    }

    /** The request admitted as AdmitID, when it is the user LabUserID's. */
    private static Element admitted(Call c) {
        Element r = Call.find(c.lab, "homeRequest", "admit", c.p("AdmitID"));
        return r == null || !r.getAttribute("sampler").equals(c.p("LabUserID")) ? null : r;
    }

    /** The tests of an admitted request by tube, keyed by the tube's barcode: admit number and tube's place. */
    private static Map<String, List<Element>> tubes(Element r) {
        Map<String, List<Element>> byTube = new LinkedHashMap<>();
        for (Element t : Call.all(r, "test"))
            byTube.computeIfAbsent(t.getAttribute("tube"), k -> new ArrayList<>()).add(t);
        Map<String, List<Element>> byBarcode = new LinkedHashMap<>();
        for (List<Element> tests : byTube.values())
            byBarcode.put(String.format("%s%02d", r.getAttribute("admit"), byBarcode.size() + 1), tests);
        return byBarcode;
    }

    /**
     * Admit value (the tests' free prices), insurance share, supplementary share, differential
     * price (free price above the tariff), patient share and payable, in rials.
     */
    private static int[] amounts(Element r) {
        int[] a = new int[6];
        for (Element t : Call.all(r, "test")) {
            int free = t.hasAttribute("free") ? Call.num(t, "free") : Call.num(t, "price");
            a[0] += free;
            a[1] += Call.num(t, "insurance");
            a[2] += Call.num(t, "supp");
            a[3] += free - Call.num(t, "price");
        }
        a[4] = a[0] - a[1];
        a[5] = a[4] - a[2];
        return a;
    }

    private static void preAdmit(Call c, Element r) {
        int[] a = amounts(r);
        int payed = Call.num(r, "payed"), discount = Call.num(r, "discount");
        c.open("MyTestList");
        for (Element t : Call.all(r, "test"))
            c.open("Cls_PreAdmitTest").add("TesID", t.getAttribute("id")).add("App", "HomeSampling")
                    .add("TestSpecialName", t.getAttribute("name")).add("FreePrice", t.hasAttribute("free") ? t.getAttribute("free") : t.getAttribute("price"))
                    .add("InsurancePrice", t.getAttribute("price")).add("ReportedToInsurance", Call.num(t, "insurance") > 0)
                    .close("Cls_PreAdmitTest");
        c.close("MyTestList")
                .add("Frk_PreAdmitID", r.getAttribute("id")).add("Frk_OutsiteSampler", r.getAttribute("sampler"))
                .add("Str_FName", r.getAttribute("fname")).add("Str_LName", r.getAttribute("lname"))
                .add("Int_Sex", r.getAttribute("sex")).add("Str_Age", r.getAttribute("age"))
                .add("Str_Mobile", Call.value(r, "mobile")).add("Str_PatientNational", Call.value(r, "national"))
                .add("Bit_HomeSampling", true).add("Str_LogDate", r.getAttribute("logDate"))
                .add("Str_Address", r.getAttribute("address")).add("Str_Location", Call.value(r, "location"))
                .add("Str_AppointmentDate", r.getAttribute("appointment"))
                .add("Int_StartAppointmentHour", r.getAttribute("start")).add("Int_EndAppointmentHour", r.getAttribute("end"))
                .add("Str_DoctorName", Call.value(r, "doctor")).add("Str_InsuranceName", Call.value(r, "insurance"))
                .add("Str_PatientInsuranceNum", Call.value(r, "insNum")).add("Str_SuppInsName", Call.value(r, "suppIns"))
                .add("Int_AdmitValue", a[0]).add("Int_InsuranceShare", a[1]).add("Int_SuppShare", a[2])
                .add("Int_DifferentialPrice", a[3]).add("Int_PatientShare", a[4]).add("Int_Payable", a[5])
                .add("Int_Discount", discount).add("Int_Payed", payed).add("Int_Reminder", a[5] - payed - discount);
    }
}
