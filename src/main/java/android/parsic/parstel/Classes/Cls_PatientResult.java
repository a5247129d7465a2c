package android.parsic.parstel.Classes;

import android.parsic.parstel.Vectors.Vector_TestResult;
import android.parsic.parstel.Vectors.Vector_TestResult_HistoryGraph;

import org.ksoap2.serialization.SoapObject;

/**
 * Tests of one patient with the earlier results of those tests, as the test list of the lab
 * server returns them. Both lists are empty, not null, when their element is absent.
 */
public class Cls_PatientResult {

    public Vector_TestResult myTestResult = new Vector_TestResult();
    public Vector_TestResult_HistoryGraph myHistoryGraph = new Vector_TestResult_HistoryGraph();

    /**
     * Reads the list elements MyTestResult (children are Cls_TestResult) and MyHistoryGraph
     * (children are Cls_TestResult_HistoryGraph).
     */
    public Cls_PatientResult(SoapObject so) {
        if (so == null)
            return;

        if (so.hasProperty("MyTestResult"))
            myTestResult = new Vector_TestResult((SoapObject) so.getProperty("MyTestResult"));

        if (so.hasProperty("MyHistoryGraph"))
            myHistoryGraph =
                    new Vector_TestResult_HistoryGraph((SoapObject) so.getProperty("MyHistoryGraph"));
    }
}
