/*
 * Groups four product lists from a service response, each wrapped in a
 * Vector_Warehouse_Productlist built from the matching child SoapObject. The constructor sets a
 * list only when its named property is present, leaving it null otherwise. The KvmSerializable
 * methods expose the same four lists by index 0 to 3, each declared as a vector.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Vectors.Vector_Warehouse_Productlist;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Cls_Warehouse implements KvmSerializable {

	public Vector_Warehouse_Productlist myExpiringItem;
	public Vector_Warehouse_Productlist myExpiredItem;
	public Vector_Warehouse_Productlist myDueDateItem;
	public Vector_Warehouse_Productlist myImportExportItem;
	
	public Cls_Warehouse()
	{
		
	}
	
	public Cls_Warehouse(SoapObject CurrSoup)
	{
        // A null response leaves all four lists null, the same as the no-argument constructor.
        if(CurrSoup != null)
        {
        	if(CurrSoup.hasProperty("MyExpiringItem"))
        	{
        		// The child is cast directly to SoapObject with no null or type check before it
        		// reaches the list constructor; a value of any other class throws
        		// ClassCastException.
        		SoapObject n = (SoapObject) CurrSoup.getProperty("MyExpiringItem");
        		myExpiringItem = new Vector_Warehouse_Productlist(n);
        	}
        	
        	if(CurrSoup.hasProperty("MyExpiredItem"))
        	{
        		SoapObject n = (SoapObject) CurrSoup.getProperty("MyExpiredItem");
        		myExpiredItem = new Vector_Warehouse_Productlist(n);
        	}
        	
        	if(CurrSoup.hasProperty("MyDueDateItem"))
        	{
        		SoapObject n = (SoapObject) CurrSoup.getProperty("MyDueDateItem");
        		myDueDateItem = new Vector_Warehouse_Productlist(n);
        	}
        	
        	if(CurrSoup.hasProperty("MyImportExportItem"))
        	{
        		SoapObject n = (SoapObject) CurrSoup.getProperty("MyImportExportItem");
        		myImportExportItem = new Vector_Warehouse_Productlist(n);
        	}
        }
	}
	
	@Override
	public Object getProperty(int arg0) {
		switch(arg0)
		{
			case 0:
				// Returns the list object itself, or null when the response lacked it.
				return myExpiringItem;
			case 1:
				return myExpiredItem;
			case 2:
				return myDueDateItem;
			case 3:
				return myImportExportItem;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the four cases in both switches.
		return 4;
	}

	/**
	 * Ignores indexed writes, so the lists are set only by the constructor or by direct
	 * assignment.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		switch(arg0)
		{
			case 0:
				// VECTOR_CLASS matches getProperty returning list objects at these indices.
				arg2.type = PropertyInfo.VECTOR_CLASS;
				arg2.name = "MyExpiringItem";
				break;
			case 1:
				arg2.type = PropertyInfo.VECTOR_CLASS;
				arg2.name = "MyExpiredItem";
				break;
			case 2:
				arg2.type = PropertyInfo.VECTOR_CLASS;
				arg2.name = "MyDueDateItem";
				break;
			case 3:
				arg2.type = PropertyInfo.VECTOR_CLASS;
				arg2.name = "MyImportExportItem";
				break;
		}		
	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String txt) {}
}
