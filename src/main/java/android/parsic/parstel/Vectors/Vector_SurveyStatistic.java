package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_SurveyStatistic;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Survey questions with their vote counts.
 */
public class Vector_SurveyStatistic extends Vector<Cls_SurveyStatistic> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_SurveyStatistic(SoapObject so) {
        if (so == null)
            return;
        // Item order follows the order of the child elements.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // A plain value among the children is skipped, not turned into an item.
            if (child instanceof SoapObject)
                this.add(new Cls_SurveyStatistic((SoapObject) child));
        }
    }
}
