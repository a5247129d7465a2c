/*
 * Holds one row of admission and payment figures received over SOAP and hands the same values back
 * to the ksoap2 serializer. The SoapObject constructor copies each named property into its field.
 * A field keeps its Java default when its key is absent or its value is null. For writing,
 * getPropertyCount, getProperty and getPropertyInfo describe the same eleven values by index 0 to
 * 10, so the three must stay in step. A field added to one of them but not the others is skipped,
 * written without a name, or written as null.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_FinancialPatientList implements KvmSerializable {

	public int Prk_AdmitID;
	public String Str_AdmitID;
	public int App;
	public String Str_PatientFullName;
	public String Str_AdmitDate;
	public int Int_TotalAdmitValue;
	public int Int_TotalPatientPayment;
	public int Int_LastReminder;
	public int Int_TotalDiscountValue;
	public String Str_DiscountImplementDate;
	public String Str_DiscountImplementerName;

	public Cls_FinancialPatientList() {
	}

	/**
	 * Builds the object from a response element. A null input returns at once and gives the same
	 * all-default object as the no-argument constructor.
	 */
	public Cls_FinancialPatientList(SoapObject inObj) {
		if (inObj == null)
			return;
		Object property;
		SoapPrimitive j;
		if (inObj.hasProperty("Prk_AdmitID")) {
			property = inObj.getProperty("Prk_AdmitID");
			// The test uses exact class equality, so only a plain SoapPrimitive takes this branch
			// and has its text parsed. An already-typed value falls through to the instanceof
			// branch.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				// Integer.parseInt needs whole-number text: "1500" becomes 1500, while "12.5" or
				// text beyond the int range throws NumberFormatException and ends the constructor
				// before the later keys are read.
				Prk_AdmitID = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Prk_AdmitID = (Integer) property;
			}
		}
		if (inObj.hasProperty("Str_AdmitID")) {
			property = inObj.getProperty("Str_AdmitID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				// String properties take the primitive's text as it is, with no trimming or
				// parsing.
				Str_AdmitID = j.toString();
			} else if (property != null && property instanceof String) {
				Str_AdmitID = (String) property;
			}
		}
		if (inObj.hasProperty("App")) {
			property = inObj.getProperty("App");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				App = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				App = (Integer) property;
			}
		}
		if (inObj.hasProperty("Str_PatientFullName")) {
			property = inObj.getProperty("Str_PatientFullName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Str_PatientFullName = j.toString();
			} else if (property != null && property instanceof String) {
				Str_PatientFullName = (String) property;
			}
		}
		if (inObj.hasProperty("Str_AdmitDate")) {
			property = inObj.getProperty("Str_AdmitDate");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Str_AdmitDate = j.toString();
			} else if (property != null && property instanceof String) {
				Str_AdmitDate = (String) property;
			}
		}
		// The amount fields from here on use the same int parsing, so a value above 2147483647 in
		// any of them fails the whole constructor.
		if (inObj.hasProperty("Int_TotalAdmitValue")) {
			property = inObj.getProperty("Int_TotalAdmitValue");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_TotalAdmitValue = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_TotalAdmitValue = (Integer) property;
			}
		}

		if (inObj.hasProperty("Int_TotalPatientPayment")) {
			property = inObj.getProperty("Int_TotalPatientPayment");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_TotalPatientPayment = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_TotalPatientPayment = (Integer) property;
			}
		}
		if (inObj.hasProperty("Int_LastReminder")) {
			property = inObj.getProperty("Int_LastReminder");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_LastReminder = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_LastReminder = (Integer) property;
			}
		}
		if (inObj.hasProperty("Int_TotalDiscountValue")) {
			property = inObj.getProperty("Int_TotalDiscountValue");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_TotalDiscountValue = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_TotalDiscountValue = (Integer) property;
			}
		}
		if (inObj.hasProperty("Str_DiscountImplementDate")) {
			property = inObj.getProperty("Str_DiscountImplementDate");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Str_DiscountImplementDate = j.toString();
			} else if (property != null && property instanceof String) {
				Str_DiscountImplementDate = (String) property;
			}
		}
		if (inObj.hasProperty("Str_DiscountImplementerName")) {
			property = inObj.getProperty("Str_DiscountImplementerName");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Str_DiscountImplementerName = j.toString();
			} else if (property != null && property instanceof String) {
				Str_DiscountImplementerName = (String) property;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Maps an index to the value written at that position. The order must match the names that
		// getPropertyInfo sets for the same index.
		switch (arg0) {
			case 0:
				// Int fields are returned autoboxed as Integer, which fits the INTEGER_CLASS type
				// declared for the index.
				return Prk_AdmitID;
			case 1:
				return Str_AdmitID;
			case 2:
				return App;
			case 3:
				return Str_PatientFullName;
			case 4:
				return Str_AdmitDate;
			case 5:
				return Int_TotalAdmitValue;
			case 6:
				return Int_TotalPatientPayment;
			case 7:
				return Int_LastReminder;
			case 8:
				return Int_TotalDiscountValue;
			case 9:
				return Str_DiscountImplementDate;
			case 10:
				return Str_DiscountImplementerName;
		}
		// Indexes outside 0 to 10 give null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in both switches, because ksoap2 asks for indexes 0 up to
		// one less than this count.
		return 11;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// Fills in the element name and declared type for one index. The names are the same keys
		// the constructor reads, so a renamed key must change in both places.
		switch (arg0) {
			case 0:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Prk_AdmitID";
				break;
			case 1:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_AdmitID";
				break;
			case 2:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "App";
				break;
			case 3:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_PatientFullName";
				break;
			case 4:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_AdmitDate";
				break;
			case 5:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_TotalAdmitValue";
				break;
			case 6:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_TotalPatientPayment";
				break;
			case 7:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_LastReminder";
				break;
			case 8:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_TotalDiscountValue";
				break;
			case 9:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_DiscountImplementDate";
				break;
			case 10:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_DiscountImplementerName";
				// An index outside 0 to 10 leaves arg2 unchanged.
				break;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String s) {

	}
}
