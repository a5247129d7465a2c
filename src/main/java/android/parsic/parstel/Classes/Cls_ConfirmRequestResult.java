package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums.ConfirmRequestResult_Status;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Answer of a lab-server request that changes a patient or a test (confirm, return a test, set the
 * interview): status Success, or the reason in description.
 */
public class Cls_ConfirmRequestResult {

    public ConfirmRequestResult_Status status;
    public String description;

    /**
     * Reads Status (a ConfirmRequestResult_Status name) and Description. An absent Status leaves
     * null, which is not Success.
     */
    public Cls_ConfirmRequestResult(SoapObject so) {
        // A null answer leaves status null, so callers treat it as not Success.
        if (so == null)
            return;

        if (so.hasProperty("Status")) {
            Object obj = so.getProperty("Status");
            // && binds tighter than ||, so this reads as (a non-null SoapPrimitive) or a String.
            // Because instanceof is false for null, a null value never reaches toString.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class) || obj instanceof String)
                status = ConfirmRequestResult_Status.fromString(obj.toString());
        }

        if (so.hasProperty("Description")) {
            Object obj = so.getProperty("Description");
            // Any other type leaves description null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                description = obj.toString();
            else if (obj instanceof String)
                description = (String) obj;
        }
    }
}
