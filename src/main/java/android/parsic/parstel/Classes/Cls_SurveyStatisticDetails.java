/*
 * Holds one answer option of a survey question together with its vote count, read from a ksoap2
 * SoapObject and exposed back as three indexed properties. The constructor fills each field only
 * when its named property is present, parsing a SoapPrimitive's text or taking an already-typed
 * value. getPropertyCount, getProperty and getPropertyInfo share the index order 0 to 2.
 */
package android.parsic.parstel.Classes;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_SurveyStatisticDetails implements KvmSerializable {

    //region Properties
    public int Prk_questionPartsVQuestion_AutoID;


    public String Str_Title;

    public int MyVoteCount;

    //endregion

    //region Default Methods
    public Cls_SurveyStatisticDetails() {
    }

    /**
     * Each property block runs independently, so a missing or null property leaves only that field
     * at its default.
     */
    public Cls_SurveyStatisticDetails(SoapObject soapObject) {

        // With a null argument the ints stay 0 and Str_Title stays null.
        if (soapObject == null) return;

        if (soapObject.hasProperty("Prk_questionPartsVQuestion_AutoID")) {
            Object obj = soapObject.getProperty("Prk_questionPartsVQuestion_AutoID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                Prk_questionPartsVQuestion_AutoID = Integer.parseInt(j.toString());

            } else if (obj != null && obj instanceof Number) {
                Prk_questionPartsVQuestion_AutoID = (int) obj;

            }
        }


        if (soapObject.hasProperty("Str_Title")) {
            Object obj = soapObject.getProperty("Str_Title");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                Str_Title = j.toString();

            } else if (obj != null && obj instanceof String) {
                Str_Title = (String) obj;

            }
        }


        if (soapObject.hasProperty("MyVoteCount")) {
            Object obj = soapObject.getProperty("MyVoteCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // The count arrives as text; "15" becomes 15, while non-numeric text makes
                // Integer.parseInt throw NumberFormatException out of the constructor.
                MyVoteCount = Integer.parseInt(j.toString());

            } else if (obj != null && obj instanceof Number) {
                MyVoteCount = (int) obj;

            }
        }


    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }


    @Override
    public Object getProperty(int arg0) {
        // Index 0 is the option id, 1 the title, 2 the vote count, in the same order
        // getPropertyInfo describes them.
        switch (arg0) {
            case 0: {
                return Prk_questionPartsVQuestion_AutoID;
            }

            case 1: {
                return Str_Title;
            }

            case 2: {
                return MyVoteCount;
            }
        }
        // Any index outside 0 to 2 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the three cases in getProperty and getPropertyInfo; a new field needs index 3
        // in all three methods.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0: {
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Prk_questionPartsVQuestion_AutoID";
                break;
            }
            case 1: {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Str_Title";
                break;
            }

            case 2: {
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "MyVoteCount";
                break;
            }
        }
    }

    @Override
    public String getInnerText() {
        // No text content; the data is carried only by the three properties.
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }

    //endregion

}
