package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_InstrumentTemperature;
import android.parsic.parstel.Classes.Cls_Temperature;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Temperature groups (tabs) of the sensor screen, built on the client from the sensor list.
 */
public class Vector_Temperature extends Vector<Cls_Temperature> {

    /**
     * The entry at index 0 is always "همه" (all sensors). After it comes one entry per distinct
     * tempName, in the order each name first appears in MySensors; names are compared with equals
     * and the entry keeps the first sensor's String. For example, names A,B,A give [همه,A,B].
     */
    public Vector_Temperature(Vector_InstrumentTemperature MySensors) {
        ArrayList<String> MyNames = new ArrayList<String>();

        // "همه" is never added to MyNames, so a sensor whose tempName is "همه" still gets a second
        // entry of its own.
        Cls_Temperature t = new Cls_Temperature();
        t.temperatureName = "همه";
        this.add(t);

        for (Cls_InstrumentTemperature s : MySensors) {
            // A null tempName is kept as well: ArrayList.contains matches null, so all sensors
            // without a name share one entry.
            if (!MyNames.contains(s.tempName)) {
                MyNames.add(s.tempName);
                t = new Cls_Temperature();
                t.temperatureName = s.tempName;
                this.add(t);
            }
        }
    }
}
