/*
 * Turns a ksoap2 SoapObject into five count and price pairs, ints for counts and doubles for
 * prices, and exposes them through the KvmSerializable index interface. The SoapObject constructor
 * looks up each value by its element name and parses it into the matching public field.
 * getProperty, getPropertyInfo and getPropertyCount describe the same ten fields by index 0 to 9,
 * with counts at even indexes and prices at odd ones. Callers may also read or assign the public
 * fields directly.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_Brief_Storage implements  KvmSerializable {
    /**
     * Count fields default to 0 and keep that value when their element is absent or of an
     * unhandled type.
     */
    public int expiringItemCount;
    /**
     * Price fields default to 0.0 under the same rules as the counts.
     */
    public double expiringItemPrice;
    public int expiredItemCount;
    public double expiredItemPrice;
    public int dueDateProductCount;
    public double dueDateProductPrice;
    public int importStorageCount;
    public double importStoragePrice;
    public int exportStorageCount;
    public double exportStoragePrice;
    /**
     * Leaves every count at 0 and every price at 0.0, for callers that fill the public fields
     * themselves.
     */
    public Cls_Brief_Storage() {
    }

    public Cls_Brief_Storage(SoapObject soapObject) {
        // A null response gives the same zeroed object as the no-argument constructor.
        if (soapObject != null){
            // Each block below skips its field when the element is missing, then reads a
            // SoapPrimitive's text or a Number. Count blocks parse with Integer.parseInt and price
            // blocks with Double.parseDouble.
            if (soapObject.hasProperty("ExpiringItemCount")){
                Object property = soapObject.getProperty("ExpiringItemCount");
                // Only an object whose class is exactly SoapPrimitive takes this branch, and its
                // toString is the element text. Text such as "12.5" makes Integer.parseInt throw
                // NumberFormatException out of the constructor.
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.expiringItemCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.expiringItemCount = (int) property;
                }
            }

            if (soapObject.hasProperty("ExpiringItemPrice")){
                Object property = soapObject.getProperty("ExpiringItemPrice");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    // Parses decimal text, so "1250.5" becomes 1250.5. A whole-number text such as
                    // "300" is also accepted and gives 300.0. Empty or non-numeric text throws
                    // NumberFormatException.
                    this.expiringItemPrice = Double.parseDouble(j.toString());
                }else if(property != null && property instanceof Number){
                    // doubleValue takes any Number subclass, so an Integer 7 becomes 7.0 and a
                    // Long or Float is widened in the same way.
                    this.expiringItemPrice = ((Number) property).doubleValue();
                }
            }

            if (soapObject.hasProperty("ExpiredItemCount")){
                Object property = soapObject.getProperty("ExpiredItemCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.expiredItemCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.expiredItemCount = (int) property;
                }
            }

            if (soapObject.hasProperty("ExpiredItemPrice")){
                Object property = soapObject.getProperty("ExpiredItemPrice");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.expiredItemPrice = Double.parseDouble(j.toString());
                }else if(property != null && property instanceof Number){
                    this.expiredItemPrice = ((Number) property).doubleValue();
                }
            }

            if (soapObject.hasProperty("DueDateProductCount")){
                Object property = soapObject.getProperty("DueDateProductCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.dueDateProductCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.dueDateProductCount = (int) property;
                }
            }

            if (soapObject.hasProperty("DueDateProductPrice")){
                Object property = soapObject.getProperty("DueDateProductPrice");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.dueDateProductPrice = Double.parseDouble(j.toString());
                }else if(property != null && property instanceof Number){
                    this.dueDateProductPrice = ((Number) property).doubleValue();
                }
            }

            if (soapObject.hasProperty("ImportStorageCount")){
                Object property = soapObject.getProperty("ImportStorageCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.importStorageCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.importStorageCount = (int) property;
                }
            }

            if (soapObject.hasProperty("ImportStoragePrice")){
                Object property = soapObject.getProperty("ImportStoragePrice");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.importStoragePrice = Double.parseDouble(j.toString());
                }else if(property != null && property instanceof Number){
                    this.importStoragePrice = ((Number) property).doubleValue();
                }
            }

            if (soapObject.hasProperty("ExportStorageCount")){
                Object property = soapObject.getProperty("ExportStorageCount");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.exportStorageCount = Integer.parseInt(j.toString());
                }else if(property != null && property instanceof Number){
                    this.exportStorageCount = (int) property;
                }
            }

            if (soapObject.hasProperty("ExportStoragePrice")){
                Object property = soapObject.getProperty("ExportStoragePrice");
                if(null != property && property.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) property;
                    this.exportStoragePrice = Double.parseDouble(j.toString());
                }else if(property != null && property instanceof Number){
                    this.exportStoragePrice = ((Number) property).doubleValue();
                }
            }
        }

    }
    /**
     * The index order must match getPropertyInfo: for example, index 1 returns expiringItemPrice,
     * autoboxed to Double, under the name "ExpiringItemPrice". Counts come back as Integer and
     * prices as Double.
     */
    @Override
    public Object getProperty(int location) {
        switch (location) {
            case 0:
                return this.expiringItemCount;
            case 1:
                return this.expiringItemPrice;
            case 2:
                return this.expiredItemCount;
            case 3:
                return this.expiredItemPrice;
            case 4:
                return this.dueDateProductCount;
            case 5:
                return this.dueDateProductPrice;
            case 6:
                return this.importStorageCount;
            case 7:
                return this.importStoragePrice;
            case 8:
                return this.exportStorageCount;
            case 9:
                return this.exportStoragePrice;
    }
        // Indexes outside 0 to 9 fall out of the switch and return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, so adding a field
        // means updating all three.
        return 10;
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
                info.name = "ExpiringItemCount";
                break;
            case 1:
                // Price entries declare Double.class, which matches the Double that getProperty
                // boxes for the same index.
                info.type = Double.class;
                info.name = "ExpiringItemPrice";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ExpiredItemCount";
                break;
            case 3:
                info.type = Double.class;
                info.name = "ExpiredItemPrice";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "DueDateProductCount";
                break;
            case 5:
                info.type = Double.class;
                info.name = "DueDateProductPrice";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ImportStorageCount";
                break;
            case 7:
                info.type = Double.class;
                info.name = "ImportStoragePrice";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ExportStorageCount";
                break;
            case 9:
                info.type = Double.class;
                info.name = "ExportStoragePrice";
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
