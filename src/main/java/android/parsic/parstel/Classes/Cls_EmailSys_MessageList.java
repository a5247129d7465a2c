/*
 * Maps one message record between a ksoap2 SoapObject and typed public fields, and hands those
 * fields back to ksoap2 by index when the object is written out. The SoapObject constructor reads
 * seventeen named properties. Each read is guarded, so a property that is absent or null leaves
 * its field at the Java default. getProperty, getPropertyCount and getPropertyInfo share one index
 * order from 0 to 16. The wire names in getPropertyInfo repeat the keys the constructor reads, so
 * adding, removing or reordering a field means editing all four places together.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_EmailSys_MessageList implements KvmSerializable {

    /**
     * Every field keeps its Java default (0, false or null) when the no-argument constructor is
     * used. The same holds when the matching property is missing or null in the SoapObject.
     */
    public int prk_EmailSys_Message_AutoID;
    public int int_UserID_From;
    public String str_UserName;
    public String str_SenderName;
    public String str_Subject;
    public String str_Body;
    public String str_SendDate;
    public String str_SendTime;
    public boolean bit_VoiceNotification;
    public int frk_ReciverUserID;
    public boolean bit_Read;
    public String str_ReadDate;
    public boolean bit_Deleted;
    public boolean bit_Stared;
    public String str_PerSendDate;
    public String str_ReciverName;
    public String str_Attachment;

    /**
     * Leaves every field at its default, so the public fields must be assigned before getProperty
     * returns anything meaningful.
     */
    public Cls_EmailSys_MessageList()
    {}

    /**
     * Each property goes through the same three-step guard: hasProperty, a null check, then a type
     * test. Text from the wire arrives as a SoapPrimitive and is converted with toString plus a
     * parse. An already-typed value takes the instanceof branch. Any other type is skipped without
     * error, and the field keeps its default.
     */
    public Cls_EmailSys_MessageList(SoapObject soapObject){

        // A null argument gives an object identical to one from the no-argument constructor.
        if(soapObject==null)
            return;

        if (soapObject.hasProperty("Prk_EmailSys_Message_AutoID")) {
            Object obj = soapObject.getProperty("Prk_EmailSys_Message_AutoID");
            if (obj!=null) {
                // equals on the class object matches SoapPrimitive exactly, so a subclass of it
                // would fall through to the Number test instead.
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    // Integer.parseInt accepts an optional sign followed by decimal digits, so
                    // "42" gives 42, while "" or "4.0" throws NumberFormatException. That
                    // exception escapes the constructor, so no object is produced and none of the
                    // later properties are read.
                    prk_EmailSys_Message_AutoID = Integer.parseInt(j.toString());
                }else if (obj instanceof Number){
                    // When ksoap2 has already mapped the value to a Java number, it is unboxed
                    // directly instead of parsed.
                    prk_EmailSys_Message_AutoID = (Integer)obj;
                }
            }
        }

        if (soapObject.hasProperty("Int_UserID_From")) {
            Object obj = soapObject.getProperty("Int_UserID_From");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    int_UserID_From = Integer.parseInt(j.toString());
                }else if (obj instanceof Number){
                    int_UserID_From = (Integer)obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_UserName")) {
            Object obj = soapObject.getProperty("Str_UserName");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    // Strings are stored exactly as the primitive's toString returns them, with no
                    // trimming or conversion.
                    str_UserName = j.toString();
                }else if (obj instanceof String){
                    str_UserName = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_SenderName")) {
            Object obj = soapObject.getProperty("Str_SenderName");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_SenderName = j.toString();
                }else if (obj instanceof String){
                    str_SenderName = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_Subject")) {
            Object obj = soapObject.getProperty("Str_Subject");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_Subject = j.toString();
                }else if (obj instanceof String){
                    str_Subject = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_Body")) {
            Object obj = soapObject.getProperty("Str_Body");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_Body = j.toString();
                }else if (obj instanceof String){
                    str_Body = (String) obj;
                }
            }
        }

        // Dates and times are kept as raw strings. No parsing or format check happens here, so
        // whatever text the service sends is stored as is.
        if (soapObject.hasProperty("Str_SendDate")) {
            Object obj = soapObject.getProperty("Str_SendDate");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_SendDate = j.toString();
                }else if (obj instanceof String){
                    str_SendDate = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_SendTime")) {
            Object obj = soapObject.getProperty("Str_SendTime");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_SendTime = j.toString();
                }else if (obj instanceof String){
                    str_SendTime = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Bit_VoiceNotification")) {
            Object obj = soapObject.getProperty("Bit_VoiceNotification");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so
                    // "1", "yes" or "" all give false. Unlike the integer parse, it never throws.
                    bit_VoiceNotification = Boolean.parseBoolean(j.toString());
                }else if (obj instanceof Boolean){
                    bit_VoiceNotification = (Boolean)obj;
                }
            }
        }

        if (soapObject.hasProperty("Frk_ReciverUserID")) {
            Object obj = soapObject.getProperty("Frk_ReciverUserID");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    // Same integer conversion as the IDs above, so a non-numeric value throws out
                    // of the constructor before the remaining properties are read.
                    frk_ReciverUserID = Integer.parseInt(j.toString());
                }else if (obj instanceof Number){
                    frk_ReciverUserID = (Integer)obj;
                }
            }
        }

        if (soapObject.hasProperty("Bit_Read")) {
            Object obj = soapObject.getProperty("Bit_Read");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    bit_Read = Boolean.parseBoolean(j.toString());
                }else if (obj instanceof Boolean){
                    bit_Read = (Boolean)obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_ReadDate")) {
            Object obj = soapObject.getProperty("Str_ReadDate");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_ReadDate = j.toString();
                }else if (obj instanceof String){
                    str_ReadDate = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Bit_Deleted")) {
            Object obj = soapObject.getProperty("Bit_Deleted");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    bit_Deleted = Boolean.parseBoolean(j.toString());
                }else if (obj instanceof Boolean){
                    bit_Deleted = (Boolean)obj;
                }
            }
        }

        if (soapObject.hasProperty("Bit_Stared")) {
            Object obj = soapObject.getProperty("Bit_Stared");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    bit_Stared = Boolean.parseBoolean(j.toString());
                }else if (obj instanceof Boolean){
                    bit_Stared = (Boolean)obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_PerSendDate")) {
            Object obj = soapObject.getProperty("Str_PerSendDate");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_PerSendDate = j.toString();
                }else if (obj instanceof String){
                    str_PerSendDate = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_ReciverName")) {
            Object obj = soapObject.getProperty("Str_ReciverName");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_ReciverName = j.toString();
                }else if (obj instanceof String){
                    str_ReciverName = (String) obj;
                }
            }
        }

        if (soapObject.hasProperty("Str_Attachment")) {
            Object obj = soapObject.getProperty("Str_Attachment");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    str_Attachment = j.toString();
                }else if (obj instanceof String){
                    str_Attachment = (String) obj;
                }
            }
        }

    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public Object getProperty(int index) {
        // Index order here must match getPropertyInfo case by case, because ksoap2 pairs the value
        // at index i with the name and type reported for i. Ints and booleans are autoboxed on
        // return.
        switch (index){
            case 0:
                return prk_EmailSys_Message_AutoID;
            case 1:
                return int_UserID_From;
            case 2:
                return str_UserName;
            case 3:
                return str_SenderName;
            case 4:
                return str_Subject;
            case 5:
                return str_Body;
            case 6:
                return str_SendDate;
            case 7:
                return str_SendTime;
            case 8:
                return bit_VoiceNotification;
            case 9:
                return frk_ReciverUserID;
            case 10:
                return bit_Read;
            case 11:
                return str_ReadDate;
            case 12:
                return bit_Deleted;
            case 13:
                return bit_Stared;
            case 14:
                return str_PerSendDate;
            case 15:
                return str_ReciverName;
            case 16:
                return str_Attachment;
            // Indexes outside 0 to 16 return null rather than throwing.
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo. ksoap2 asks for
        // indexes 0 up to this count minus one when writing the object.
        return 17;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Wire names start with a capital letter while the Java fields do not. They must match the
        // keys read by the SoapObject constructor, or a written object would not read back into
        // the same fields. An index above 16 matches no case and leaves info unchanged.
        switch (index){
            case 0:
                // INTEGER_CLASS, STRING_CLASS and BOOLEAN_CLASS tell ksoap2 which type to write
                // for the value getProperty returns at the same index.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Prk_EmailSys_Message_AutoID";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_UserID_From";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_UserName";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SenderName";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Subject";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Body";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SendDate";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SendTime";
                break;
            case 8:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_VoiceNotification";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Frk_ReciverUserID";
                break;
            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_Read";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_ReadDate";
                break;
            case 12:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_Deleted";
                break;
            case 13:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_Stared";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_PerSendDate";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_ReciverName";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Attachment";
                break;

        }
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
}
