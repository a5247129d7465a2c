/*
 * Turns one product entry from a ksoap2 SOAP response into a plain object and exposes the same six
 * fields back to ksoap2 for serialization. The SoapObject constructor fills each field from the
 * property of matching name when it is present, accepting either a SoapPrimitive, whose text is
 * parsed, or an already typed value. getProperty and getPropertyInfo share one index order (ID,
 * Name, Amount, Value, Description, Action), and getPropertyCount bounds that order at six.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_Warehouse_Productlist implements KvmSerializable
{

	public int iD;
	public String name;
	public int amount;
	public double value;
	public String description;
	public Cls_PublicEnums.actionstate action;


	public Cls_Warehouse_Productlist()
	{
	}


	/**
	 * Each field stays at its default (0, 0.0 or null) when its property is absent, null or of
	 * another type. Numeric text is parsed with Integer.parseInt or Double.parseDouble, so "12"
	 * becomes 12, while non-numeric text throws NumberFormatException out of the constructor.
	 */
	public Cls_Warehouse_Productlist(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("ID"))
		{
			Object obj = soapObject.getProperty("ID");
			// The exact class comparison means only a SoapPrimitive itself, not a subclass, takes
			// the text-parsing branch.
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				iD = Integer.parseInt(j.toString());
			}else if (obj!= null && obj instanceof Number){
				iD = (int) obj;
			}

		}
		if (soapObject.hasProperty("Name"))
		{
			Object obj = soapObject.getProperty("Name");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				name = j.toString();
			}else if (obj!= null && obj instanceof String){
				name = (String) obj;
			}

		}
		if (soapObject.hasProperty("Amount"))
		{
			Object obj = soapObject.getProperty("Amount");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				amount = Integer.parseInt(j.toString());
			}else if (obj!= null && obj instanceof Number){
				amount = (int) obj;
			}

		}
		if (soapObject.hasProperty("Value"))
		{
			Object obj = soapObject.getProperty("Value");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				value = Double.parseDouble(j.toString());
			}else if (obj!= null && obj instanceof Number){
				// doubleValue accepts any Number subtype, so an Integer 5 arrives as 5.0.
				value = ((Number) obj).doubleValue();
			}

		}
		if (soapObject.hasProperty("Description"))
		{
			Object obj = soapObject.getProperty("Description");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				description = j.toString();
			}else if (obj!= null && obj instanceof String){
				description = (String) obj;
			}

		}
		// Action is read only from a SoapPrimitive; its text goes through actionstate.fromString,
		// and any other value type leaves action null.
		if (soapObject.hasProperty("Action"))
		{
			Object obj = soapObject.getProperty("Action");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				action = Cls_PublicEnums.actionstate.fromString(j.toString());
			}

		}
	}

	/**
	 * Indexes must follow the same order as getPropertyInfo, because ksoap2 pairs the value at
	 * index i with the name and type declared for i. The int and double fields are autoboxed,
	 * action is sent as its toString text or null, and any index outside 0 to 5 yields null.
	 */
	public Object getProperty(int arg0) {
		switch(arg0){
			case 0:
				return iD;
			case 1:
				return name;
			case 2:
				return amount;
			case 3:
				return value;
			case 4:
				return description;
			case 5:
				return action == null ? null : action.toString();
		}
		return null;
	}




	public int getPropertyCount() {
		// This count has to match the cases in getProperty and getPropertyInfo, since the
		// serializer asks for indexes 0 through count minus 1.
		return 6;
	}

	/**
	 * These names are the same keys the SoapObject constructor reads, so outgoing and incoming
	 * entries use one vocabulary.
	 */
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ID";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Name";
				break;
			case 2:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Amount";
				break;
			case 3:
				info.type = Double.class;
				info.name = "Value";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Description";
				break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Action";
				break;

		}
	}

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
