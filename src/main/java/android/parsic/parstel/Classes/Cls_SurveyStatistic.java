/*
 * Holds the vote statistics for one survey question, read from a ksoap2 SoapObject and exposed
 * back as four indexed properties. The constructor parses the two integer keys and the title the
 * same tolerant way, accepting a SoapPrimitive or a typed value. It hands the nested details
 * element to Vector_SurveyStatisticDetails to build its collection. getPropertyCount, getProperty
 * and getPropertyInfo share one index order, 0 to 3, which must stay aligned.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Vectors.Vector_SurveyStatisticDetails;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_SurveyStatistic implements KvmSerializable {

    //region Properties
    public int Frk_LocalSurvey;

    public int Prk_QuestionVSurvey_AutoID;


    public String Str_QuestionTitle;

    /**
     * Null until the constructor finds a MyStatisticDetails property; it is not created empty.
     */
    public Vector_SurveyStatisticDetails MyStatisticDetails;

    //endregion

    //region Default Methods
    public Cls_SurveyStatistic() {
    }

    public Cls_SurveyStatistic(SoapObject soapObject) {

        // A null argument leaves both ints 0 and both references null.
        if (soapObject == null) return;

        if (soapObject.hasProperty("Frk_LocalSurvey")) {
            Object obj = soapObject.getProperty("Frk_LocalSurvey");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Text such as "7" parses to 7; non-numeric text makes Integer.parseInt throw
                // NumberFormatException out of the constructor.
                Frk_LocalSurvey = Integer.parseInt(j.toString());

            } else if (obj != null && obj instanceof Number) {
                Frk_LocalSurvey = (int) obj;

            }
        }


        if (soapObject.hasProperty("Prk_QuestionVSurvey_AutoID")) {
            Object obj = soapObject.getProperty("Prk_QuestionVSurvey_AutoID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                Prk_QuestionVSurvey_AutoID = Integer.parseInt(j.toString());

            } else if (obj != null && obj instanceof Number) {
                Prk_QuestionVSurvey_AutoID = (int) obj;

            }
        }


        if (soapObject.hasProperty("Str_QuestionTitle")) {
            Object obj = soapObject.getProperty("Str_QuestionTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                Str_QuestionTitle = j.toString();

            } else if (obj != null && obj instanceof String) {
                Str_QuestionTitle = (String) obj;

            }
        }

        if (soapObject.hasProperty("MyStatisticDetails")) {
            // Unlike the scalar properties, this one is cast straight to SoapObject with no type
            // check, so the details element is expected to be a nested structure for
            // Vector_SurveyStatisticDetails to parse.
            SoapObject details = (SoapObject) soapObject.getProperty("MyStatisticDetails");
            MyStatisticDetails = new Vector_SurveyStatisticDetails(details);
        }

    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }


    @Override
    public Object getProperty(int arg0) {
        // Index order matches getPropertyInfo: 0 and 1 the ids, 2 the title, 3 the details.
        switch (arg0) {
            case 0: {
                return Frk_LocalSurvey;
            }


            case 1: {
                return Prk_QuestionVSurvey_AutoID;
            }


            case 2: {
                return Str_QuestionTitle;
            }

            case 3: {
                // Returned as the collection object itself, matching the VECTOR_CLASS type given
                // to index 3 in getPropertyInfo.
                return MyStatisticDetails;
            }
        }
        // Any index outside 0 to 3 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0: {
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Frk_LocalSurvey";
                break;
            }

            case 1: {
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Prk_QuestionVSurvey_AutoID";
                break;
            }
            case 2: {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_QuestionTitle";
                break;
            }
            case 3: {
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "MyStatisticDetails";
                break;
            }

        }
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }

    //endregion

}
