package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_Patient;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Patients waiting for confirmation.
 */
public class Vector_Patient extends Vector<Cls_Patient> {

    public Vector_Patient() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_Patient(SoapObject so) {
        if (so == null)
            return;
        // Items keep the order of the child elements in the response.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // A non-element child is skipped instead of failing the cast.
            if (child instanceof SoapObject)
                this.add(new Cls_Patient((SoapObject) child));
        }
    }
}
