/*
 * Copies six text values from a ksoap2 SoapObject into public String fields and exposes them
 * through the KvmSerializable index interface. The SoapObject constructor looks up each element by
 * name and keeps its text as it is, with no parsing. getProperty, getPropertyInfo and
 * getPropertyCount describe the same six fields by index 0 to 5 as String properties.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_Brief_System implements  KvmSerializable {
    /**
     * Each field stays null when its element is absent, null, or neither a SoapPrimitive nor a
     * String.
     */
    public String sMSRemind;
    public String lastBackup;
    public String lastSMS;
    public String lastTelegram;
    public String driveCapacity;
    public String coincidentVersion;
    /**
     * Leaves all six fields null, for callers that set them directly.
     */
    public Cls_Brief_System() {
    }

    public Cls_Brief_System(SoapObject soapObject) {
        // A null response leaves every field null, as the no-argument constructor does.
        if (soapObject != null){
            if (soapObject.hasProperty("SMSRemind")){
                Object property = soapObject.getProperty("SMSRemind");
                // Only an object whose class is exactly SoapPrimitive takes this branch. Its
                // toString is the raw element text, stored without trimming or conversion.
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.sMSRemind = j.toString();
                }else if(property!= null && property instanceof String){
                    this.sMSRemind =(String) property;
                }
            }

            if (soapObject.hasProperty("LastBackup")){
                Object property = soapObject.getProperty("LastBackup");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.lastBackup = j.toString();
                }else if(property!= null && property instanceof String){
                    this.lastBackup =(String) property;
                }
            }

            if (soapObject.hasProperty("LastSMS")){
                Object property = soapObject.getProperty("LastSMS");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.lastSMS = j.toString();
                }else if(property!= null && property instanceof String){
                    this.lastSMS =(String) property;
                }
            }

            if (soapObject.hasProperty("LastTelegram")){
                Object property = soapObject.getProperty("LastTelegram");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.lastTelegram = j.toString();
                }else if(property!= null && property instanceof String){
                    this.lastTelegram =(String) property;
                }
            }

            if (soapObject.hasProperty("DriveCapacity")){
                Object property = soapObject.getProperty("DriveCapacity");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.driveCapacity = j.toString();
                }else if(property!= null && property instanceof String){
                    this.driveCapacity =(String) property;
                }
            }

            if (soapObject.hasProperty("CoincidentVersion")){
                Object property = soapObject.getProperty("CoincidentVersion");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.coincidentVersion = j.toString();
                }else if(property!= null && property instanceof String){
                    this.coincidentVersion =(String) property;
                }
            }
        }

    }
    /**
     * The index order must match getPropertyInfo, so index 0 always pairs sMSRemind with the name
     * "SMSRemind". Null fields are returned as null.
     */
    @Override
    public Object getProperty(int location) {
        switch (location) {
            case 0:
                return this.sMSRemind;
            case 1:
                return this.lastBackup;
            case 2:
                return this.lastSMS;
            case 3:
                return this.lastTelegram;
            case 4:
                return this.driveCapacity;
            case 5:
                return this.coincidentVersion;
            default:
                break;
        }
        // Indexes outside 0 to 5 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo.
        return 6;
    }

    @Override
    public String getInnerText() {
        // The object carries only child properties and no text content of its own.
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SMSRemind";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastBackup";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastSMS";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastTelegram";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DriveCapacity";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CoincidentVersion";
                break;
        }
    }

    /**
     * Ignores its arguments, so the fields change only through the SoapObject constructor or
     * direct assignment.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Ignores the text, in line with getInnerText returning null.
     */
    @Override
    public void setInnerText(String s) {
    }
}
