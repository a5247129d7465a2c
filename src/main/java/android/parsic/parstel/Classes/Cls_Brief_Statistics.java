/*
 * Turns a ksoap2 SoapObject from a SOAP response into eight integer counters and exposes them
 * again through the KvmSerializable index interface. The SoapObject constructor looks up each
 * counter by its element name and fills the matching public field. getProperty, getPropertyInfo
 * and getPropertyCount then describe the same eight fields by index 0 to 7, so ksoap2 can walk
 * them in a fixed order. Callers may also read or assign the public fields directly.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_Brief_Statistics implements  KvmSerializable {
    /**
     * Each counter defaults to 0 and keeps that value when its element is absent, null, or neither
     * a SoapPrimitive nor a Number.
     */
    public int admitedCount;
    public int admitedWaitCount;
    public int admitConfirmCount;
    public int admitConfirmWaitCount;
    public int cashierCount;
    public int cashierWaitCount;
    public int samplingCount;
    public int samplingWaitCount;
    /**
     * Leaves all eight counters at 0, for callers that set the public fields themselves.
     */
    public Cls_Brief_Statistics() {
    }

    public Cls_Brief_Statistics(SoapObject soapObject) {
        // A null response gives the same all-zero object as the no-argument constructor.
        if (soapObject != null){
            // Each block below follows one pattern: skip the field if the element is absent,
            // otherwise take its value from a SoapPrimitive's text or from a Number.
            if (soapObject.hasProperty("AdmitedCount")){
                Object property = soapObject.getProperty("AdmitedCount");
                // The test is on the exact class, so only a plain SoapPrimitive takes this branch.
                // Its toString gives the element text, so "42" becomes 42. Text that is not a
                // whole number, such as "" or "4.5", makes Integer.parseInt throw
                // NumberFormatException out of the constructor.
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.admitedCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.admitedCount = (int) property;
                }
            }

            if (soapObject.hasProperty("AdmitedWaitCount")){
                Object property = soapObject.getProperty("AdmitedWaitCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.admitedWaitCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.admitedWaitCount = (int) property;
                }
            }

            if (soapObject.hasProperty("AdmitConfirmCount")){
                Object property = soapObject.getProperty("AdmitConfirmCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.admitConfirmCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.admitConfirmCount = (int) property;
                }
            }

            if (soapObject.hasProperty("AdmitConfirmWaitCount")){
                Object property = soapObject.getProperty("AdmitConfirmWaitCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.admitConfirmWaitCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.admitConfirmWaitCount = (int) property;
                }
            }

            if (soapObject.hasProperty("CashierCount")){
                Object property = soapObject.getProperty("CashierCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.cashierCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.cashierCount = (int) property;
                }
            }

            if (soapObject.hasProperty("CashierWaitCount")){
                Object property = soapObject.getProperty("CashierWaitCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.cashierWaitCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.cashierWaitCount = (int) property;
                }
            }

            if (soapObject.hasProperty("SamplingCount")){
                Object property = soapObject.getProperty("SamplingCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.samplingCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.samplingCount = (int) property;
                }
            }

            if (soapObject.hasProperty("SamplingWaitCount")){
                Object property = soapObject.getProperty("SamplingWaitCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.samplingWaitCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.samplingWaitCount = (int) property;
                }
            }
        }

    }
    /**
     * The index order must match getPropertyInfo, so index 0 always pairs the admitedCount value
     * with the name "AdmitedCount". The int is autoboxed, so 42 is returned as Integer 42.
     */
    @Override
    public Object getProperty(int location) {
        switch (location) {
            case 0:
                return this.admitedCount;
            case 1:
                return this.admitedWaitCount;
            case 2:
                return this.admitConfirmCount;
            case 3:
                return this.admitConfirmWaitCount;
            case 4:
                return this.cashierCount;
            case 5:
                return this.cashierWaitCount;
            case 6:
                return this.samplingCount;
            case 7:
                return this.samplingWaitCount;
            default:
                break;
        }
        // Indexes outside 0 to 7 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, so adding a field
        // means updating all three.
        return 8;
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
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AdmitedCount";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AdmitedWaitCount";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AdmitConfirmCount";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "AdmitConfirmWaitCount";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CashierCount";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CashierWaitCount";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SamplingCount";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SamplingWaitCount";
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
