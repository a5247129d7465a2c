package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_Warehouse_Productlist;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Warehouse items of one list of the warehouse report (Cls_Warehouse).
 */
public class Vector_Warehouse_Productlist extends Vector<Cls_Warehouse_Productlist> {

    public Vector_Warehouse_Productlist() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_Warehouse_Productlist(SoapObject so) {
        if (so == null)
            return;
        // Items keep the order of their child elements.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Children that are plain values rather than elements are skipped, so the list can be
            // shorter than the property count.
            if (child instanceof SoapObject)
                this.add(new Cls_Warehouse_Productlist((SoapObject) child));
        }
    }
}
