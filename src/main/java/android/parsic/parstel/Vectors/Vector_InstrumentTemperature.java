package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_InstrumentTemperature;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Temperature sensors with their last readings.
 */
public class Vector_InstrumentTemperature extends Vector<Cls_InstrumentTemperature> {

    public Vector_InstrumentTemperature() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_InstrumentTemperature(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Children that are plain values rather than elements are skipped, so the list can
            // hold fewer items than the property count.
            if (child instanceof SoapObject)
                this.add(new Cls_InstrumentTemperature((SoapObject) child));
        }
    }
}
