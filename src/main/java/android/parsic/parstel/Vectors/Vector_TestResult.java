package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_TestResult;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Tests of one patient (MyTestResult of Cls_PatientResult), or a department's share of them.
 */
public class Vector_TestResult extends Vector<Cls_TestResult> {

    public Vector_TestResult() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_TestResult(SoapObject so) {
        if (so == null)
            return;
        // The index loop keeps the order in which the server sent the tests.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // A child that is a plain value instead of an element is skipped, not cast.
            if (child instanceof SoapObject)
                this.add(new Cls_TestResult((SoapObject) child));
        }
    }
}
