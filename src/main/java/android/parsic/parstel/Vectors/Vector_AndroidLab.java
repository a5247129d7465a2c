package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_AndroidLab;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Labs of the central server's GetLabList answer, and the labs kept in the local database.
 */
public class Vector_AndroidLab extends Vector<Cls_AndroidLab> {

    public Vector_AndroidLab() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_AndroidLab(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Non-object children, such as a bare text, are skipped, so list positions may differ
            // from element positions.
            if (child instanceof SoapObject)
                this.add(new Cls_AndroidLab((SoapObject) child));
        }
    }
}
