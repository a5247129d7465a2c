/*
 * Maps one message record between a SOAP payload and Java fields, for use with the ksoap2
 * serialization library. The SoapObject constructor copies each named property that is present
 * into a public field. getPropertyCount, getProperty and getPropertyInfo then describe the same
 * fields back to ksoap2 by index, giving each a wire name and a type. The payload carries two
 * parallel sets of scalar values, one with names that start with "m" and one without, and each set
 * is read into its own fields. Indexes 0 to 20 must stay in the same order in getProperty and
 * getPropertyInfo, and the count returned must match them.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Vectors.Vector_EmailSys_Attach;
import android.parsic.parstel.Vectors.Vector_EmailSys_User;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unused")
public class Cls_EmailSys_Message implements KvmSerializable {

    /**
     * Filled from the "MyReceiver", "MyAttachment" and "MySender" child objects. Each stays null
     * when its property is absent or the SoapObject passed in is null.
     */
    public Vector_EmailSys_User myReceiver;
    public Vector_EmailSys_Attach myAttachment;
    public Cls_EmailSys_User mySender;
    /**
     * Scalars read from the wire names that start with "m", for example "mStr_Subject". They are
     * exposed at indexes 3 to 11.
     */
    public int mPrk_EmailSys_Message_AutoID;
    public int mInt_UserID_From;
    public String mStr_Subject;
    public String mStr_Body;
    public String mStr_SendDate;
    public String mStr_SendTime;
    public String mStr_SendComputerName;
    public boolean mBit_Deleted;
    public boolean mBit_VoiceNotification;
    /**
     * Scalars read from the wire names without the "m", for example "Str_Subject". They are
     * exposed at indexes 12 to 20. They are set apart from the fields above, so a payload that
     * carries only one set leaves the other at 0, null or false.
     */
    public int prk_EmailSys_Message_AutoID;
    public int int_UserID_From;
    public String str_Subject;
    public String str_Body;
    public String str_SendDate;
    public String str_SendTime;
    public String str_SendComputerName;
    public boolean bit_Deleted;
    public boolean bit_VoiceNotification;


    /**
     * Leaves every field at its Java default: null references, 0 and false.
     */
    public Cls_EmailSys_Message() {
    }

    /**
     * Reads each property only if hasProperty finds it, so a missing property leaves its field at
     * its default rather than failing. Each scalar accepts either a SoapPrimitive, whose text is
     * parsed, or an already typed Java value. Any other kind of value, or null, is skipped.
     */
    public Cls_EmailSys_Message(SoapObject so){
        // A null SoapObject gives the same all-default object as the no-argument constructor.
        if (so == null)
            return;

        // The child value is cast straight to SoapObject, so a property of any other type makes
        // the constructor throw ClassCastException.
        if (so.hasProperty("MyReceiver")) {
            SoapObject j = (SoapObject) so.getProperty("MyReceiver");
            myReceiver = new Vector_EmailSys_User(j);
        }

        if (so.hasProperty("MyAttachment")) {
            SoapObject j = (SoapObject) so.getProperty("MyAttachment");
            myAttachment = new Vector_EmailSys_Attach(j);
        }

        // The sender is one nested object, so it is built by the Cls_EmailSys_User constructor and
        // not by a vector wrapper.
        if (so.hasProperty("MySender")) {
            SoapObject j = (SoapObject) so.getProperty("MySender");
            mySender = new Cls_EmailSys_User(j);
        }

        // Integer pattern, repeated for each int field: SoapPrimitive text goes through
        // Integer.parseInt, so text such as "42" gives 42. Text that is empty or not a number
        // throws NumberFormatException and stops the whole constructor.
        if (so.hasProperty("mPrk_EmailSys_Message_AutoID")) {
            Object obj = so.getProperty("mPrk_EmailSys_Message_AutoID");
            // The check compares the exact class, so a subclass of SoapPrimitive does not match
            // here and falls through to the typed branch below.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mPrk_EmailSys_Message_AutoID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                mPrk_EmailSys_Message_AutoID = (int) obj;
            }
        }

        if (so.hasProperty("mInt_UserID_From")) {
            Object obj = so.getProperty("mInt_UserID_From");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mInt_UserID_From = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                mInt_UserID_From = (int) obj;
            }
        }

        // String pattern, repeated for each text field: the text of a SoapPrimitive is stored as
        // it is. A plain String value is stored directly.
        if (so.hasProperty("mStr_Subject")) {
            Object obj = so.getProperty("mStr_Subject");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mStr_Subject = j.toString();
            } else if (obj != null && obj instanceof String) {
                mStr_Subject = (String) obj;
            }
        }

        if (so.hasProperty("mStr_Body")) {
            Object obj = so.getProperty("mStr_Body");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mStr_Body = j.toString();
            } else if (obj != null && obj instanceof String) {
                mStr_Body = (String) obj;
            }
        }

        if (so.hasProperty("mStr_SendDate")) {
            Object obj = so.getProperty("mStr_SendDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mStr_SendDate = j.toString();
            } else if (obj != null && obj instanceof String) {
                mStr_SendDate = (String) obj;
            }
        }

        if (so.hasProperty("mStr_SendTime")) {
            Object obj = so.getProperty("mStr_SendTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mStr_SendTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                mStr_SendTime = (String) obj;
            }
        }

        if (so.hasProperty("mStr_SendComputerName")) {
            Object obj = so.getProperty("mStr_SendComputerName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mStr_SendComputerName = j.toString();
            } else if (obj != null && obj instanceof String) {
                mStr_SendComputerName = (String) obj;
            }
        }

        // Boolean pattern, repeated for each flag: Boolean.parseBoolean gives true only for the
        // text "true", in any letter case. So "True" gives true, while "1" or an empty value gives
        // false.
        if (so.hasProperty("mBit_Deleted")) {
            Object obj = so.getProperty("mBit_Deleted");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mBit_Deleted = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                mBit_Deleted = (boolean) obj;
            }
        }

        if (so.hasProperty("mBit_VoiceNotification")) {
            Object obj = so.getProperty("mBit_VoiceNotification");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mBit_VoiceNotification = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                mBit_VoiceNotification = (boolean) obj;
            }
        }

        // Same integer parsing as the "m" set, but reads the name without the "m" into the second
        // set of fields.
        if (so.hasProperty("Prk_EmailSys_Message_AutoID")) {
            Object obj = so.getProperty("Prk_EmailSys_Message_AutoID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                prk_EmailSys_Message_AutoID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                prk_EmailSys_Message_AutoID = (int) obj;
            }
        }

        if (so.hasProperty("Int_UserID_From")) {
            Object obj = so.getProperty("Int_UserID_From");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                int_UserID_From = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                int_UserID_From = (int) obj;
            }
        }

        if (so.hasProperty("Str_Subject")) {
            Object obj = so.getProperty("Str_Subject");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                str_Subject = j.toString();
            } else if (obj != null && obj instanceof String) {
                str_Subject = (String) obj;
            }
        }

        if (so.hasProperty("Str_Body")) {
            Object obj = so.getProperty("Str_Body");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                str_Body = j.toString();
            } else if (obj != null && obj instanceof String) {
                str_Body = (String) obj;
            }
        }

        if (so.hasProperty("Str_SendDate")) {
            Object obj = so.getProperty("Str_SendDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                str_SendDate = j.toString();
            } else if (obj != null && obj instanceof String) {
                str_SendDate = (String) obj;
            }
        }

        if (so.hasProperty("Str_SendTime")) {
            Object obj = so.getProperty("Str_SendTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                str_SendTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                str_SendTime = (String) obj;
            }
        }

        if (so.hasProperty("Str_SendComputerName")) {
            Object obj = so.getProperty("Str_SendComputerName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                str_SendComputerName = j.toString();
            } else if (obj != null && obj instanceof String) {
                str_SendComputerName = (String) obj;
            }
        }

        // This is the last property that is read. Any value not handled by a branch above keeps
        // its default, because nothing is assigned after this point.
        if (so.hasProperty("Bit_Deleted")) {
            Object obj = so.getProperty("Bit_Deleted");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                bit_Deleted = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                bit_Deleted = (boolean) obj;
            }
        }

        if (so.hasProperty("Bit_VoiceNotification")) {
            Object obj = so.getProperty("Bit_VoiceNotification");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                bit_VoiceNotification = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                bit_VoiceNotification = (boolean) obj;
            }
        }

    }

    /**
     * Returns the field at a given index for ksoap2 to write out. Ints and booleans are autoboxed
     * into Integer and Boolean. The index must follow the same order as getPropertyInfo, or values
     * would be written under the wrong names.
     */
    public Object getProperty(int propertyIndex){
        Object result;
        // Indexes 0 to 2 hold the nested objects, 3 to 11 the "m" set and 12 to 20 the other set.
        // Each block lists the same nine values in the same order.
        switch (propertyIndex){
            case 0:
                result = myReceiver;
                break;
            case 1:
                result = myAttachment;
                break;
            case 2:
                result = mySender;
                break;
            case 3:
                // The primitive is boxed, so ksoap2 gets an Integer holding 0 when the field was
                // never read. It does not get null.
                result = mPrk_EmailSys_Message_AutoID;
                break;
            case 4:
                result = mInt_UserID_From;
                break;
            case 5:
                result = mStr_Subject;
                break;
            case 6:
                result = mStr_Body;
                break;
            case 7:
                result = mStr_SendDate;
                break;
            case 8:
                result = mStr_SendTime;
                break;
            case 9:
                result = mStr_SendComputerName;
                break;
            case 10:
                result = mBit_Deleted;
                break;
            case 11:
                result = mBit_VoiceNotification;
                break;
            case 12:
                result = prk_EmailSys_Message_AutoID;
                break;
            case 13:
                result = int_UserID_From;
                break;
            case 14:
                result = str_Subject;
                break;
            case 15:
                result = str_Body;
                break;
            case 16:
                result = str_SendDate;
                break;
            case 17:
                result = str_SendTime;
                break;
            case 18:
                result = str_SendComputerName;
                break;
            case 19:
                result = bit_Deleted;
                break;
            case 20:
                result = bit_VoiceNotification;
                break;
            // Any index outside 0 to 20 returns null instead of throwing.
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Must equal the number of cases handled in getProperty and getPropertyInfo. If it were
     * larger, ksoap2 would ask for indexes that return null and leave the info unnamed.
     */
    public int getPropertyCount() {
        return 21;
    }

    /**
     * Fills in the wire name and type for an index. The names match the ones the SoapObject
     * constructor reads, so data written out under these names can be read back in the same way.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable metaData, PropertyInfo info) {
        switch (propertyIndex){
            case 0:
                // VECTOR_CLASS tells ksoap2 that the value at this index is a list of items.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyReceiver";
                break;
            case 1:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyAttachment";
                break;
            case 2:
                // The sender's type is given as its own class, so ksoap2 can serialize the nested
                // object through that class.
                info.type = Cls_EmailSys_User.class;
                info.name = "MySender";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "mPrk_EmailSys_Message_AutoID";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "mInt_UserID_From";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mStr_Subject";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mStr_Body";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mStr_SendDate";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mStr_SendTime";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mStr_SendComputerName";
                break;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "mBit_Deleted";
                break;
            case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "mBit_VoiceNotification";
                break;
            case 12:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Prk_EmailSys_Message_AutoID";
                break;
            case 13:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_UserID_From";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Subject";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Body";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SendDate";
                break;
            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SendTime";
                break;
            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SendComputerName";
                break;
            case 19:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_Deleted";
                break;
            case 20:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_VoiceNotification";
                break;
            // An unknown index leaves info as the caller passed it in, without a name or type set
            // here.
            default:
                break;
        }
    }

    public String getInnerText() {
        return null;
    }

    public void setInnerText(String s) {
    }

    public void setProperty(int i, Object o) {
    }

}
