package android.parsic.parstel.Classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Confirmation summary of the control panel (MyBriefLabConfirmation): patients waiting for
 * confirmation, the emergency ones among them, interview requests and today's confirmed patients.
 */
public class Cls_Brief_LabConfirmation {
    public int totalUnConfirmed;
    public int emergencyUnConfirmed;
    public int interviewRequest;
    public int confirmed;

    /**
     * Reads TotalUnConfirmed, EmergencyUnConfirmed, InterviewRequest and Confirmed. An absent
     * element leaves 0; a null soapObject gives an all-zero instance.
     */
    public Cls_Brief_LabConfirmation(SoapObject soapObject) {
        if (soapObject == null)
            return;
        totalUnConfirmed = ReadInt(soapObject, "TotalUnConfirmed");
        emergencyUnConfirmed = ReadInt(soapObject, "EmergencyUnConfirmed");
        interviewRequest = ReadInt(soapObject, "InterviewRequest");
        confirmed = ReadInt(soapObject, "Confirmed");
    }

    /** Integer text of a child element, or 0 when it is absent. */
    private static int ReadInt(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        // The text must be a whole number such as "12". Text like "12.0" or empty text throws
        // NumberFormatException, which fails the whole constructor.
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return Integer.parseInt(obj.toString());
        // Any type other than a primitive or a number, such as a nested element, gives 0.
        return obj instanceof Number ? (int) obj : 0;
    }
}
