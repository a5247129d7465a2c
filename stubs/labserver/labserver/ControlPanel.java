/*
 * Part of the stand-in lab server (see LabServer): the control panel's brief, the instrument
 * temperature sensors, the survey statistics and the turn queue of a lab. Its own records: <sensor>
 * (<reading> children), <survey> (<question>, <answer votes>), <turnQueue> (<turn> children), <qcRun>
 * and <system>; the brief also reads the admits, shifts, patients and items of the other areas.
 */
package labserver;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControlPanel {
    /** The stages an admit turn goes through, in order. */
    private static final List<String> STAGES = Arrays.asList("waiting", "admitted", "confirmed", "paid", "sampled");

    /** Today's figures of the lab, each computed from the records the later screens show. */
    public static void Andriod_LabManagment_GetControlPanelBrief(Call c) throws Exception {
        c.checkApp();
        String today = Call.day(0);
        // today's admits and cashier shifts (the records of Financial)
        long billed = 0, discount = 0, debt = 0, cash = 0;
        for (Element a : Call.all(c.lab, "admit"))
            if (a.getAttribute("date").equals(today)) {
                billed += Call.num(a, "total");
                discount += Call.num(a, "discount");
                debt += Call.num(a, "total") - Call.num(a, "paid") - Call.num(a, "discount");
            }
        Set<String> cashiers = new HashSet<>();
        for (Element s : Call.all(c.lab, "shift"))
            if (s.getAttribute("date").equals(today)) {
                cash += Call.num(s, "cash");
                cashiers.add(s.getAttribute("cashier"));
            }
        c.open("MyBriefFinancial").add("Income", billed).add("Discount", discount).add("Deficit", debt).add("Cash", cash)
                .add("CountOfCashier", cashiers.size()).close("MyBriefFinancial");

        // the patients of LabConfirm: waiting ones, emergency and interview among them, confirmed today
        int[] patients = new int[4];
        for (Element p : Call.all(c.lab, "patient"))
            if (!p.getAttribute("confirmed").equals("true")) {
                patients[0]++;
                patients[1] += p.getAttribute("emergency").equals("true") ? 1 : 0;
                patients[2] += Call.num(p, "interview") != 0 ? 1 : 0;
            } else if (p.getAttribute("confirmDate").equals(today))
                patients[3]++;
        c.open("MyBriefLabConfirmation").add("TotalUnConfirmed", patients[0]).add("EmergencyUnConfirmed", patients[1])
                .add("InterviewRequest", patients[2]).add("Confirmed", patients[3]).close("MyBriefLabConfirmation");

        // today's admit turns: done = at or past a stage, waiting = just before it
        int[] done = new int[6], waiting = new int[6];
        for (Element t : turns(c.lab, "AdmitOrder", today)) {
            int stage = STAGES.indexOf(t.getAttribute("stage"));
            for (int i = 1; i <= stage; i++)
                done[i]++;
            waiting[stage + 1]++;
        }
        c.open("MyBriefLabStatistics").add("AdmitedCount", done[1]).add("AdmitedWaitCount", waiting[1])
                .add("AdmitConfirmCount", done[2]).add("AdmitConfirmWaitCount", waiting[2])
                .add("CashierCount", done[3]).add("CashierWaitCount", waiting[3])
                .add("SamplingCount", done[4]).add("SamplingWaitCount", waiting[4]).close("MyBriefLabStatistics");

        // a sensor is active when it has read today
        int active = 0;
        for (Element sensor : Call.all(c.lab, "sensor"))
            if (latest(Call.all(sensor, "reading")).getAttribute("day").equals(today))
                active++;
        int sensors = Call.all(c.lab, "sensor").size();
        c.open("MyBriefInstrumentTemperature").add("AllSensorCount", sensors).add("ActiveSensorCount", active)
                .add("CrashSensorCount", sensors - active).close("MyBriefInstrumentTemperature");

        // SMS credit: what was charged less what the SMS cost
        Element system = one(c.lab, "system");
        c.open("MyBriefSystem");
        if (system != null) {
            int credit = 0;
            for (Element charge : Call.all(system, "smsCharge"))
                credit += Call.num(charge, "amount");
            List<Element> sms = new ArrayList<>(), telegram = new ArrayList<>();
            for (Element m : Call.all(system, "message")) {
                (m.getAttribute("kind").equals("SMS") ? sms : telegram).add(m);
                credit -= Call.num(m, "cost");
            }
            c.add("SMSRemind", credit).add("LastBackup", when(latest(Call.all(system, "backup"))))
                    .add("LastSMS", when(latest(sms))).add("LastTelegram", when(latest(telegram)))
                    .add("DriveCapacity", system.getAttribute("driveFree") + "GB / " + system.getAttribute("driveSize") + "GB")
                    .add("CoincidentVersion", system.getAttribute("version"));
        }
        c.close("MyBriefSystem");

        // the warehouse items (of HomeSampling) as its screen lists them for today: expiring or due within
        // HomeSampling.AHEAD days, expired, and today's imports and exports; values at the item's price
        String ahead = Call.day(HomeSampling.AHEAD);
        int[] counts = new int[5];
        double[] values = new double[5];
        for (Element i : Call.all(c.lab, "item")) {
            String expiry = i.getAttribute("expiry"), due = i.getAttribute("due");
            int amount = Call.num(i, "amount");
            if (expiry.compareTo(today) >= 0 && expiry.compareTo(ahead) <= 0)
                tally(counts, values, 0, amount, i);
            if (expiry.compareTo(today) < 0)
                tally(counts, values, 1, amount, i);
            if (due.compareTo(today) >= 0 && due.compareTo(ahead) <= 0)
                tally(counts, values, 2, amount, i);
            for (Element m : Call.all(i, "move"))
                if (m.getAttribute("date").equals(today))
                    tally(counts, values, m.getAttribute("action").equals("Import") ? 3 : 4, Call.num(m, "amount"), i);
        }
        c.open("MyBriefStorage").add("ExpiringItemCount", counts[0]).add("ExpiringItemPrice", values[0])
                .add("ExpiredItemCount", counts[1]).add("ExpiredItemPrice", values[1])
                .add("DueDateProductCount", counts[2]).add("DueDateProductPrice", values[2])
                .add("ImportStorageCount", counts[3]).add("ImportStoragePrice", values[3])
                .add("ExportStorageCount", counts[4]).add("ExportStoragePrice", values[4]).close("MyBriefStorage");

        // today's QC runs: of each kind the runs and the failed ones, and the corrective actions
        int[] qc = new int[7];
        for (Element run : Call.all(c.lab, "qcRun"))
            if (run.getAttribute("day").equals(today)) {
                int kind = Arrays.asList("Control", "TestControl", "Tbritin").indexOf(run.getAttribute("kind"));
                qc[2 * kind]++;
                if (run.getAttribute("failed").equals("true"))
                    qc[2 * kind + 1]++;
                if (run.getAttribute("action").equals("true"))
                    qc[6]++;
            }
        c.open("MyBriefQC").add("ControlCount", qc[0]).add("ControlFailedCount", qc[1]).add("TestControlCount", qc[2])
                .add("TestControlFailedCount", qc[3]).add("TbritinCount", qc[4]).add("TbritinFailedCount", qc[5])
                .add("CorrectionActionCount", qc[6]).close("MyBriefQC");
    }

    /** Each sensor with its last reading; normal when the temperature lies within its range. */
    public static void Andriod_LabManagment_GetInstrumentValue(Call c) throws Exception {
        c.checkApp();
        for (Element sensor : Call.all(c.lab, "sensor")) {
            Element last = latest(Call.all(sensor, "reading"));
            double temp = Double.parseDouble(last.getAttribute("temp"));
            c.open("Cls_InstrumentTemperature").add("Prk_RefID", sensor.getAttribute("id"))
                    .add("TempName", sensor.getAttribute("temperature")).add("RefName", sensor.getAttribute("name"))
                    .add("LastTempValue", last.getAttribute("temp")).add("LastHumidityValue", last.getAttribute("humidity"))
                    .add("LastReadDateTime", when(last)).add("LastReadDate", last.getAttribute("day"))
                    .add("LastReadTime", last.getAttribute("time"))
                    .add("IsNormal", temp >= Double.parseDouble(sensor.getAttribute("min")) && temp <= Double.parseDouble(sensor.getAttribute("max")))
                    .close("Cls_InstrumentTemperature");
        }
    }

    /** Every question of the lab's surveys with the votes each of its answers got. */
    public static void Andriod_LabManagment_GetSurveyStatistics(Call c) throws Exception {
        c.checkApp();
        for (Element survey : Call.all(c.lab, "survey"))
            for (Element question : Call.all(survey, "question")) {
                c.open("Cls_SurveyStatistic").add("Frk_LocalSurvey", survey.getAttribute("id"))
                        .add("Prk_QuestionVSurvey_AutoID", question.getAttribute("id"))
                        .add("Str_QuestionTitle", question.getAttribute("title")).open("MyStatisticDetails");
                for (Element answer : Call.all(question, "answer"))
                    c.open("Cls_SurveyStatisticDetails").add("Prk_questionPartsVQuestion_AutoID", answer.getAttribute("id"))
                            .add("Str_Title", answer.getAttribute("title")).add("MyVoteCount", answer.getAttribute("votes"))
                            .close("Cls_SurveyStatisticDetails");
                c.close("MyStatisticDetails").close("Cls_SurveyStatistic");
            }
    }

    /** "#true#" when the lab issues result turns. */
    public static void Android_LabManagment_HaveResultTurnNumber(Call c) throws Exception {
        c.checkApp();
        Element queue = one(c.lab, "turnQueue");
        c.text("#" + (queue != null && queue.getAttribute("resultTurns").equals("true")) + "#");
    }

    /** Issues today's next number of the kind ("#n#"), kept as a waiting turn; a message when the lab issues none. */
    public static void Android_LabManagment_GetTurnNumber(Call c) throws Exception {
        c.checkApp();
        Element queue = one(c.lab, "turnQueue");
        String kind = c.p("Mode"), today = Call.day(0);
        if (queue == null || !(kind.equals("AdmitOrder") || kind.equals("ResultOrder") && queue.getAttribute("resultTurns").equals("true"))) {
            c.text("این آزمایشگاه نوبت " + (kind.equals("AdmitOrder") ? "پذیرش" : "جوابدهی") + " صادر نمی کند");
            return;
        }
        int number = 1;
        for (Element t : turns(c.lab, kind, today))
            number = Math.max(number, Call.num(t, "number") + 1);
        Element turn = queue.getOwnerDocument().createElement("turn");
        turn.setAttribute("kind", kind);
        turn.setAttribute("day", today);
        turn.setAttribute("number", String.valueOf(number));
        if (kind.equals("AdmitOrder"))
            turn.setAttribute("stage", "waiting");
        queue.appendChild(turn);
        c.text("#" + number + "#");
    }

    private static void tally(int[] counts, double[] values, int kind, int amount, Element item) {
        counts[kind]++;
        values[kind] += (double) amount * Call.num(item, "price");
    }

    private static List<Element> turns(Element lab, String kind, String day) {
        List<Element> list = new ArrayList<>();
        Element queue = one(lab, "turnQueue");
        if (queue != null)
            for (Element t : Call.all(queue, "turn"))
                if (t.getAttribute("kind").equals(kind) && t.getAttribute("day").equals(day))
                    list.add(t);
        return list;
    }

    private static Element one(Element parent, String tag) {
        List<Element> list = Call.all(parent, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The latest of the records by day and time, or null. */
    private static Element latest(List<Element> records) {
        Element last = null;
        for (Element e : records)
            if (last == null || when(e).compareTo(when(last)) > 0)
                last = e;
        return last;
    }

    private static String when(Element e) {
        return e == null ? null : e.getAttribute("day") + " " + e.getAttribute("time");
    }
}
