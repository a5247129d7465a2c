package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_Cashier;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Cashier shifts of the financial report (MyCashiers of Cls_Financial).
 */
public class Vector_Cashier extends Vector<Cls_Cashier> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_Cashier(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Text or nil children are skipped rather than failing the whole list.
            if (child instanceof SoapObject)
                this.add(new Cls_Cashier((SoapObject) child));
        }
    }
}
