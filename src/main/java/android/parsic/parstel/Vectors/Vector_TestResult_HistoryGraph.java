package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_TestResult_HistoryGraph;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Earlier results of a patient's tests, in the order received (MyHistoryGraph of
 * Cls_PatientResult).
 */
public class Vector_TestResult_HistoryGraph extends Vector<Cls_TestResult_HistoryGraph> {

    public Vector_TestResult_HistoryGraph() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_TestResult_HistoryGraph(SoapObject so) {
        if (so == null)
            return;
        // The index loop keeps the received order, which is the order this list is documented to
        // have.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Plain-value children are skipped, so only element children become history points.
            if (child instanceof SoapObject)
                this.add(new Cls_TestResult_HistoryGraph((SoapObject) child));
        }
    }
}
