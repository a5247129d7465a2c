package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_IncomeByOrganization;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Income per organization of the financial report (MyIncomeByOrganization of Cls_Financial).
 */
public class Vector_IncomeByOrganization extends Vector<Cls_IncomeByOrganization> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_IncomeByOrganization(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Non-object children are skipped, so list positions may differ from element
            // positions.
            if (child instanceof SoapObject)
                this.add(new Cls_IncomeByOrganization((SoapObject) child));
        }
    }
}
