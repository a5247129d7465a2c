/*
 * Holds one lab's record read from a SOAP response and exposes it to ksoap2 as a KvmSerializable
 * of 15 indexed properties. The SoapObject constructor reads each named property when it is
 * present. It takes either a SoapPrimitive, converted from its text, or an already typed value. A
 * field keeps its default when its property is missing, nil or of another type. getProperty and
 * getPropertyInfo must share one index order, 0 for the auto ID through 14 for ManagerMobile, and
 * getPropertyCount must equal that count. selected and distance are local fields outside this
 * list.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_AndroidLab implements KvmSerializable {

    /**
     * Read from "Prk_AndriodLab_AutoID" and written as index 0 with type INTEGER_CLASS. The name
     * string must match the service's exactly, because hasProperty looks properties up by name.
     */
    public int prk_AndriodLab_AutoID;
    public String gUID;
    public String persianName;
    public String englishName;
    public String serviceURL;
    public String logo;
    /**
     * Kept as text, unlike enableParsiLab, which is parsed to a boolean.
     */
    public String enable;
    /**
     * Latitude and longitude are kept as strings. Their SOAP property names are spelled like the
     * fields, "mStr_Latitude" and "mStr_Longitude", while the other names start with a capital
     * letter.
     */
    public String mStr_Latitude;
    public String mStr_Longitude;
    public String webSiteAddress;
    public String directTel;
    public String commercialSiteAddress;
    public String turnQueueServerURL ;
    public boolean enableParsiLab;
    /**
     * The only String field with a non-null default. It stays "" when ManagerMobile is absent or
     * nil, while the other String fields stay null in that case.
     */
    public String managerMobile = "";
    /**
     * A Boolean wrapper. Both the no-arg and the SoapObject constructors set it to false, the
     * latter only when obj is non-null. It is not one of the serialized properties.
     */
    public Boolean selected;
    /**
     * Not read by the SOAP constructor and not serialized; it stays 0.0 until assigned.
     */
    public float distance;

    public Cls_AndroidLab(){
        selected = false;
    }
    /**
     * Copies all 17 fields, including selected and distance. The copy shares the same String and
     * Boolean instances as the source. A new field needs a line here as well.
     */
    public Cls_AndroidLab(Cls_AndroidLab obj){
        this.prk_AndriodLab_AutoID = obj.prk_AndriodLab_AutoID;
        this.gUID= obj.gUID;
        this.persianName = obj.persianName;
        this.englishName = obj.englishName;
        this.serviceURL = obj.serviceURL;
        this.logo = obj.logo;
        this.enable = obj.enable;
        this.mStr_Latitude = obj.mStr_Latitude;
        this.mStr_Longitude = obj.mStr_Longitude;
        this.webSiteAddress = obj.webSiteAddress;
        this.directTel = obj.directTel;
        this.commercialSiteAddress = obj.commercialSiteAddress;
        this.turnQueueServerURL = obj.turnQueueServerURL;
        this.enableParsiLab = obj.enableParsiLab;
        this.managerMobile = obj.managerMobile;
        this.selected = obj.selected;
        this.distance = obj.distance;
    }
    public Cls_AndroidLab(SoapObject obj) {
        // With a null obj, every field keeps its default, and selected stays null.
        if (obj != null) {

            if(obj.hasProperty("Prk_AndriodLab_AutoID")) {
                Object temp = obj.getProperty("Prk_AndriodLab_AutoID");
                // A nil property leaves the field at its default. The same empty branch recurs for
                // each property below.
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    // Parses the primitive's text, so "42" gives 42. Non-numeric text throws
                    // NumberFormatException out of the constructor.
                    this.prk_AndriodLab_AutoID = Integer.parseInt(j.toString());
                } else if (temp instanceof Number) {
                    this.prk_AndriodLab_AutoID =  (Integer) temp;
                }

            }
            if(obj.hasProperty("GUID")) {
                Object temp = obj.getProperty("GUID");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.gUID= j.toString();
                } else if (temp instanceof String) {
                    this.gUID= (String) temp;
                }

            }
            if(obj.hasProperty("PersianName")) {
                Object temp = obj.getProperty("PersianName");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.persianName = j.toString();
                } else if (temp instanceof String) {
                    this.persianName = (String) temp;
                }

            }
            if(obj.hasProperty("EnglishName")) {
                Object temp = obj.getProperty("EnglishName");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.englishName = j.toString();
                } else if (temp instanceof String) {
                    this.englishName = (String) temp;
                }

            }
            if(obj.hasProperty("ServiceURL")) {
                Object temp = obj.getProperty("ServiceURL");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.serviceURL = j.toString();
                } else if (temp instanceof String) {
                    this.serviceURL = (String) temp;
                }

            }
            if(obj.hasProperty("Logo")) {
                Object temp = obj.getProperty("Logo");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.logo = j.toString();
                } else if (temp instanceof String) {
                    this.logo = (String) temp;
                }

            }
            if(obj.hasProperty("Enable")) {
                Object temp = obj.getProperty("Enable");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.enable = j.toString();
                } else if (temp instanceof String) {
                    this.enable = (String) temp;
                }

            }
            if(obj.hasProperty("mStr_Latitude")) {
                Object temp = obj.getProperty("mStr_Latitude");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.mStr_Latitude = j.toString();
                } else if (temp instanceof String) {
                    this.mStr_Latitude = (String) temp;
                }

            }
            if(obj.hasProperty("mStr_Longitude")) {
                Object temp = obj.getProperty("mStr_Longitude");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.mStr_Longitude = j.toString();
                } else if (temp instanceof String) {
                    this.mStr_Longitude = (String) temp;
                }

            }
            if(obj.hasProperty("WebSiteAddress")) {
                Object temp = obj.getProperty("WebSiteAddress");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.webSiteAddress = j.toString();
                } else if (temp instanceof String) {
                    this.webSiteAddress = (String) temp;
                }

            }
            if(obj.hasProperty("DirectTel")) {
                Object temp = obj.getProperty("DirectTel");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.directTel = j.toString();
                } else if (temp instanceof String) {
                    this.directTel = (String) temp;
                }

            }
            if(obj.hasProperty("CommercialSiteAddress")) {
                Object temp = obj.getProperty("CommercialSiteAddress");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.commercialSiteAddress = j.toString();
                } else if (temp instanceof String) {
                    this.commercialSiteAddress = (String) temp;
                }

            }
            if(obj.hasProperty("TurnQueueServerURL")) {
                Object temp = obj.getProperty("TurnQueueServerURL");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.turnQueueServerURL = j.toString();
                } else if (temp instanceof String) {
                    this.turnQueueServerURL = (String) temp;
                }

            }
            if(obj.hasProperty("EnableParsiLab")) {
                Object temp = obj.getProperty("EnableParsiLab");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so
                    // "True" gives true, while "1" or "yes" give false.
                    this.enableParsiLab = Boolean.parseBoolean(j.toString());
                } else if (temp instanceof Boolean) {
                    this.enableParsiLab = (Boolean) temp;
                }

            }
            if(obj.hasProperty("ManagerMobile")) {
                Object temp = obj.getProperty("ManagerMobile");
                if (temp == null) {

                }
                else if (temp.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) temp;
                    this.managerMobile = j.toString();
                } else if (temp instanceof String) {
                    this.managerMobile = (String) temp;
                }

            }
            // Reset to false whatever the payload holds, since selected is not part of the SOAP
            // data.
            this.selected = false;
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // The index-to-field order must match getPropertyInfo. The int and boolean fields come
        // back boxed, and any index outside 0..14 returns null.
        switch (arg0) {
            case 0:
                return prk_AndriodLab_AutoID;
            case 1:
                return gUID;
            case 2:
                return persianName;
            case 3:
                return englishName;
            case 4:
                return serviceURL;
            case 5:
                return logo;
            case 6:
                return enable;
            case 7:
                return mStr_Latitude;
            case 8:
                return mStr_Longitude;
            case 9:
                return webSiteAddress;
            case 10:
                return directTel;
            case 11:
                return commercialSiteAddress;
            case 12:
                return turnQueueServerURL;
            case 13:
                return enableParsiLab;
            case 14:
                return managerMobile;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        // Must equal the number of cases in both switches, because ksoap2 walks indices 0 to
        // count-1 when writing the object. For example, a 16th property needs the count raised to
        // 16 and a case 15 added to each switch.
        return 15;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

        // Sets the element name and type that ksoap2 writes for each index. An index outside 0..14
        // leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Prk_AndriodLab_AutoID";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GUID";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PersianName";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "EnglishName";
                break;
            case 4:
                info.type =  PropertyInfo.STRING_CLASS;
                info.name = "ServiceURL";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Logo";
                break;
            case 6:
                info.type =  PropertyInfo.STRING_CLASS;
                info.name = "Enable";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mStr_Latitude";
                break;
            case 8:
                info.type =  PropertyInfo.STRING_CLASS;
                info.name = "mStr_Longitude";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "WebSiteAddress";
                break;
            case 10:
                info.type =  PropertyInfo.STRING_CLASS;
                info.name = "DirectTel";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CommercialSiteAddress";
                break;
            case 12:
                info.type =  PropertyInfo.STRING_CLASS;
                info.name = "TurnQueueServerURL";
                break;
            case 13:
                // BOOLEAN_CLASS matches the boxed Boolean that getProperty returns for index 13.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "EnableParsiLab";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ManagerMobile";
                break;
            default:break;
        }
    }

    @Override
    public String getInnerText() {

        // The object has no text content of its own, only properties.
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
    /**
     * Ignores its arguments, so incoming values reach this class only through the SoapObject
     * constructor or direct field assignment.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
