/*
 * Wraps a SOAP reply that holds an inbox message list, an outbox message list and a user list for
 * ksoap2. The SoapObject constructor hands each child object that is present to the matching
 * Vector class to parse. getPropertyCount, getPropertyInfo and getProperty then expose the three
 * under indexes 0 to 2, all typed as vectors. A field whose property is absent, or every field
 * when the input is null, stays null.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Vectors.Vector_EmailSys_MessageList;
import android.parsic.parstel.Vectors.Vector_EmailSys_User;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Cls_EmailSys_InboxOutbox implements KvmSerializable {

    public Vector_EmailSys_MessageList myInbox;
    public Vector_EmailSys_MessageList myOutbox;
    public Vector_EmailSys_User MyLabUser;

    public Cls_EmailSys_InboxOutbox() {

    }

    public Cls_EmailSys_InboxOutbox(SoapObject pc) {
        
        if (pc == null) {
            return;
        }

        if (pc.hasProperty("MyInbox")) {
            
            // The child is cast straight to SoapObject, so a property of another type, such as a
            // SoapPrimitive, throws ClassCastException here.
            SoapObject soap = (SoapObject) pc.getProperty("MyInbox");
            this.myInbox = new Vector_EmailSys_MessageList(soap);
        }


        if (pc.hasProperty("MyOutbox")) {
            SoapObject soap = (SoapObject) pc.getProperty("MyOutbox");
            this.myOutbox = new Vector_EmailSys_MessageList(soap);
        }

        if (pc.hasProperty("MyLabUser")) {
            SoapObject soap = (SoapObject) pc.getProperty("MyLabUser");
            this.MyLabUser = new Vector_EmailSys_User(soap);
        }

    }

    @Override
    public Object getProperty(int arg0) {
        // The index order matches getPropertyInfo, and any other index returns null.
        switch (arg0) {

            case 0:
                return this.myInbox;
            case 1:
                return this.myOutbox;
            case 2:
                return this.MyLabUser;

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyInbox";
                break;
            case 1:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyOutbox";
                break;
            case 2:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyLabUser";
                break;
        }
    }

    /**
     * Ignores its arguments, so the fields are set only by the SoapObject constructor.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
}
