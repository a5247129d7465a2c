/*
 * Holds one cashier session record and maps it to and from ksoap2 SOAP data. The SoapObject
 * constructor copies each named property that is present into the matching field. It accepts
 * either a SoapPrimitive, whose text is parsed, or a value that already has the right type. Absent
 * or null properties leave the field defaults: 0 for numbers and null for strings. For
 * serialization, getPropertyCount, getPropertyInfo and getProperty describe the same ten fields
 * under the same indexes 0 to 9, so the three must be changed together.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_Cashier implements KvmSerializable  {
	public int cashid;
    public String cashiername;
    public String opentime;
    public String closetime;
    public String status;
    /**
     * The amounts are primitive longs that default to 0, so an amount missing from the SOAP data
     * reads as zero, never as null.
     */
    public long cashamount=0;
    public long creaditamount=0;
    public long expense=0;
    public long deliverytobilling=0;
    public long deficit=0;
    
	public Cls_Cashier()
	{
    	
	}
	
	/**
	 * A null input returns at once and gives the same all-default object as the no-argument
	 * constructor.
	 */
	public Cls_Cashier(SoapObject pc)
    {
    	if (pc== null)
            return;

        if (pc.hasProperty("cashid"))
        {
            Object obj = pc.getProperty("cashid");
            // This is an exact class check, so only a SoapPrimitive itself takes the parse branch.
            // Text such as "42" becomes 42, while non-numeric text makes Integer.parseInt throw
            // NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                cashid= Integer.parseInt(j.toString());
            }else if (obj!= null && obj instanceof Number){
            	cashid = (Integer) obj;
            }
        }

        if (pc.hasProperty("cashiername"))
        {
            Object obj = pc.getProperty("cashiername");
            // String fields keep the SoapPrimitive's text as it is. For any other value that is
            // not a String, the field stays null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                cashiername= j.toString();
            }else if (obj!= null && obj instanceof String){
            	cashiername = (String) obj;
            }
        }
        
        if (pc.hasProperty("opentime"))
        {
            Object obj = pc.getProperty("opentime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                opentime= j.toString();
            }else if (obj!= null && obj instanceof String){
            	opentime = (String) obj;
            }
        }
        
        if (pc.hasProperty("closetime"))
        {
            Object obj = pc.getProperty("closetime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                closetime= j.toString();
            }else if (obj!= null && obj instanceof String){
            	closetime = (String) obj;
            }
        }
        
        if (pc.hasProperty("status"))
        {
            Object obj = pc.getProperty("status");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                status= j.toString();
            }else if (obj!= null && obj instanceof String){
            	status = (String) obj;
            }
        }
        
        if (pc.hasProperty("cashamount"))
        {
            Object obj = pc.getProperty("cashamount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // For example, a SoapPrimitive with text "1500" sets cashamount to 1500. Text with
                // a decimal point, such as "1500.5", makes Long.parseLong throw.
                cashamount= Long.parseLong(j.toString());
            }else if (obj!= null && obj instanceof Number){
            	// Any Number (Integer, Long, ...) is taken as a long.
            	cashamount = ((Number) obj).longValue();
            }
        }
        // The remaining amount fields follow the same two-branch pattern as cashamount.
        if (pc.hasProperty("creaditamount"))
        {
            Object obj = pc.getProperty("creaditamount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                creaditamount= Long.parseLong(j.toString());
            }else if (obj!= null && obj instanceof Number){
            	creaditamount = ((Number) obj).longValue();
            }
        }
        if (pc.hasProperty("expense"))
        {
            Object obj = pc.getProperty("expense");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                expense= Long.parseLong(j.toString());
            }else if (obj!= null && obj instanceof Number){
            	expense = ((Number) obj).longValue();
            }
        }
        if (pc.hasProperty("deliverytobilling"))
        {
            Object obj = pc.getProperty("deliverytobilling");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                deliverytobilling= Long.parseLong(j.toString());
            }else if (obj!= null && obj instanceof Number){
            	deliverytobilling = ((Number) obj).longValue();
            }
        }
        if (pc.hasProperty("deficit"))
        {
            Object obj = pc.getProperty("deficit");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                deficit= Long.parseLong(j.toString());
            }else if (obj!= null && obj instanceof Number){
            	deficit = ((Number) obj).longValue();
            }
        }
        
    }

    @Override
    public Object getProperty(int arg0) {
    	 // The index order must match getPropertyInfo. For example, index 5 returns cashamount
    	 // boxed as a Long, which getPropertyInfo names cashamount with type Long. An index
    	 // outside 0 to 9 returns null.
    	 switch (arg0) {
         case 0:
             return cashid;
         case 1:
             return cashiername;
         case 2:
             return opentime;
         case 3:
             return closetime;
         case 4:
             return status;
         case 5:
             return cashamount;
         case 6:
             return creaditamount;
         case 7:
             return expense;
         case 8:
             return deliverytobilling;
         case 9:
             return deficit;
         
     }
     return null;
   }

	@Override
	public int getPropertyCount() {
		// This must equal the number of cases handled in getProperty and getPropertyInfo.
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Sets the name and type that ksoap2 uses for the field at this index. For an index
		// outside 0 to 9, info is left unchanged. The amount fields use Long.class instead of a
		// PropertyInfo constant.
		switch(index)
        {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "cashid";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "cashiername";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "opentime";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "closetime";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "status";
                break;
            case 5:
                info.type = Long.class;
                info.name = "cashamount";
                break;
            case 6:
            	info.type = Long.class;
                info.name = "creaditamount";
                break;
            case 7:
            	info.type = Long.class;
                info.name = "expense";
                break;
            case 8:
            	info.type = Long.class;
                info.name = "deliverytobilling";
                break;
            case 9:
            	info.type = Long.class;
                info.name = "deficit";
                break;
        }
	}

	/**
	 * Ignores its arguments, so the fields are filled only by the SoapObject constructor.
	 */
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
