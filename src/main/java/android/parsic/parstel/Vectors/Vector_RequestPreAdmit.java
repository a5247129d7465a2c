package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_RequestPreAdmit;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Home-sampling requests assigned to the user.
 */
public class Vector_RequestPreAdmit extends Vector<Cls_RequestPreAdmit> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_RequestPreAdmit(SoapObject so) {
        if (so == null)
            return;
        // The index loop keeps the server's order of the child elements.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // A child that is not an element is skipped rather than failing the cast.
            if (child instanceof SoapObject)
                this.add(new Cls_RequestPreAdmit((SoapObject) child));
        }
    }
}
