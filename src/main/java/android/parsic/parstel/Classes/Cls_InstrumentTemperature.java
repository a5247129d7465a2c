/*
 * Maps nine public fields to and from ksoap2 SOAP properties, holding what the names describe as
 * an instrument's latest temperature and humidity reading. The SoapObject constructor reads each
 * value by property name from a response, and getPropertyCount, getPropertyInfo and getProperty
 * expose the same values by index when ksoap2 writes the object. Index n in getProperty is paired
 * with the name and type given for index n in getPropertyInfo, so the two switches and the count
 * of 9 must change together. setProperty keeps nothing, so fields are filled only by that
 * constructor or by direct assignment.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and unvalidated. The readings, dates and times stay as the text received;
 * none is parsed into a number or a date.
 */
public class Cls_InstrumentTemperature implements KvmSerializable {


    public int prk_RefID;
    public String tempName;
    public String refName;
    public String lastTempValue;
    public String lastHumidityValue;
    public String lastReadDateTime;
    public String lastReadDate;
    public String lastReadTime;
    /**
     * Stays false when IsNormal is absent, so false alone does not show that the service sent that
     * value.
     */
    public boolean isNormal;

    @Override
    public Object getProperty(int index) {
        // Any index outside 0 to 8 matches no case and returns null.
        Object result = null;
        switch (index) {
            case 0:
                // The int is autoboxed to an Integer here, and isNormal at index 8 to a Boolean,
                // which fits the INTEGER_CLASS and BOOLEAN_CLASS types declared for those indexes
                // in getPropertyInfo.
                result = this.prk_RefID;
                break;
            case 1:
                result = this.tempName;
                break;
            case 2:
                result = this.refName;
                break;
            case 3:
                result = this.lastTempValue;
                break;
            case 4:
                result = this.lastHumidityValue;
                break;
            case 5:
                result = this.lastReadDateTime;
                break;
            case 6:
                result = this.lastReadDate;
                break;
            case 7:
                result = this.lastReadTime;
                break;
            case 8:
                result = this.isNormal;
                break;

        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        // Equals the nine cases in each switch; a larger count would reach indexes that return
        // null and leave propertyInfo unset.
        return 9;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // These wire names must stay identical to the ones the constructor looks up, so that an
        // object written out reads back into the same fields.
        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Prk_RefID";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "TempName";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "RefName";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LastTempValue";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LastHumidityValue";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LastReadDateTime";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LastReadDate";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LastReadTime";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsNormal";
                break;

        }
    }

    @Override
    public String getInnerText() {
        // A null inner text means the element carries only its child properties and no text
        // content of its own.
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }

    public Cls_InstrumentTemperature(SoapObject soapObject) {

        // A null input returns at once and leaves the defaults: 0 for prk_RefID, null for every
        // string, false for isNormal.
        if (soapObject == null)
            return;
        // Every property is optional, and a missing one leaves its field at the default. The
        // getClass check matches SoapPrimitive exactly, not a subclass. Integer.parseInt throws
        // NumberFormatException for text that is not a plain decimal int, such as "12.5" or an
        // empty value, and the exception escapes the constructor.
        if (soapObject.hasProperty("Prk_RefID")) {
            Object obj = soapObject.getProperty("Prk_RefID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.prk_RefID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.prk_RefID = (int) obj;
            }
        }

        // String values are taken as they come. A value that is neither a SoapPrimitive nor a
        // String, such as a nested SoapObject, is skipped, and the field stays null.
        if (soapObject.hasProperty("TempName")) {
            Object obj = soapObject.getProperty("TempName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.tempName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.tempName = (String) obj;
            }
        }

        if (soapObject.hasProperty("RefName")) {
            Object obj = soapObject.getProperty("RefName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.refName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.refName = (String) obj;
            }
        }

        if (soapObject.hasProperty("LastTempValue")) {
            Object obj = soapObject.getProperty("LastTempValue");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.lastTempValue = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.lastTempValue = (String) obj;
            }
        }

        if (soapObject.hasProperty("LastHumidityValue")) {
            Object obj = soapObject.getProperty("LastHumidityValue");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.lastHumidityValue = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.lastHumidityValue = (String) obj;
            }
        }

        if (soapObject.hasProperty("LastReadDateTime")) {
            Object obj = soapObject.getProperty("LastReadDateTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.lastReadDateTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.lastReadDateTime = (String) obj;
            }
        }

        if (soapObject.hasProperty("LastReadDate")) {
            Object obj = soapObject.getProperty("LastReadDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.lastReadDate = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.lastReadDate = (String) obj;
            }
        }

        if (soapObject.hasProperty("LastReadTime")) {
            Object obj = soapObject.getProperty("LastReadTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.lastReadTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.lastReadTime = (String) obj;
            }
        }

        if (soapObject.hasProperty("IsNormal")) {
            Object obj = soapObject.getProperty("IsNormal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Boolean.parseBoolean returns true only for "true" in any letter case, so "True"
                // gives true while "1" or "yes" give false.
                this.isNormal = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isNormal = (boolean) obj;
            }
        }


    }

    /**
     * Leaves every field at its default, for callers that assign the fields directly.
     */
    public Cls_InstrumentTemperature() {
    }
}
