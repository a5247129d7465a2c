/*
 * Holds one pre-admission request record and moves it to and from SOAP messages through the ksoap2
 * KvmSerializable contract. Incoming data enters through the SoapObject constructor, which reads
 * each named property that is present into the matching public field and leaves absent ones at
 * their Java defaults. Outgoing data leaves through getProperty, getPropertyCount and
 * getPropertyInfo, which together expose 40 indexed properties. For every field, the index, wire
 * name and declared type must agree across those three methods. A copy constructor duplicates an
 * existing record, and two helpers build display text from the name and sex fields.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Vectors.Vector_PreAdmitTest;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and written directly by callers or by the constructors. The class itself
 * computes nothing between fields: each value is read, copied and sent on its own.
 */
public class Cls_RequestPreAdmit implements KvmSerializable
{
    /**
     * Read from "Prk_RequestPreAdmit_AutoID" and sent at index 1 as INTEGER_CLASS. It stays 0 when
     * the property is missing from the incoming SoapObject.
     */
    public int    		                prk_RequestPreAdmit_AutoID;

    /**
     * Read from and sent as "Frk_PreAdmitID" at index 2, with the same integer parsing rules as
     * the other int fields.
     */
    public int    		                frk_PreAdmitID;

    /**
     * Like every String field here, this stays null unless the incoming property exists and holds
     * either a SoapPrimitive or a String.
     */
    public String	                	str_Mobile;

    public String	                  	str_FName;

    public String	                  	str_LName;

    /**
     * Age is kept as text. It is copied as received and never parsed into a number.
     */
    public String	                  	str_Age;

    /**
     * Only the values 0 and 1 get a label from sexText. Because the default is 0, a record built
     * without "Int_Sex" still shows the label for 0.
     */
    public int                  		int_Sex;

    public String	                  	str_PatientNational;

    /**
     * Carried as a plain string at index 9. The class never encodes, decodes or checks its
     * content.
     */
    public String                       str_PrescriptionImage;

    /**
     * Boolean flags read as text go through Boolean.parseBoolean, so only "true" in any letter
     * case sets them. For example, "1" or "yes" gives false.
     */
    public boolean                      bit_HomeSampling;

    /**
     * Stays null unless the incoming value is a SoapPrimitive. A plain String value for this
     * property is not read. On output it is sent as text at index 11.
     */
    public Cls_PublicEnums.RequesterType                int_RequesterType;

    /**
     * Follows the same rule as int_RequesterType: it is set only from a SoapPrimitive, and on
     * output it is sent as text at index 12.
     */
    public Cls_PublicEnums.RequesterSource              int_RequesterSource;

    /**
     * Sent at index 13 as BOOLEAN_CLASS and parsed the same way as bit_HomeSampling.
     */
    public boolean                      bit_Deleted;

    public String	                  	str_LogDate;

    /**
     * Read from "Str_PerLogDate" and sent at index 15. The copy constructor does not copy it, so a
     * copied record has null here.
     */
    public String	                  	str_PerLogDate;

    public String	                	str_LogTime;

    public String	                  	str_Description;

    public String	                  	str_Address;

    public String	                    str_Location;

    /**
     * Read from and sent as "Frk_OutsiteSampler" at index 20, parsed as an int.
     */
    public int                  frk_OutsiteSampler;

    /**
     * The appointment date is kept as text, while the start and end hours that follow are plain
     * ints sent at indexes 22 and 23.
     */
    public String  str_AppointmentDate;

    public int                  int_StartAppointmentHour;

    public int                  int_EndAppointmentHour;

    public String   		    str_DoctorName;

    /**
     * The id and the doctor name at index 24 are read independently. Nothing here keeps them
     * consistent with each other.
     */
    public int                  frk_DoctorID;

    public String   		    str_InsuranceName;

    /**
     * The insurance id (index 27) and supplementary id (index 30) are separate ints, each
     * defaulting to 0 when absent.
     */
    public int                  int_InsuranceID;

    public String               str_PatientInsuranceNum;

    public String   		    str_SuppInsName;

    public int                  int_SuppInsID;

    /**
     * The amount fields from here to int_Reminder are plain ints, sent at indexes 31 through 39.
     * No sum or difference between them is computed in this class; each comes from and goes to its
     * own property.
     */
    public int                  int_AdmitValue;

    public int                  int_PatientShare;

    public int                  int_InsuranceShare;

    public int                  int_SuppShare;

    public int                  int_DifferentialPrice;

    public int                  int_Payable;

    public int                  int_Discount;

    public int                  int_Payed;

    public int                  int_Reminder;

    /**
     * Not one of the 40 SOAP properties, and never read from a SoapObject. Only the copy
     * constructor or outside code gives it a value.
     */
    public float                distance;

    /**
     * Leaves every field at its Java default: ints 0, booleans false, and references, including
     * both enums and myTestList, null.
     */
    public Cls_RequestPreAdmit()
    {

    }

    /**
     * Builds a field-by-field copy of lab. Strings and enum constants are shared by reference
     * rather than duplicated. str_PerLogDate and myTestList are not assigned here, so they stay
     * null in the new object. A null lab throws NullPointerException at the first read.
     */
    public Cls_RequestPreAdmit(Cls_RequestPreAdmit lab)
    {
        this.prk_RequestPreAdmit_AutoID = lab.prk_RequestPreAdmit_AutoID;

	    this.frk_PreAdmitID = lab.frk_PreAdmitID;
	
	    this.str_Mobile = lab.str_Mobile;

        this.str_FName = lab.str_FName;

        this.str_LName = lab.str_LName;

        this.str_Age = lab.str_Age;

        this.str_PatientNational = lab.str_PatientNational;

        this.int_Sex = lab.int_Sex;

        this.str_PrescriptionImage = lab.str_PrescriptionImage;

        this.bit_HomeSampling = lab.bit_HomeSampling;

        this.int_RequesterType = lab.int_RequesterType;

        this.int_RequesterSource = lab.int_RequesterSource;

        this.frk_DoctorID = lab.frk_DoctorID;

        this.bit_Deleted = lab.bit_Deleted;

        this.str_LogDate = lab.str_LogDate;

        this.str_LogTime = lab.str_LogTime;

        this.str_Description = lab.str_Description;

        this.str_Address = lab.str_Address;

        this.str_Location = lab.str_Location;

        this.frk_OutsiteSampler = lab.frk_OutsiteSampler;

        this.str_AppointmentDate = lab.str_AppointmentDate;

        this.int_StartAppointmentHour = lab.int_StartAppointmentHour;

        this.int_EndAppointmentHour = lab.int_EndAppointmentHour;

        this.str_DoctorName = lab.str_DoctorName;

        // distance is copied only here, since neither the SOAP constructor nor getProperty touches
        // it.
        this.distance = lab.distance;

        this.str_InsuranceName = lab.str_InsuranceName;

        this.int_InsuranceID = lab.int_InsuranceID;

        this.str_PatientInsuranceNum = lab.str_PatientInsuranceNum;

        this.str_SuppInsName = lab.str_SuppInsName;

        this.int_SuppInsID = lab.int_SuppInsID;

        this.int_AdmitValue = lab.int_AdmitValue;

        this.int_PatientShare = lab.int_PatientShare;

        this.int_InsuranceShare = lab.int_InsuranceShare;

        this.int_SuppShare = lab.int_SuppShare;

        this.int_DifferentialPrice = lab.int_DifferentialPrice;

        this.int_Payable = lab.int_Payable;

        this.int_Discount = lab.int_Discount;

        this.int_Payed = lab.int_Payed;

        this.int_Reminder = lab.int_Reminder;

    }

    /**
     * Fills fields from a SOAP response object. Each property is checked by name with hasProperty
     * before it is read, so missing properties leave their fields at the defaults. The blocks are
     * independent and each writes only its own field, so their order does not affect the result.
     */
    public Cls_RequestPreAdmit(SoapObject so)
    {
        // A null input yields an object with all default values instead of throwing.
        if (so == null)
        {
            return;
        }
        // The value under "MyTestList" is cast to SoapObject, so any other type there throws
        // ClassCastException and aborts construction.
        if (so.hasProperty("MyTestList"))
        {
            SoapObject test = (SoapObject) so.getProperty("MyTestList");

            // myTestList is set only here, and stays null when the property is absent.
            this.myTestList = new Vector_PreAdmitTest(test);
        }

        if (so.hasProperty("Prk_RequestPreAdmit_AutoID"))
        {
            Object obj = so.getProperty("Prk_RequestPreAdmit_AutoID");

            // The class check is an exact equality, not instanceof, so only a value whose class is
            // exactly SoapPrimitive takes this branch. A SoapPrimitive's text is parsed with
            // Integer.parseInt; for example, "42" becomes 42. Text with spaces or letters, such as
            // " 42" or "4a", throws NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.prk_RequestPreAdmit_AutoID = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                // A value the parser already converted is unboxed through an Integer cast. Only a
                // Number that is actually an Integer passes; another Number subtype such as Long
                // throws ClassCastException.
                this.prk_RequestPreAdmit_AutoID = (Integer) obj;
            }
        }

        if (so.hasProperty("Frk_PreAdmitID"))
        {
            Object obj = so.getProperty("Frk_PreAdmitID");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.frk_PreAdmitID = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.frk_PreAdmitID = (Integer) obj;
            }
        }

	    // String fields follow one pattern: a SoapPrimitive gives its toString text, a String is
	    // taken as is, and any other type is skipped, leaving the field null.
	    if (so.hasProperty("Str_Mobile"))
	    {
		    Object obj = so.getProperty("Str_Mobile");
		
	        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
			    SoapPrimitive j =(SoapPrimitive) obj;
			    this.str_Mobile = j.toString();
		    }
                
            else if (obj!= null && obj instanceof String){
                this.str_Mobile = (String) obj;
            }
	    }

        if (so.hasProperty("Str_FName"))
        {
            Object obj = so.getProperty("Str_FName");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_FName = j.toString(); 
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_FName = (String) obj;
            }
        }

        if (so.hasProperty("Str_LName"))
        {
            Object obj = so.getProperty("Str_LName");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_LName = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_LName = (String) obj;
            }
        }

        if (so.hasProperty("Str_Age"))
        {
            Object obj = so.getProperty("Str_Age");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_Age = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_Age = (String) obj;
            }
        }

        // Int_Sex uses the integer pattern. For example, the text "1" gives 1, which sexText then
        // maps to its second label.
        if (so.hasProperty("Int_Sex"))
        {
            Object obj = so.getProperty("Int_Sex");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_Sex = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_Sex = (Integer) obj;
            }
        }

        if (so.hasProperty("Str_PatientNational"))
        {
            Object obj = so.getProperty("Str_PatientNational");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_PatientNational = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_PatientNational = (String) obj;
            }
        }

	    if (so.hasProperty("Str_PrescriptionImage"))
	    {
		    Object obj = so.getProperty("Str_PrescriptionImage");
		
		    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
			    SoapPrimitive j =(SoapPrimitive) obj;
			    this.str_PrescriptionImage = j.toString();
		    }
                
            else if (obj!= null && obj instanceof String){
                this.str_PrescriptionImage = (String) obj;
            }
	    }

        // A SoapPrimitive is parsed as text, while a Boolean already unboxed by the parser is
        // taken directly.
        if (so.hasProperty("Bit_HomeSampling"))
        {
            Object obj = so.getProperty("Bit_HomeSampling");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.bit_HomeSampling = Boolean.parseBoolean(j.toString());
            }

            else if (obj!= null && obj instanceof Boolean){
                this.bit_HomeSampling = (Boolean) obj;
            }
        }

        // Only a SoapPrimitive is converted, by passing its text to RequesterType.fromString.
        // Values of other types leave the field null, and getProperty then sends nil at index 11.
        if (so.hasProperty("Int_RequesterType"))
        {
            Object obj = so.getProperty("Int_RequesterType");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_RequesterType = Cls_PublicEnums.RequesterType.fromString(j.toString());
            }
        }

        // Same conversion as the requester type, using RequesterSource.fromString on the
        // primitive's text.
        if (so.hasProperty("Int_RequesterSource"))
        {
            Object obj = so.getProperty("Int_RequesterSource");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_RequesterSource = Cls_PublicEnums.RequesterSource.fromString(j.toString());
            }
        }

        // Parsed like Bit_HomeSampling, so only the text "true" in any case marks the record
        // deleted.
        if (so.hasProperty("Bit_Deleted"))
        {
            Object obj = so.getProperty("Bit_Deleted");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.bit_Deleted = Boolean.parseBoolean(j.toString());
            }

            else if (obj!= null && obj instanceof Boolean){
                this.bit_Deleted = (Boolean) obj;
            }
        }

        if (so.hasProperty("Str_LogDate"))
        {
            Object obj = so.getProperty("Str_LogDate");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_LogDate = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_LogDate = (String) obj;
            }
        }

        // This property is read here, although the copy constructor later drops it.
        if (so.hasProperty("Str_PerLogDate"))
        {
            Object obj = so.getProperty("Str_PerLogDate");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_PerLogDate = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_PerLogDate = (String) obj;
            }
        }
	
	    if (so.hasProperty("Str_LogTime"))
	    {
		    Object obj = so.getProperty("Str_LogTime");
		
		    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
			    SoapPrimitive j =(SoapPrimitive) obj;
			    this.str_LogTime = j.toString();
		    }
                
            else if (obj!= null && obj instanceof String){
                this.str_LogTime = (String) obj;
            }
	    }

        if (so.hasProperty("Str_Description"))
        {
            Object obj = so.getProperty("Str_Description");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_Description = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_Description = (String) obj;
            }
        }

        if (so.hasProperty("Str_Address"))
        {
            Object obj = so.getProperty("Str_Address");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_Address = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_Address = (String) obj;
            }
        }

        if (so.hasProperty("Str_Location"))
        {
            Object obj = so.getProperty("Str_Location");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_Location = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_Location = (String) obj;
            }
        }

        // Parsed with the same integer rules as the id fields above.
        if (so.hasProperty("Frk_OutsiteSampler"))
        {
            Object obj = so.getProperty("Frk_OutsiteSampler");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.frk_OutsiteSampler = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.frk_OutsiteSampler = (Integer) obj;
            }
        }

        if (so.hasProperty("Str_AppointmentDate"))
        {
            Object obj = so.getProperty("Str_AppointmentDate");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_AppointmentDate = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_AppointmentDate = (String) obj;
            }
        }

        // The start and end hours are parsed independently. No check relates one to the other.
        if (so.hasProperty("Int_StartAppointmentHour"))
        {
            Object obj = so.getProperty("Int_StartAppointmentHour");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_StartAppointmentHour = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_StartAppointmentHour = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_EndAppointmentHour"))
        {
            Object obj = so.getProperty("Int_EndAppointmentHour");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_EndAppointmentHour = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_EndAppointmentHour = (Integer) obj;
            }
        }

        if (so.hasProperty("Str_DoctorName"))
        {
            Object obj = so.getProperty("Str_DoctorName");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_DoctorName = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_DoctorName = (String) obj;
            }
        }

        // Like every numeric property here, a malformed primitive throws NumberFormatException
        // from the constructor. Fields filled by earlier blocks are lost because the object is
        // never returned.
        if (so.hasProperty("Frk_DoctorID"))
        {
            Object obj = so.getProperty("Frk_DoctorID");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.frk_DoctorID = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.frk_DoctorID = (Integer) obj;
            }
        }

        if (so.hasProperty("Str_InsuranceName"))
        {
            Object obj = so.getProperty("Str_InsuranceName");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_InsuranceName = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_InsuranceName = (String) obj;
            }
        }

        // The insurance id uses the integer pattern, while the insurance name above uses the
        // string pattern.
        if (so.hasProperty("Int_InsuranceID"))
        {
            Object obj = so.getProperty("Int_InsuranceID");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_InsuranceID = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_InsuranceID = (Integer) obj;
            }
        }

        if (so.hasProperty("Str_PatientInsuranceNum"))
        {
            Object obj = so.getProperty("Str_PatientInsuranceNum");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_PatientInsuranceNum = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_PatientInsuranceNum = (String) obj;
            }
        }

        if (so.hasProperty("Str_SuppInsName"))
        {
            Object obj = so.getProperty("Str_SuppInsName");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.str_SuppInsName = j.toString();
            }
                
            else if (obj!= null && obj instanceof String){
                this.str_SuppInsName = (String) obj;
            }
        }

        if (so.hasProperty("Int_SuppInsID"))
        {
            Object obj = so.getProperty("Int_SuppInsID");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_SuppInsID = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_SuppInsID = (Integer) obj;
            }
        }

        // The amount properties from here to Int_Reminder each use the integer pattern and are
        // stored exactly as received.
        if (so.hasProperty("Int_AdmitValue"))
        {
            Object obj = so.getProperty("Int_AdmitValue");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_AdmitValue = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_AdmitValue = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_PatientShare"))
        {
            Object obj = so.getProperty("Int_PatientShare");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_PatientShare = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_PatientShare = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_InsuranceShare"))
        {
            Object obj = so.getProperty("Int_InsuranceShare");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_InsuranceShare = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_InsuranceShare = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_SuppShare"))
        {
            Object obj = so.getProperty("Int_SuppShare");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_SuppShare = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_SuppShare = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_DifferentialPrice"))
        {
            Object obj = so.getProperty("Int_DifferentialPrice");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_DifferentialPrice = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_DifferentialPrice = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_Payable"))
        {
            Object obj = so.getProperty("Int_Payable");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_Payable = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_Payable = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_Discount"))
        {
            Object obj = so.getProperty("Int_Discount");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_Discount = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_Discount = (Integer) obj;
            }
        }

        if (so.hasProperty("Int_Payed"))
        {
            Object obj = so.getProperty("Int_Payed");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_Payed = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_Payed = (Integer) obj;
            }
        }

        // This is the last property read. Any property the message carries that is not named in
        // this constructor is ignored.
        if (so.hasProperty("Int_Reminder"))
        {
            Object obj = so.getProperty("Int_Reminder");

            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.int_Reminder = Integer.parseInt(j.toString());
            }

            else if (obj!= null && obj instanceof Number){
                this.int_Reminder = (Integer) obj;
            }
        }

    }

    /**
     * Declared after the constructors but initialized like any field. It stays null unless the
     * SOAP constructor finds "MyTestList", and on output it is sent at index 0.
     */
    public Vector_PreAdmitTest    		    myTestList;

    /**
     * Joins first and last name with one space. String concatenation turns a null part into the
     * text "null": a first name "A" with a null last name gives "A null".
     */
    public String FullName()
    {
        return this.str_FName + " " + this.str_LName;
    }
    
	/**
	 * Maps int_Sex to a fixed display label. Any value other than 0 or 1, such as 2 or -1, gives
	 * the empty string instead of throwing.
	 */
	public String sexText()
    {
        switch (this.int_Sex)
        {
            case 0: //Zan
                return "زن";

            case 1: // Mard
                return "مرد";
        }

        return "";
    }

    /**
     * ksoap2 calls this for each index from 0 to getPropertyCount() minus 1 when writing the
     * object. Primitive fields are autoboxed to Integer or Boolean. Any index outside 0 to 39
     * returns null.
     */
    @Override
    public Object getProperty(int arg0)
    {
        switch (arg0){
            case 0:
                // Index 0 returns the list object itself, which is null when no test list was
                // read.
                return myTestList;

            case 1:
                return prk_RequestPreAdmit_AutoID;

            case 2:
                return frk_PreAdmitID;

            case 3:
                return str_Mobile;

            case 4:
                return str_FName;

            case 5:
                return str_LName;

            case 6:
                return str_Age;

            case 7:
                return int_Sex;

            case 8:
                return str_PatientNational;

            case 9:
                return str_PrescriptionImage;

            case 10:
                return bit_HomeSampling;

            case 11:
                // The enum goes out as its text, to match the STRING_CLASS type declared for index
                // 11, or as nil while int_RequesterType is unset.
                return int_RequesterType == null ? null : int_RequesterType.toString();

            case 12:
                // Sent as text, or nil, like index 11.
                return int_RequesterSource == null ? null : int_RequesterSource.toString();

            case 13:
                return bit_Deleted;

            case 14:
                return str_LogDate;

            case 15:
                return str_PerLogDate;

            case 16:
                return str_LogTime;

            case 17:
                return str_Description;

            case 18:
                return str_Address;

            case 19:
                return str_Location;

            case 20:
                return frk_OutsiteSampler;

            case 21:
                return str_AppointmentDate;

            case 22:
                return int_StartAppointmentHour;

            case 23:
                return int_EndAppointmentHour;

            case 24:
                return str_DoctorName;

            case 25:
                return frk_DoctorID;

            case 26:
                return str_InsuranceName;

            case 27:
                return int_InsuranceID;

            case 28:
                return str_PatientInsuranceNum;

            case 29:
                return str_SuppInsName;

            case 30:
                return int_SuppInsID;

            case 31:
                return int_AdmitValue;

            case 32:
                return int_PatientShare;

            case 33:
                return int_InsuranceShare;

            case 34:
                return int_SuppShare;

            case 35:
                return int_DifferentialPrice;

            case 36:
                return int_Payable;

            case 37:
                return int_Discount;

            case 38:
                return int_Payed;

            case 39:
                return int_Reminder;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This must equal the number of indexed cases in getProperty and getPropertyInfo. Adding a
        // field means adding a case to both methods and raising this count. distance and
        // str_PerLogDate's copy behaviour do not change it.
        return 40;
    }

    /**
     * Supplies the wire name and type for each index. Names match the keys the SoapObject
     * constructor reads, so a record sent and read back uses the same element names. An index
     * outside 0 to 39 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index){
            case 0:
                // The list at index 0 is declared as a vector, so ksoap2 writes it as a nested
                // collection, not a single value.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyTestList";
                break;

            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Prk_RequestPreAdmit_AutoID";
                break;

            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Frk_PreAdmitID";
                break;

            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Mobile";
                break;

            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_FName";
                break;

            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_LName";
                break;

            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Age";
                break;

            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_Sex";
                break;

            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_PatientNational";
                break;

            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_PrescriptionImage";
                break;

            case 10:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_HomeSampling";
                break;

            // The wire name keeps the Int_ prefix, which is the key the SoapObject constructor
            // reads, while the declared type is string.
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Int_RequesterType";
                break;

            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Int_RequesterSource";
                break;

            case 13:
                // Both boolean fields, at indexes 10 and 13, are declared BOOLEAN_CLASS to match
                // the Boolean that getProperty autoboxes.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Bit_Deleted";
                break;

            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_LogDate";
                break;

            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_PerLogDate";
                break;

            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_LogTime";
                break;

            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Description";
                break;

            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Address";
                break;

            case 19:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Location";
                break;

            case 20:
                // Each INTEGER_CLASS declaration pairs with an int field that getProperty returns
                // as an autoboxed Integer.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Frk_OutsiteSampler";
                break;

            case 21:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_AppointmentDate";
                break;

            case 22:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_StartAppointmentHour";
                break;

            case 23:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_EndAppointmentHour";
                break;

            case 24:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_DoctorName";
                break;

            case 25:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Frk_DoctorID";
                break;

            case 26:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_InsuranceName";
                break;

            case 27:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_InsuranceID";
                break;

            case 28:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_PatientInsuranceNum";
                break;

            case 29:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_SuppInsName";
                break;

            case 30:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_SuppInsID";
                break;

            case 31:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_AdmitValue";
                break;

            case 32:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_PatientShare";
                break;

            case 33:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_InsuranceShare";
                break;

            case 34:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_SuppShare";
                break;

            case 35:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_DifferentialPrice";
                break;

            case 36:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_Payable";
                break;

            case 37:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_Discount";
                break;

            case 38:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_Payed";
                break;

            case 39:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Int_Reminder";
                break;
        }
    }

    /**
     * Ignores both arguments. Values are never set by index, so incoming data reaches the fields
     * only through the constructors or direct field writes.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Always null, so the object carries no inner text of its own when written.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    /**
     * Ignores the given text. No field stores it.
     */
    @Override
    public void setInnerText(String s) {

    }
}
