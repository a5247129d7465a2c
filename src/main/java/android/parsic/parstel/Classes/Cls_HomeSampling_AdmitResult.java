/*
 * Maps the result of a home-sampling admission call: a numeric admit ID, a text admit ID, an
 * application value and a message. The values are read from a SoapObject by name and exposed to
 * ksoap2 by index 0 to 3 in the same order. Missing keys leave the int at 0 and the other fields
 * null.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_HomeSampling_AdmitResult implements KvmSerializable {

	public int int_AdmitID;
	public String str_AdmitID;
	public Cls_PublicEnums._Application app;
	public String str_Message;

	public Cls_HomeSampling_AdmitResult() {

	}

	// SOAP INITIALIZING
	public Cls_HomeSampling_AdmitResult(SoapObject inObj) {
		// A null input returns immediately and leaves all fields at their defaults.
		if (inObj == null)
			return;
		Object property;
		SoapPrimitive j;

		if (inObj.hasProperty("Int_AdmitID")) {
			property = inObj.getProperty("Int_AdmitID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				// Integer.parseInt turns "42" into 42. Non-integer text throws
				// NumberFormatException, so Str_AdmitID, App and Str_Message are never read.
				int_AdmitID = Integer.parseInt(j.toString());
			} else if (property != null && property instanceof Number) {
				int_AdmitID = (Integer) property;
			}
		}

		if (inObj.hasProperty("Str_AdmitID")) {
			property = inObj.getProperty("Str_AdmitID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				str_AdmitID = j.toString();
			} else if (property != null && property instanceof String) {
				str_AdmitID = (String) property;
			}
		}

		if (inObj.hasProperty("App")) {
			property = inObj.getProperty("App");
			// App is read only from a SoapPrimitive and converted by _Application.fromString.
			// Other property types leave app null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;

				app = Cls_PublicEnums._Application.fromString(j.toString());
			}
		}
		if (inObj.hasProperty("Str_Message")) {
			property = inObj.getProperty("Str_Message");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				j = (SoapPrimitive) property;
				str_Message = j.toString();
			} else if (property != null && property instanceof String) {
				str_Message = (String) property;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		switch (arg0) {
			case 0:
				return int_AdmitID;
			case 1:
				return str_AdmitID;
			case 2:
				// Goes out as nil if app was not filled from the response.
				return app == null ? null : app.toString();
			case 3:
				return str_Message;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Has to match the four cases in getProperty and in getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
			case 0:
				arg2.type = PropertyInfo.INTEGER_CLASS;
				arg2.name = "Int_AdmitID";
				break;
			case 1:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_AdmitID";
				break;
			case 2:
				arg2.type = PropertyInfo.STRING_CLASS;
				// Declared as a string because getProperty writes app's toString text.
				arg2.name = "App";
				break;
			case 3:
				arg2.type = PropertyInfo.STRING_CLASS;
				arg2.name = "Str_Message";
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
