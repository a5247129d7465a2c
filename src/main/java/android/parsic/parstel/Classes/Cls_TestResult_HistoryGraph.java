/*
 * Holds one point of a test's result history (test id and name, a numeric result and its date) and
 * maps it to and from KSOAP2 objects. The SoapObject constructor parses each of the four named
 * properties when present, leaving 0, null or 0.0 otherwise. getPropertyCount, getPropertyInfo and
 * getProperty describe the same four fields by index 0 to 3 for serialization.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_TestResult_HistoryGraph implements KvmSerializable {

	public int			testID; 
	public String		testName;
	public double		result;
	public String		resultDate;
	
	public Cls_TestResult_HistoryGraph()
	{}
	
	public Cls_TestResult_HistoryGraph(SoapObject CurrSoup)
	{
		if (CurrSoup != null) {

			if (CurrSoup.hasProperty("TestID")) {
				Object property = CurrSoup.getProperty("TestID");
				if (property != null) {
					if (property.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) property;
						testID = Integer.parseInt(j.toString());
					} else if (property instanceof Number) {
						testID = (Integer) property;
					}
				}
			}

			if (CurrSoup.hasProperty("TestName")) {
				Object property = CurrSoup.getProperty("TestName");
				if (property != null) {
					if (property.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) property;
						testName = j.toString();
					} else if (property instanceof String) {
						testName = (String) property;
					}
				}
			}

			if (CurrSoup.hasProperty("Result")) {
				Object property = CurrSoup.getProperty("Result");
				if (property != null) {
					if (property.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) property;
						// Text such as "5.4" gives 5.4; non-numeric text throws
						// NumberFormatException out of the constructor.
						result = Double.parseDouble(j.toString());
					} else if (property instanceof Number) {
						// Any boxed Number is accepted and widened with doubleValue, so an Integer
						// 5 becomes 5.0.
						result = ((Number) property).doubleValue();
					}
				}
			}

			if (CurrSoup.hasProperty("ResultDate")) {
				Object property = CurrSoup.getProperty("ResultDate");
				if (property != null) {
					if (property.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) property;
						// The date is kept as raw text; no parsing or format check is done.
						resultDate = j.toString();
					} else if (property instanceof String) {
						resultDate = (String) property;
					}
				}
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		
		switch(arg0)
		{
		case 0:
			return testID;
		case 1:
			return testName;
		case 2:
			// The double autoboxes to Double, matching the Double.class type declared for index 2.
			return result;
		case 3:
			return resultDate;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	/**
	 * Ignores indexed writes; fields are filled only by the constructor or by direct assignment.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) { }

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) 
	{
		switch(arg0)
		{
		case 0:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "TestID";
			break;
		case 1:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "TestName";
			break;
		case 2:
			// Uses Double.class directly, since this index carries a floating-point value rather
			// than an int or string.
			arg2.type = Double.class;
			arg2.name = "Result";
			break;
		case 3:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ResultDate";
			break;
		}		
	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String txt) { }

}
