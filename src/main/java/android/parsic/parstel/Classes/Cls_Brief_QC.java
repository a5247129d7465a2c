package android.parsic.parstel.Classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Quality-control summary of the control panel (MyBriefQC): controls, test controls and tbritin
 * runs with their failures, and the corrective actions taken.
 */
public class Cls_Brief_QC {
    public int controlCount;
    public int controlFailedCount;
    public int testControlCount;
    public int testControlFailedCount;
    public int tbritinCount;
    public int tbritinFailedCount;
    public int correctionActionCount;

    /**
     * Reads each field from the element of the same name with a capital first letter, for example
     * ControlCount. An absent element leaves 0; a null soapObject gives an all-zero instance.
     */
    public Cls_Brief_QC(SoapObject soapObject) {
        if (soapObject == null)
            return;
        // Element names are matched exactly. A name that differs from the server's, even in letter
        // case, leaves the field at 0 without any error.
        controlCount = ReadInt(soapObject, "ControlCount");
        controlFailedCount = ReadInt(soapObject, "ControlFailedCount");
        testControlCount = ReadInt(soapObject, "TestControlCount");
        testControlFailedCount = ReadInt(soapObject, "TestControlFailedCount");
        tbritinCount = ReadInt(soapObject, "TbritinCount");
        tbritinFailedCount = ReadInt(soapObject, "TbritinFailedCount");
        correctionActionCount = ReadInt(soapObject, "CorrectionActionCount");
    }

    /** Integer text of a child element, or 0 when it is absent. */
    private static int ReadInt(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        // The text must be a whole number such as "4". Text like "4.0" or empty text throws
        // NumberFormatException, which fails the whole constructor.
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return Integer.parseInt(obj.toString());
        // Any type other than a primitive or a number gives 0.
        return obj instanceof Number ? (int) obj : 0;
    }
}
