/*
 * Part of the stand-in lab server (see LabServer): the daily financial report, computed from the
 * lab's records of the dates asked (amounts in rials):
 *   <shift id date cashier open close cash credit expense delivered/>  a cashier shift, open while it has no close;
 *   <admit id date patient organization total paid discount discountBy/>  an admit; its debt is total - paid - discount.
 */
package labserver;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Financial {

    /** The shifts, the sums, the debtors, the discounts and the sums per organization of FirstDate..LastDate. */
    public static void Android_LabManagment_GetFinancial(Call c) throws Exception {
        c.checkApp();
        c.open("MyCashiers");
        for (Element s : of(c, "shift")) {
            boolean open = s.getAttribute("close").isEmpty();
            int potential = Call.num(s, "cash") + Call.num(s, "credit") + Call.num(s, "expense");
            c.open("Cls_Cashier").add("cashid", s.getAttribute("id")).add("cashiername", s.getAttribute("cashier"))
                    .add("opentime", s.getAttribute("open")).add("closetime", open ? null : s.getAttribute("close"))
                    .add("status", open ? "صندوق باز" : "صندوق بسته").add("cashamount", Call.num(s, "cash"))
                    .add("creaditamount", Call.num(s, "credit")).add("expense", Call.num(s, "expense"))
                    .add("deliverytobilling", Call.num(s, "delivered")).add("deficit", potential - Call.num(s, "delivered"))
                    .close("Cls_Cashier");
        }
        c.close("MyCashiers");

        // Total, paid, debt and discount: of all the admits, and of each organization's.
        List<Element> admits = of(c, "admit");
        int[] all = new int[4];
        Map<String, int[]> byOrganization = new LinkedHashMap<>();
        for (Element a : admits) {
            int[] org = byOrganization.computeIfAbsent(a.getAttribute("organization"), k -> new int[4]);
            int[] sums = sums(a);
            for (int i = 0; i < 4; i++) {
                all[i] += sums[i];
                org[i] += sums[i];
            }
        }
        String[] titles = {"جمع پذیرش", "دریافتی", "مانده بدهی", "تخفیف"};
        c.open("MyIncome");
        for (int i = 0; i < 4; i++)
            c.open("Cls_Income").add("Title", titles[i]).add("Value", all[i]).close("Cls_Income");
        c.close("MyIncome").open("MyDebtorList");
        for (Element a : admits)
            if (sums(a)[2] > 0)
                patient(c, a);
        c.close("MyDebtorList").open("MyDiscountList");
        for (Element a : admits)
            if (sums(a)[3] > 0)
                patient(c, a);
        c.close("MyDiscountList").open("MyIncomeByOrganization");
        for (Map.Entry<String, int[]> org : byOrganization.entrySet())
            c.open("Cls_IncomeByOrganization").add("str_OrganizationName", org.getKey())
                    .add("Int_TotalAdmitValue", org.getValue()[0]).add("Int_TotalPatientPayment", org.getValue()[1])
                    .add("Int_LastReminder", org.getValue()[2]).add("Int_TotalDiscountValue", org.getValue()[3])
                    .close("Cls_IncomeByOrganization");
        c.close("MyIncomeByOrganization");
    }

    /** The lab's records with that tag dated within FirstDate..LastDate. */
    private static List<Element> of(Call c, String tag) {
        List<Element> found = new ArrayList<>();
        for (Element e : Call.all(c.lab, tag))
            if (e.getAttribute("date").compareTo(c.p("FirstDate")) >= 0 && e.getAttribute("date").compareTo(c.p("LastDate")) <= 0)
                found.add(e);
        return found;
    }

    /** An admit's total, paid, debt and discount. */
    private static int[] sums(Element a) {
        int total = Call.num(a, "total"), paid = Call.num(a, "paid"), discount = Call.num(a, "discount");
        return new int[]{total, paid, total - paid - discount, discount};
    }

    private static void patient(Call c, Element a) {
        int[] sums = sums(a);
        c.open("Cls_FinancialPatientList").add("Prk_AdmitID", a.getAttribute("id")).add("Str_AdmitID", a.getAttribute("id"))
                .add("Str_PatientFullName", a.getAttribute("patient")).add("Str_AdmitDate", a.getAttribute("date"))
                .add("Int_TotalAdmitValue", sums[0]).add("Int_TotalPatientPayment", sums[1])
                .add("Int_LastReminder", sums[2]).add("Int_TotalDiscountValue", sums[3]);
        if (sums[3] > 0)
            c.add("Str_DiscountImplementDate", a.getAttribute("date")).add("Str_DiscountImplementerName", a.getAttribute("discountBy"));
        c.close("Cls_FinancialPatientList");
    }
}
