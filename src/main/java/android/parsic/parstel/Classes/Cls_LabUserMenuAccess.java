/*
 * Carries four values, named for a page and its access rights, between the app and a SOAP service
 * through ksoap2's KvmSerializable interface. The SoapObject constructor reads them by property
 * name. The indexed getters describe them for writing, in an order that differs from the field
 * declarations: pageName is index 1 and maskID is index 2. getPropertyInfo and getProperty must
 * keep the same index for each value.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_LabUserMenuAccess implements KvmSerializable {

    /**
     * Both stay 0 when their property is missing or the input is null, so a 0 cannot be told apart
     * from an absent value.
     */
    public int pageID, maskID;
    public String pageName;
    public boolean bit_DetailAccess;

    @Override
    public Object getProperty(int index) {
        // Indexes outside 0 to 3 match no case and return null.
        Object result = null;
        switch (index) {
            case 0:
                result = this.pageID;
                break;
            case 1:
                result = this.pageName;
                break;
            case 2:
                result = this.maskID;
                break;
            case 3:
                result = this.bit_DetailAccess;
                break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        // Matches the four cases in each switch.
        return 4;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PageID";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "PageName";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "MaskID";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "Bit_DetailAccess";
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

    public Cls_LabUserMenuAccess(SoapObject soapObject) {

        // A null input leaves the defaults: 0 for both ints, null for pageName, false for
        // bit_DetailAccess.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("PageID")) {
            Object obj = soapObject.getProperty("PageID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Text that is not a plain decimal int, such as "" or "3.0", makes
                // Integer.parseInt throw NumberFormatException out of the constructor.
                this.pageID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.pageID = (int) obj;
            }
        }

        if (soapObject.hasProperty("PageName")) {
            Object obj = soapObject.getProperty("PageName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.pageName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.pageName = (String) obj;
            }
        }

        if (soapObject.hasProperty("MaskID")) {
            Object obj = soapObject.getProperty("MaskID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.maskID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.maskID = (int) obj;
            }
        }

        if (soapObject.hasProperty("Bit_DetailAccess")) {
            Object obj = soapObject.getProperty("Bit_DetailAccess");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Only "true" in any letter case gives true, so "False", "0" and "1" all leave
                // bit_DetailAccess false.
                this.bit_DetailAccess = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.bit_DetailAccess = (boolean) obj;
            }
        }

    }

    public Cls_LabUserMenuAccess() {
    }
}
