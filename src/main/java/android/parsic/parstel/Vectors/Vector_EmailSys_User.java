package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_EmailSys_User;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Lab users of the mail system: read from MyLabUser of the inbox answer, and sent as MyReceiver of
 * a new message. Each element is sent as one property named "Cls_EmailSys_User".
 */
public class Vector_EmailSys_User extends Vector<Cls_EmailSys_User> implements KvmSerializable {

    public Vector_EmailSys_User() {
    }

    /**
     * Each child element of the list element is one user; the child names are not read. A null
     * list element gives an empty list.
     */
    public Vector_EmailSys_User(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Text children are skipped, so positions may differ from the element order.
            if (child instanceof SoapObject)
                this.add(new Cls_EmailSys_User((SoapObject) child));
        }
    }

    @Override
    public String getInnerText() {
        // The list element carries no text of its own, only its user children.
        return null;
    }

    @Override
    public void setInnerText(String s) {
    }

    @Override
    public Object getProperty(int i) {
        // Writing the request sends the users in list order.
        return this.get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Every index gets the same name and type, so each user is written as a repeated element.
        propertyInfo.name = "Cls_EmailSys_User";
        propertyInfo.type = Cls_EmailSys_User.class;
    }

    @Override
    public void setProperty(int i, Object o) {
    }
}
