package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_PreAdmitTest;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Tests of one home-sampling pre-admission (MyTestList of Cls_RequestPreAdmit).
 */
public class Vector_PreAdmitTest extends Vector<Cls_PreAdmitTest> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_PreAdmitTest(SoapObject so) {
        // A missing list element is not an error; the vector stays empty.
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Only element children become items, so plain values in the list are dropped.
            if (child instanceof SoapObject)
                this.add(new Cls_PreAdmitTest((SoapObject) child));
        }
    }
}
