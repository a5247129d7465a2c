/*
 * Holds income totals for one organization: a name plus four int amounts. They are read from a
 * SOAP element by key and written back through ksoap2 by index 0 to 4. The constructor and
 * getPropertyInfo use the same key strings. getProperty, getPropertyInfo and getPropertyCount must
 * keep the same order and count.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_IncomeByOrganization implements KvmSerializable {

	public String str_OrganizationName;
	public int Int_TotalAdmitValue;
	public int Int_TotalPatientPayment;
	public int Int_LastReminder;
	public int Int_TotalDiscountValue;

	public Cls_IncomeByOrganization() {
	}

	public Cls_IncomeByOrganization(SoapObject inObj) {
		// A null element gives an object with a null name and all totals at 0.
		if (inObj == null)
			return;
		Object property;
		SoapPrimitive j;

		// This key starts with a lowercase "str", unlike the Int_ keys below. getPropertyInfo uses
		// the same spelling, so both must change together.
		if (inObj.hasProperty("str_OrganizationName")) {
			property = inObj.getProperty("str_OrganizationName");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				str_OrganizationName = j.toString();
			} else if (property != null && property instanceof String) {
				str_OrganizationName = (String) property;
			}
		}
		if (inObj.hasProperty("Int_TotalAdmitValue")) {
			property = inObj.getProperty("Int_TotalAdmitValue");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				// Needs whole-number text: "250000" gives 250000. Decimal text or a value beyond
				// the int range throws NumberFormatException and stops the remaining totals from
				// being read.
				Int_TotalAdmitValue = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_TotalAdmitValue = (Integer) property;
			}
		}

		// Each total is looked up on its own, so a missing key leaves only that total at 0.
		if (inObj.hasProperty("Int_TotalPatientPayment")) {
			property = inObj.getProperty("Int_TotalPatientPayment");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_TotalPatientPayment = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_TotalPatientPayment = (Integer) property;
			}
		}
		if (inObj.hasProperty("Int_LastReminder")) {
			property = inObj.getProperty("Int_LastReminder");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_LastReminder = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_LastReminder = (Integer) property;
			}
		}
		if (inObj.hasProperty("Int_TotalDiscountValue")) {
			property = inObj.getProperty("Int_TotalDiscountValue");
			if (property != null
					&& property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				Int_TotalDiscountValue = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				Int_TotalDiscountValue = (Integer) property;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Returns the name first and then the four totals, in the order that getPropertyInfo names
		// them. Indexes outside 0 to 4 give null.
		switch (arg0) {
			case 0:
				return str_OrganizationName;

			case 1:
				return Int_TotalAdmitValue;

			case 2:
				return Int_TotalPatientPayment;

			case 3:
				return Int_LastReminder;
			case 4:
				return Int_TotalDiscountValue;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Equals the number of cases in both switches.
		return 5;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// An index outside 0 to 4 leaves arg2 unchanged.
		switch (arg0) {
			case 0:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "str_OrganizationName";
				break;
			case 1:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_TotalAdmitValue";
				break;
			case 2:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_TotalPatientPayment";
				break;
			case 3:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_LastReminder";
				break;
			case 4:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_TotalDiscountValue";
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
