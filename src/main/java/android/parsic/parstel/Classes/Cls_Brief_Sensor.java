package android.parsic.parstel.Classes;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Temperature sensor summary of the control panel (MyBriefInstrumentTemperature): installed,
 * active and failed sensors.
 */
public class Cls_Brief_Sensor {
    public int allSensorCount;
    public int activeSensorCount;
    public int crashSensorCount;

    /**
     * Reads AllSensorCount, ActiveSensorCount and CrashSensorCount. An absent element leaves 0; a
     * null soapObject gives an all-zero instance.
     */
    public Cls_Brief_Sensor(SoapObject soapObject) {
        if (soapObject == null)
            return;
        allSensorCount = ReadInt(soapObject, "AllSensorCount");
        activeSensorCount = ReadInt(soapObject, "ActiveSensorCount");
        crashSensorCount = ReadInt(soapObject, "CrashSensorCount");
    }

    /** Integer text of a child element, or 0 when it is absent. */
    private static int ReadInt(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        // The text must be a whole number such as "7". Text like "7.0" or empty text throws
        // NumberFormatException, which fails the whole constructor.
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return Integer.parseInt(obj.toString());
        // Any type other than a primitive or a number gives 0.
        return obj instanceof Number ? (int) obj : 0;
    }
}
