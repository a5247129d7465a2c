package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_FinancialPatientList;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Debtor or discount patients of the financial report (MyDebtorList / MyDiscountList of
 * Cls_Financial).
 */
public class Vector_FinancialPatientList extends Vector<Cls_FinancialPatientList> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_FinancialPatientList(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Non-object children are skipped, so list positions may differ from element
            // positions.
            if (child instanceof SoapObject)
                this.add(new Cls_FinancialPatientList((SoapObject) child));
        }
    }
}
