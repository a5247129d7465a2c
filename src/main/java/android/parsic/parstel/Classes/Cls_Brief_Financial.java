package android.parsic.parstel.Classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Money summary of the control panel (MyBriefFinancial): income, discount, deficit and cash,
 * and the number of cashiers.
 */
public class Cls_Brief_Financial {
    public double income;
    public double discount;
    public double deficit;
    public double cash;
    public int countOfCashier;

    /**
     * Reads Income, Discount, Deficit, Cash and CountOfCashier. An absent element leaves 0; a null
     * soapObject gives an all-zero instance.
     */
    public Cls_Brief_Financial(SoapObject soapObject) {
        if (soapObject == null)
            return;
        income = ReadDouble(soapObject, "Income");
        discount = ReadDouble(soapObject, "Discount");
        deficit = ReadDouble(soapObject, "Deficit");
        cash = ReadDouble(soapObject, "Cash");
        countOfCashier = ReadInt(soapObject, "CountOfCashier");
    }

    /** Number text of a child element, or 0 when it is absent. */
    private static double ReadDouble(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        // Text that is not a decimal number throws NumberFormatException instead of giving 0, so
        // one bad element fails the whole constructor.
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return Double.parseDouble(obj.toString());
        // A boxed number is widened to double. Any other type, such as a nested element, gives 0.
        return obj instanceof Number ? ((Number) obj).doubleValue() : 0;
    }

    /** Integer text of a child element, or 0 when it is absent. */
    private static int ReadInt(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        // The text must be a whole number such as "3". Text like "3.0" or empty text throws
        // NumberFormatException, which fails the whole constructor.
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return Integer.parseInt(obj.toString());
        return obj instanceof Number ? (int) obj : 0;
    }
}
