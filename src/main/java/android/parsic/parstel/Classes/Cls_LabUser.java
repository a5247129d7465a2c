package android.parsic.parstel.Classes;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The user signed in to the lab server, with the pages he may see. labUserID stays null when the
 * server does not know the user name and password.
 */
public class Cls_LabUser {

    /**
     * Kept as text; callers turn it into an int with Integer.parseInt when they send it.
     */
    public String labUserID;
    public String userTitle;
    /** One record per page the user may see; bit_DetailAccess also opens its detail screen. */
    public ArrayList<Cls_LabUserMenuAccess> menuAccess = new ArrayList<Cls_LabUserMenuAccess>();

    /**
     * Reads LabUserID, UserTitle and the MenuAccess list element, whose children are
     * Cls_LabUserMenuAccess records. Absent elements leave the defaults.
     */
    public Cls_LabUser(SoapObject so) {
        if (so == null)
            return;

        if (so.hasProperty("LabUserID")) {
            Object obj = so.getProperty("LabUserID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                labUserID = obj.toString();
            else if (obj instanceof String)
                labUserID = (String) obj;
        }

        if (so.hasProperty("UserTitle")) {
            Object obj = so.getProperty("UserTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                userTitle = obj.toString();
            else if (obj instanceof String)
                userTitle = (String) obj;
        }

        if (so.hasProperty("MenuAccess")) {
            // A null MenuAccess value ends the loop at once and leaves the list empty. Each child
            // must itself be a SoapObject.
            SoapObject j = (SoapObject) so.getProperty("MenuAccess");
            for (int i = 0; j != null && i < j.getPropertyCount(); i++)
                menuAccess.add(new Cls_LabUserMenuAccess((SoapObject) j.getProperty(i)));
        }
    }
}
