/*
 * Converts a pre-admission test record between a ksoap2 SoapObject and plain public fields, in
 * both directions. The SoapObject constructor reads each named property that is present, taking
 * either a SoapPrimitive, whose text is parsed, or an already-typed value; a property that is
 * missing or null leaves its field at the Java default. For outgoing calls ksoap2 asks
 * getPropertyCount for the number of properties, then getPropertyInfo and getProperty for each
 * index from 0 to 10. Those three methods must therefore agree on index order, name and type.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_PreAdmitTest implements KvmSerializable
{

	//region Properties
	public int tesID;
	/**
	 * Read from the App property's text through fromString and sent back through toString, so a
	 * value survives a round trip only if fromString accepts what toString produces; stays null
	 * when App is missing or not a SoapPrimitive.
	 */
	public Cls_PublicEnums._Application app;
	public int sampleID;
	public int emergency;
	public int emergencyDay;
	public int emergencyHour;
	public String internalTestNum;
	public String testSpecialName;
	public int freePrice;
	public int insurancePrice;
	public boolean reportedToInsurance;

	//endregion

	//region Default Methods
	public Cls_PreAdmitTest()
	{
	}

	/**
	 * Fills fields from a response object one property at a time; each block is independent, so a
	 * missing name skips only that field and the others still load.
	 */
	public Cls_PreAdmitTest(SoapObject soapObject)
	{

		// A null argument gives the same result as the no-argument constructor: ints 0, strings
		// and app null, reportedToInsurance false.
		if (soapObject == null) return;

		if (soapObject.hasProperty("TesID"))
		{
			Object obj = soapObject.getProperty("TesID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// The primitive's text is parsed, so text such as "42" gives 42, while non-numeric
				// text makes Integer.parseInt throw NumberFormatException out of the constructor.
				tesID = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				tesID = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("App"))
		{
			Object obj = soapObject.getProperty("App");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// Unlike the numeric fields there is no branch for an already-typed value, so only
				// a SoapPrimitive can set app.
				app = Cls_PublicEnums._Application.fromString(j.toString());

			}
		}

		if (soapObject.hasProperty("SampleID"))
		{
			Object obj = soapObject.getProperty("SampleID");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				sampleID = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				sampleID = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("Emergency"))
		{
			Object obj = soapObject.getProperty("Emergency");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				emergency = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				emergency = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("EmergencyDay"))
		{
			Object obj = soapObject.getProperty("EmergencyDay");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				emergencyDay = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				emergencyDay = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("EmergencyHour"))
		{
			Object obj = soapObject.getProperty("EmergencyHour");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				emergencyHour = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				emergencyHour = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("InternalTestNum"))
		{
			Object obj = soapObject.getProperty("InternalTestNum");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// Strings accept either a SoapPrimitive, copied via toString, or a plain String;
				// any other value type leaves the field null.
				internalTestNum = j.toString();

			}
			else if (obj != null && obj instanceof String)
			{
				internalTestNum = (String) obj;

			}
		}

		if (soapObject.hasProperty("TestSpecialName"))
		{
			Object obj = soapObject.getProperty("TestSpecialName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				testSpecialName = j.toString();

			}
			else if (obj != null && obj instanceof String)
			{
				testSpecialName = (String) obj;

			}
		}

		if (soapObject.hasProperty("FreePrice"))
		{
			Object obj = soapObject.getProperty("FreePrice");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				freePrice = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				freePrice = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("InsurancePrice"))
		{
			Object obj = soapObject.getProperty("InsurancePrice");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				insurancePrice = Integer.parseInt(j.toString());

			}
			else if (obj != null && obj instanceof Number)
			{
				insurancePrice = (Integer) obj;

			}
		}

		if (soapObject.hasProperty("ReportedToInsurance"))
		{
			Object obj = soapObject.getProperty("ReportedToInsurance");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) obj;
				// Boolean.parseBoolean yields true only for the text "true" in any letter case, so
				// "True" gives true while "1" or "yes" gives false, without an exception.
				reportedToInsurance = Boolean.parseBoolean(j.toString());

			}
			else if (obj != null && obj instanceof Boolean)
			{
				reportedToInsurance = (Boolean) obj;

			}
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}


	@Override
	public Object getProperty(int arg0)
	{
		// Each index matches the same case in getPropertyInfo; for example index 8 returns
		// freePrice, which getPropertyInfo names FreePrice with integer type.
		switch (arg0)
		{
			case 0:
			{
				return tesID;
			}
			case 1:
			{
				// The enum goes out as its string form to match the STRING_CLASS type declared for
				// index 1; an unset app goes out as nil.
				return app == null ? null : app.toString();
			}
			case 2:
			{
				return sampleID;
			}
			case 3:
			{
				return emergency;
			}
			case 4:
			{
				return emergencyDay;
			}
			case 5:
			{
				return emergencyHour;
			}
			case 6:
			{
				return internalTestNum;
			}
			case 7:
			{
				return testSpecialName;
			}
			case 8:
			{
				return freePrice;
			}
			case 9:
			{
				return insurancePrice;
			}
			case 10:
			{
				return reportedToInsurance;
			}
		}
		// Indexes outside 0 to 10 return null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo; adding a field means
		// a new index after 10 in all three methods.
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
	{
		// An index outside 0 to 10 leaves info untouched.
		switch (index)
		{
			case 0:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "TesID";
				break;
			}
			case 1:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "App";
				break;
			}
			case 2:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "SampleID";
				break;
			}
			case 3:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Emergency";
				break;
			}
			case 4:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "EmergencyDay";
				break;
			}
			case 5:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "EmergencyHour";
				break;
			}
			case 6:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "InternalTestNum";
				break;
			}
			case 7:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "TestSpecialName";
				break;
			}
			case 8:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "FreePrice";
				break;
			}
			case 9:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "InsurancePrice";
				break;
			}
			case 10:
			{
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "ReportedToInsurance";
				break;
			}
		}
	}

	@Override
	public String getInnerText()
	{
		// No text content; all data travels as the indexed properties.
		return null;
	}

	@Override
	public void setInnerText(String s)
	{

	}

	//endregion

}
