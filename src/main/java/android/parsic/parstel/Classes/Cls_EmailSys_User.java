/*
 * Holds one mail-system user, built either from a SoapObject in a server answer or empty for a
 * message being sent. Through KvmSerializable, ksoap2 writes it as three elements in index order:
 * UserID, UserName and Name. getProperty, getPropertyInfo and getPropertyCount must agree on that
 * order and on the count of three. Incoming data is read through the SoapObject constructor;
 * setProperty keeps no value.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A lab user of the mail system, read from the inbox answer and sent as sender or receiver of a
 * new message. Indices 0..2 must keep the same order in getProperty and getPropertyInfo.
 */
public class Cls_EmailSys_User implements KvmSerializable {

    public int userID;
    public String userName;
    public String name;

    /**
     * Used when building a sender or receiver to send; the caller sets the fields directly.
     */
    public Cls_EmailSys_User() {
    }

    /**
     * Reads UserID, UserName and Name. Absent elements leave 0 and null.
     */
    public Cls_EmailSys_User(SoapObject so) {
        if (so == null)
            return;

        if (so.hasProperty("UserID")) {
            Object obj = so.getProperty("UserID");
            // Each element may come as SoapPrimitive text or as an already-typed value. For
            // example, the text "12" gives userID 12, and text that is not numeric makes parseInt
            // throw.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                userID = Integer.parseInt(obj.toString());
            else if (obj instanceof Number)
                userID = (int) obj;
        }

        if (so.hasProperty("UserName")) {
            Object obj = so.getProperty("UserName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                userName = obj.toString();
            else if (obj instanceof String)
                userName = (String) obj;
        }

        if (so.hasProperty("Name")) {
            Object obj = so.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                name = obj.toString();
            else if (obj instanceof String)
                name = (String) obj;
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 returns userID boxed as an Integer, which getPropertyInfo names UserID. Any
        // index outside 0..2 returns null.
        switch (index) {
            case 0:
                return userID;
            case 1:
                return userName;
            case 2:
                return name;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must equal the number of cases in both switches, or ksoap2 asks for indices
        // that have no name or value.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // An index outside 0..2 leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "UserID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "UserName";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public String getInnerText() {
        // The user has no inner text; it is serialized only through its three properties.
        return null;
    }

    @Override
    public void setInnerText(String s) {
    }
}
