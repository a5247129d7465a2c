package android.parsic.parstel.Classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One income line of the financial report: its title and its amount.
 */
public class Cls_Income {

    public String title;
    /**
     * long holds amounts above 2147483647, the largest int.
     */
    public long value;

    /**
     * Reads Title and Value (integer text). Absent elements leave null and 0.
     */
    public Cls_Income(SoapObject so) {
        if (so == null)
            return;

        if (so.hasProperty("Title")) {
            Object obj = so.getProperty("Title");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                title = obj.toString();
            else if (obj instanceof String)
                title = (String) obj;
        }

        if (so.hasProperty("Value")) {
            Object obj = so.getProperty("Value");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                value = Long.parseLong(obj.toString());
            else if (obj instanceof Number)
                value = ((Number) obj).longValue();
        }
    }
}
