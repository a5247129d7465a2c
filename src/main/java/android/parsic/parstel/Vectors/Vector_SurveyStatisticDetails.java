package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_SurveyStatisticDetails;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Answers of one survey question (MyStatisticDetails of Cls_SurveyStatistic).
 */
public class Vector_SurveyStatisticDetails extends Vector<Cls_SurveyStatisticDetails> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_SurveyStatisticDetails(SoapObject so) {
        if (so == null)
            return;
        // Answers keep the order of their child elements under the question.
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Children that are not elements are dropped instead of failing the cast.
            if (child instanceof SoapObject)
                this.add(new Cls_SurveyStatisticDetails((SoapObject) child));
        }
    }
}
