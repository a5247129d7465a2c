/*
 * Holds one test result as public fields and converts it to and from the KSOAP2 form. The
 * SoapObject constructor reads 27 named properties from a service response. It parses each
 * SoapPrimitive's text into an int, a boolean, a string or one of the Cls_PublicEnums types, and
 * leaves a field at its default when the property is absent, nil or of another kind. For sending,
 * KSOAP2 walks indices 0 to getPropertyCount()-1, taking the wire name and declared type from
 * getPropertyInfo and the value from getProperty at the same index. Those three methods must
 * therefore agree position by position. setProperty ignores its arguments, so no field changes
 * through that path.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_TestResult implements KvmSerializable{

	/**
	 * Int fields stay 0 when their property is missing, nil or of an unhandled kind, so a 0 here
	 * can't be told apart from an omitted value.
	 */
	public int		avtID;
	public int		preAdmitID;
	public int		admitID;
	public Cls_PublicEnums._Application	app;				//from which application the test result is pulled?
	public int		testID;
	public int		parentID;
	/**
	 * String fields stay null when their property is missing, nil, or neither a SoapPrimitive nor
	 * a String.
	 */
	public String	parentName;
	public String	testGeneralName;
	public String	testSpecialName;
	public String	nationalNum;
	public String	snomed;
	public String	admitDate;
	public String	admitTime;
	/**
	 * The enum fields are set only from a SoapPrimitive's text through fromString; any other value
	 * shape leaves them null.
	 */
	public Cls_PublicEnums.SajaCurrentWIP	patientWIP;
	public Cls_PublicEnums.SajaCurrentWIP	testWIP;
	public String	result;
	public String	normalRange;
	public int		risk;
	public String	riskText;
	public int		highValue;
	public int		lowValue;
	public String	commnet;
	public int		departmentID;
	public String	departmentName;
	public String	departmentComment;
	/**
	 * Stays false unless the response sends text that Boolean.parseBoolean reads as true.
	 */
	public boolean	haveHistoryGraph;
	public Cls_PublicEnums.TypeOfTest typeOfTest;

	/**
	 * Leaves every field at its Java default (0, null, false); since the fields are public, they
	 * can then be assigned directly before serializing.
	 */
	public Cls_TestResult()
	{
		
	}
	
	/**
	 * A null argument gives the same all-default object as the no-argument constructor. Properties
	 * are matched by exact name, so a wire name such as "Commnet" has to match the service
	 * character for character.
	 */
	public Cls_TestResult(SoapObject CurrSoup)
	{
		if(CurrSoup != null)
        {
			// Each block checks hasProperty first, then dispatches on the value. A SoapPrimitive's
			// text is parsed, a value already of the target Java type is cast, and anything else
			// is skipped. The test uses getClass().equals, not instanceof, so only an exact
			// SoapPrimitive takes the parsing branch.
			if(CurrSoup.hasProperty("AvtID"))
			{
				Object property = CurrSoup.getProperty("AvtID");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// parseInt accepts only a base-10 int: "42" gives 42, but "42.0" or ""
	                	// throws NumberFormatException. That exception leaves the constructor, so
	                	// the caller gets no partly filled object.
	                	avtID =  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	// Taken when the envelope already holds a boxed number rather than a
	                	// SoapPrimitive; the value is unboxed through an Integer cast.
	                	avtID =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("PreAdmitID"))
			{
				Object property = CurrSoup.getProperty("PreAdmitID");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	preAdmitID =  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	preAdmitID =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("AdmitID"))
			{
				Object property = CurrSoup.getProperty("AdmitID");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	admitID =  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	admitID =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("App"))
			{
				Object property = CurrSoup.getProperty("App");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// Only the SoapPrimitive case is handled here; the text goes to fromString
	                	// unchanged, so it must be in the form that method recognises.
	                	app =  Cls_PublicEnums._Application.fromString(j.toString());
	                }
				}
			}
			
			if(CurrSoup.hasProperty("TestID"))
			{
				Object property = CurrSoup.getProperty("TestID");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	testID =  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	testID =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("ParentID"))
			{
				Object property = CurrSoup.getProperty("ParentID");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	parentID =  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	parentID =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("ParentName"))
			{
				Object property = CurrSoup.getProperty("ParentName");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// A SoapPrimitive's toString gives its text content, so string fields
	                	// receive the raw wire value with no trimming or conversion.
	                	parentName =  j.toString();
	                }
	                else if(property instanceof String) {
	                	parentName =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("TestGeneralName"))
			{
				Object property = CurrSoup.getProperty("TestGeneralName");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	testGeneralName =  j.toString();
	                }
	                else if(property instanceof String) {
	                	testGeneralName =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("TestSpecialName"))
			{
				Object property = CurrSoup.getProperty("TestSpecialName");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	testSpecialName =  j.toString();
	                }
	                else if(property instanceof String) {
	                	testSpecialName =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("NationalNum"))
			{
				Object property = CurrSoup.getProperty("NationalNum");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	nationalNum =  j.toString();
	                }
	                else if(property instanceof String) {
	                	nationalNum =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("Snomed"))
			{
				Object property = CurrSoup.getProperty("Snomed");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	snomed =  j.toString();
	                }
	                else if(property instanceof String) {
	                	snomed =  (String) property;
	                }
				}
			}
			
			// AdmitDate and AdmitTime are kept as raw strings; no date parsing or format check
			// happens, so their format is whatever the service sends.
			if(CurrSoup.hasProperty("AdmitDate"))
			{
				Object property = CurrSoup.getProperty("AdmitDate");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	admitDate =  j.toString();
	                }
	                else if(property instanceof String) {
	                	admitDate =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("AdmitTime"))
			{
				Object property = CurrSoup.getProperty("AdmitTime");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	admitTime =  j.toString();
	                }
	                else if(property instanceof String) {
	                	admitTime =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("PatientWIP"))
			{
				Object property = CurrSoup.getProperty("PatientWIP");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// PatientWIP and TestWIP share the SajaCurrentWIP enum but are read
	                	// independently, so either may be null while the other is set.
	                	patientWIP=  Cls_PublicEnums.SajaCurrentWIP.fromString(j.toString());
	                }
				}
			}
			
			if(CurrSoup.hasProperty("TestWIP"))
			{
				Object property = CurrSoup.getProperty("TestWIP");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	testWIP=  Cls_PublicEnums.SajaCurrentWIP.fromString(j.toString());
	                }
				}
			}
			
			// Result is kept as text rather than a number, so any text the service sends is
			// preserved, including non-numeric values. Cls_TestResult_HistoryGraph, by contrast,
			// parses its result as a double.
			if(CurrSoup.hasProperty("Result"))
			{
				Object property = CurrSoup.getProperty("Result");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	result =  j.toString();
	                }
	                else if(property instanceof String) {
	                	result =  (String) property;
	                }
				}
			}
			
			// NormalRange is stored as text only; nothing here compares it with result, highValue
			// or lowValue.
			if(CurrSoup.hasProperty("NormalRange"))
			{
				Object property = CurrSoup.getProperty("NormalRange");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	normalRange =  j.toString();
	                }
	                else if(property instanceof String) {
	                	normalRange =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("Risk"))
			{
				Object property = CurrSoup.getProperty("Risk");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// Risk and RiskText are read separately, and nothing checks that they
	                	// describe the same level.
	                	risk =  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	risk =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("RiskText"))
			{
				Object property = CurrSoup.getProperty("RiskText");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	riskText=  j.toString();
	                }
	                else if(property instanceof String) {
	                	riskText =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("HighValue"))
			{
				Object property = CurrSoup.getProperty("HighValue");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// HighValue and LowValue are parsed independently; nothing enforces
	                	// lowValue <= highValue.
	                	highValue=  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	highValue =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("LowValue"))
			{
				Object property = CurrSoup.getProperty("LowValue");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	lowValue=  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	lowValue =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("Commnet"))
			{
				Object property = CurrSoup.getProperty("Commnet");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	commnet=  j.toString();
	                }
	                else if(property instanceof String) {
	                	commnet =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("DepartmentID"))
			{
				Object property = CurrSoup.getProperty("DepartmentID");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	departmentID=  Integer.parseInt(j.toString());
	                }
	                else if(property instanceof Number) {
	                	departmentID =  (Integer)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("DepartmentName"))
			{
				Object property = CurrSoup.getProperty("DepartmentName");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	departmentName=  j.toString();
	                }
	                else if(property instanceof String) {
	                	departmentName =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("DepartmentComment"))
			{
				Object property = CurrSoup.getProperty("DepartmentComment");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	departmentComment=  j.toString();
	                }
	                else if(property instanceof String) {
	                	departmentComment =  (String) property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("HaveHistoryGraph"))
			{
				Object property = CurrSoup.getProperty("HaveHistoryGraph");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// parseBoolean gives true only for "true" in any letter case, so "True"
	                	// gives true while "1" or "yes" give false, without throwing.
	                	haveHistoryGraph =  Boolean.parseBoolean(j.toString());
	                }
	                else if(property instanceof Boolean) {
	                	// A boxed Boolean already in the envelope is unboxed directly.
	                	haveHistoryGraph =  (Boolean)property;
	                }
				}
			}
			
			if(CurrSoup.hasProperty("TypeOfTest"))
			{
				Object property = CurrSoup.getProperty("TypeOfTest");
				if(property!=null) {
	                if(property.getClass().equals(SoapPrimitive.class)) {
	                	SoapPrimitive j =(SoapPrimitive) property;
	                	// As with App, only a SoapPrimitive is mapped; a TypeOfTest sent in any
	                	// other shape leaves typeOfTest null.
	                	typeOfTest =  Cls_PublicEnums.TypeOfTest.fromString(j.toString());
	                }
				}
			}
        }

	}
	
	/**
	 * Returns the value for one serialization index. The index-to-field mapping must stay
	 * identical to getPropertyInfo's, or a value goes out under another field's name and type.
	 */
	@Override
	public Object getProperty(int arg0) {

		switch(arg0)
		{
			case 0:
				// The int autoboxes to Integer, matching the INTEGER_CLASS declared for index 0;
				// the other int and boolean cases box the same way.
				return avtID;
			case 1:
				return preAdmitID;
			case 2:
				return admitID;
			case 3:
				// Enum fields are sent as their toString text, which agrees with the STRING_CLASS
				// type declared at the same index; an unset one goes out as nil.
				return app == null ? null : app.toString();
			case 4:
				return testID;
			case 5:
				return parentID;
			case 6:
				// String fields are returned as held, including null when they were never set.
				return parentName;
			case 7:
				return testGeneralName;
			case 8:
				return testSpecialName;
			case 9:
				return nationalNum;
			case 10:
				return snomed;
			case 11:
				return admitDate;
			case 12:
				return admitTime;
			case 13:
				return patientWIP == null ? null : patientWIP.toString();
			case 14:
				return testWIP == null ? null : testWIP.toString();
			case 15:
				return result;
			case 16:
				return normalRange;
			case 17:
				return risk;
			case 18:
				return riskText;
			case 19:
				return highValue;
			case 20:
				return lowValue;
			case 21:
				return commnet;
			case 22:
				return departmentID;
			case 23:
				return departmentName;
			case 24:
				return departmentComment;
			case 25:
				return haveHistoryGraph;
			case 26:
				return typeOfTest == null ? null : typeOfTest.toString();
		}
		
		// Any index outside 0 to 26 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indices handled by both switches (0 through 26). Raising it
		// without adding cases produces entries whose name and type are never filled in.
		return 27;
	}

	/**
	 * Does nothing, so KSOAP2 cannot fill this object through indexed writes; fields are set only
	 * by the constructors or by direct assignment.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {}

	/**
	 * Fills in the wire name and declared type for an index. The Hashtable argument is unused, and
	 * an index outside 0 to 26 leaves arg2 unchanged.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {

		switch(arg0)
		{
			case 0:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "AvtID";
				break;
			case 1:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "PreAdmitID";
				break;
			case 2:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "AdmitID";
				break;
			case 3:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "App";
				break;
			case 4:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "TestID";
				break;
			case 5:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "ParentID";
				break;
			case 6:
				// Names here must stay identical to those read in the constructor, so a round trip
				// through the service uses the same keys.
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "ParentName";
				break;
			case 7:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "TestGeneralName";
				break;
			case 8:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "TestSpecialName";
				break;
			case 9:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "NationalNum";
				break;
			case 10:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Snomed";
				break;
			case 11:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "AdmitDate";
				break;
			case 12:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "AdmitTime";
				break;
			case 13:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "PatientWIP";
				break;
			case 14:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "TestWIP";
				break;
			case 15:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Result";
				break;
			case 16:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "NormalRange";
				break;
			case 17:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Risk";
				break;
			case 18:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "RiskText";
				break;
			case 19:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "HighValue";
				break;
			case 20:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "LowValue";
				break;
			case 21:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Commnet";
				break;
			case 22:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "DepartmentID";
				break;
			case 23:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "DepartmentName";
				break;
			case 24:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "DepartmentComment";
				break;
			case 25:
				// Declared BOOLEAN_CLASS to match the boxed Boolean that getProperty returns at
				// index 25.
				arg2.type = PropertyInfo.BOOLEAN_CLASS;
				arg2.name = "HaveHistoryGraph";
				break;
			case 26:
				// Declared as a string to match the enum's toString text returned at index 26.
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "TypeOfTest";
				break;
		}		
	}

	/**
	 * Returns no text content; the object is carried only by its properties.
	 */
	@Override
	public String getInnerText() {
		return null;
	}

	/**
	 * Ignores any inner text it is given.
	 */
	@Override
	public void setInnerText(String txt) {	}
}
