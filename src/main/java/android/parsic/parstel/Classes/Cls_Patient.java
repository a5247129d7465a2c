/*
 * Carries one patient record of 21 values between the app and a SOAP service through ksoap2's
 * KvmSerializable interface. The SoapObject constructor reads each value by property name. It
 * converts text to ints and turns the App and PatientWIP text into the two enum types through
 * their fromString methods. getProperty and getPropertyInfo hand the same values back by index and
 * send the two enums as text. sexText turns the numeric sex code into a display label. Indexes,
 * names and types in getProperty and getPropertyInfo must stay aligned with each other and with
 * getPropertyCount.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums._Application;
import android.parsic.parstel.Enum.Cls_PublicEnums.SajaCurrentWIP;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Instances are mutable holders whose fields are all public and unchecked. A caller can change any
 * value directly, and the getters send exactly what is stored.
 */
public class Cls_Patient implements KvmSerializable {

    public int preAdmitID;
    public int admitID;
    /**
     * Set only when the response carries App as a SoapPrimitive; no other branch assigns it, so it
     * stays null otherwise.
     */
    public _Application app;
    public String patientName;
    /**
     * Kept as text, not a number, and declared STRING_CLASS at index 4.
     */
    public String age;
    /**
     * An int code that sexText reads. It defaults to 0 when Sex is absent.
     */
    public int sex;
    public String admitDate;
    public String resultDate;
    public String doctorName;
    public String orgnaziationName;
    public SajaCurrentWIP patientWIP;
    /**
     * emergency, vIP, contractor and pregnant, like haveAttach below, are ints sent as
     * INTEGER_CLASS. Each reads as 0 when its property is missing.
     */
    public int emergency;
    public int vIP;
    public int contractor;
    public int pregnant;
    public String phone;
    public String mobile;
    public String patientComment;
    /**
     * A String, unlike preAdmitID and admitID, so "42" stays the text "42". It is declared
     * STRING_CLASS at index 18.
     */
    public String interviewrID;
    public String interviewrName;
    public int haveAttach;

    /**
     * Returns a fixed Persian label for codes 0 and 1 and an empty string for any other code.
     * Since a missing Sex property leaves sex at 0, such a patient still gets the label for 0.
     */
    public String sexText() {
        String sexStr = "";
        switch (sex) {
            case 0:
                sexStr = "زن";
                break;
            case 1:
                sexStr = "مرد";
                break;
            default:
                sexStr = "";
                break;
        }

        return sexStr;
    }

    @Override
    public Object getProperty(int index) {
        // Indexes outside 0 to 20 match no case and return null.
        Object result = null;
        switch (index) {
            case 0:
                // Int fields are autoboxed to Integer here, in line with the INTEGER_CLASS types
                // declared for their indexes.
                result = this.preAdmitID;
                break;
            case 1:
                result = this.admitID;
                break;
            case 2:
                // Sent as the enum's text form, which is why index 2 is declared STRING_CLASS; an
                // unset app goes out as nil.
                result = this.app == null ? null : this.app.toString();
                break;
            case 3:
                result = this.patientName;
                break;
            case 4:
                result = this.age;
                break;
            case 5:
                // Sends the numeric code, not the sexText label.
                result = this.sex;
                break;
            case 6:
                result = this.admitDate;
                break;
            case 7:
                result = this.resultDate;
                break;
            case 8:
                result = this.doctorName;
                break;
            case 9:
                result = this.orgnaziationName;
                break;
            case 10:
                // Like app, patientWIP goes out as text, or as nil while unset.
                result = this.patientWIP == null ? null : this.patientWIP.toString();
                break;
            case 11:
                result = this.emergency;
                break;
            case 12:
                result = this.vIP;
                break;
            case 13:
                result = this.contractor;
                break;
            case 14:
                result = this.pregnant;
                break;
            case 15:
                result = this.phone;
                break;
            case 16:
                result = this.mobile;
                break;
            case 17:
                result = this.patientComment;
                break;
            case 18:
                result = this.interviewrID;
                break;
            case 19:
                result = this.interviewrName;
                break;
            case 20:
                result = this.haveAttach;
                break;

        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        // Equals the 21 cases, 0 to 20, in each switch.
        return 21;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Each name must match the key the constructor looks up, character for character,
        // including "OrgnaziationName", "InterviewrID" and "InterviewrName". Changing one side
        // alone stops a written patient from reading back into the same fields.
        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PreAdmitID";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "AdmitID";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "App";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "PatientName";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Age";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Sex";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AdmitDate";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ResultDate";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "DoctorName";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "OrgnaziationName";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "PatientWIP";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Emergency";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "VIP";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Contractor";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Pregnant";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Phone";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Mobile";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "PatientComment";
                break;
            case 18:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "InterviewrID";
                break;
            case 19:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "InterviewrName";
                break;
            case 20:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "HaveAttach";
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

    public Cls_Patient(SoapObject soapObject) {

        // A null input leaves the defaults: 0 for every int, null for every string and for both
        // enums.
        if (soapObject == null)
            return;
        // Each property is optional, and a missing one leaves its field at the default. Only an
        // exact SoapPrimitive takes the parse branch. Text that is not a plain decimal int makes
        // Integer.parseInt throw NumberFormatException, and construction fails.
        if (soapObject.hasProperty("PreAdmitID")) {
            Object obj = soapObject.getProperty("PreAdmitID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.preAdmitID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.preAdmitID = (int) obj;
            }
        }

        if (soapObject.hasProperty("AdmitID")) {
            Object obj = soapObject.getProperty("AdmitID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.admitID = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.admitID = (int) obj;
            }
        }

        // App has only the SoapPrimitive branch. Any other value type is ignored and app stays
        // null; matching text is passed unchanged to _Application.fromString.
        if (soapObject.hasProperty("App")) {
            Object obj = soapObject.getProperty("App");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.app = _Application.fromString(j.toString());
            }
        }

        if (soapObject.hasProperty("PatientName")) {
            Object obj = soapObject.getProperty("PatientName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.patientName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.patientName = (String) obj;
            }
        }

        if (soapObject.hasProperty("Age")) {
            Object obj = soapObject.getProperty("Age");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.age = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.age = (String) obj;
            }
        }

        // For example, "1" becomes sex 1, which sexText shows as the second label, while "2"
        // becomes 2, which sexText shows as an empty string.
        if (soapObject.hasProperty("Sex")) {
            Object obj = soapObject.getProperty("Sex");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.sex = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.sex = (int) obj;
            }
        }

        if (soapObject.hasProperty("AdmitDate")) {
            Object obj = soapObject.getProperty("AdmitDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.admitDate = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.admitDate = (String) obj;
            }
        }

        if (soapObject.hasProperty("ResultDate")) {
            Object obj = soapObject.getProperty("ResultDate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.resultDate = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.resultDate = (String) obj;
            }
        }

        if (soapObject.hasProperty("DoctorName")) {
            Object obj = soapObject.getProperty("DoctorName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.doctorName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.doctorName = (String) obj;
            }
        }

        if (soapObject.hasProperty("OrgnaziationName")) {
            Object obj = soapObject.getProperty("OrgnaziationName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.orgnaziationName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.orgnaziationName = (String) obj;
            }
        }

        // Like App, this has no fallback branch. The text goes unchanged to
        // SajaCurrentWIP.fromString, and any other value type leaves patientWIP null.
        if (soapObject.hasProperty("PatientWIP")) {
            Object obj = soapObject.getProperty("PatientWIP");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.patientWIP = SajaCurrentWIP.fromString(j.toString());
            }
        }

        // If this or any later parseInt throws, the whole constructor fails, so no partly filled
        // patient is returned.
        if (soapObject.hasProperty("Emergency")) {
            Object obj = soapObject.getProperty("Emergency");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.emergency = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.emergency = (int) obj;
            }
        }

        if (soapObject.hasProperty("VIP")) {
            Object obj = soapObject.getProperty("VIP");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.vIP = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.vIP = (int) obj;
            }
        }

        if (soapObject.hasProperty("Contractor")) {
            Object obj = soapObject.getProperty("Contractor");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.contractor = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.contractor = (int) obj;
            }
        }

        if (soapObject.hasProperty("Pregnant")) {
            Object obj = soapObject.getProperty("Pregnant");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.pregnant = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.pregnant = (int) obj;
            }
        }

        // Phone numbers are kept as text, so leading zeros and symbols survive as received.
        if (soapObject.hasProperty("Phone")) {
            Object obj = soapObject.getProperty("Phone");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.phone = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.phone = (String) obj;
            }
        }

        if (soapObject.hasProperty("Mobile")) {
            Object obj = soapObject.getProperty("Mobile");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.mobile = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.mobile = (String) obj;
            }
        }

        if (soapObject.hasProperty("PatientComment")) {
            Object obj = soapObject.getProperty("PatientComment");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.patientComment = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.patientComment = (String) obj;
            }
        }

        if (soapObject.hasProperty("InterviewrID")) {
            Object obj = soapObject.getProperty("InterviewrID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.interviewrID = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.interviewrID = (String) obj;
            }
        }

        if (soapObject.hasProperty("InterviewrName")) {
            Object obj = soapObject.getProperty("InterviewrName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.interviewrName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.interviewrName = (String) obj;
            }
        }

        // Read last. Like the other int codes it is 0 when absent, and 0 is also what it sends
        // back at index 20.
        if (soapObject.hasProperty("HaveAttach")) {
            Object obj = soapObject.getProperty("HaveAttach");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.haveAttach = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.haveAttach = (int) obj;
            }
        }

    }

    /**
     * Leaves every field at its default, for callers that fill the record field by field.
     */
    public Cls_Patient() {
    }
}
