package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums.AuthorizUserResponse_Status;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Answer of the central server's UserAuthentication: the device may go on only when status is
 * Success; otherwise description tells the user why.
 */
public class Cls_AuthorizUserResponse {

    public AuthorizUserResponse_Status status;
    public String description;

    /**
     * Reads Status (an AuthorizUserResponse_Status name) and Description. An absent Status leaves
     * null, which is not Success.
     */
    public Cls_AuthorizUserResponse(SoapObject so) {
        if (so == null)
            return;

        if (so.hasProperty("Status")) {
            Object obj = so.getProperty("Status");
            // && binds tighter than ||, so this reads as (a non-null SoapPrimitive) or a String.
            // Because instanceof is false for null, a null value never reaches toString.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class) || obj instanceof String)
                status = AuthorizUserResponse_Status.fromString(obj.toString());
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
