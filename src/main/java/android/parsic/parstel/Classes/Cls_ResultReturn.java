package android.parsic.parstel.Classes;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The choices offered when a test is sent back for a new result: the kinds of return and the
 * reasons, each shown in a spinner by its title and sent back by its ID.
 */
public class Cls_ResultReturn {

    /**
     * Both lists start empty and are never null; the spinner adapters take them as they are.
     */
    public ArrayList<ResultReturnType> myResultReturnTypeField =
            new ArrayList<ResultReturnType>();
    public ArrayList<ResultReturnReason> myResultReturnReasonField =
            new ArrayList<ResultReturnReason>();

    /**
     * Reads the list elements MyResultReturnTypeField and MyResultReturnReasonField; each child is
     * one item. An absent list stays empty.
     */
    public Cls_ResultReturn(SoapObject so) {
        if (so == null)
            return;

        if (so.hasProperty("MyResultReturnTypeField")) {
            SoapObject j = (SoapObject) so.getProperty("MyResultReturnTypeField");
            // A null list value ends the loop at once and leaves the list empty. Each child must
            // itself be a SoapObject.
            for (int i = 0; j != null && i < j.getPropertyCount(); i++)
                myResultReturnTypeField.add(new ResultReturnType((SoapObject) j.getProperty(i)));
        }

        if (so.hasProperty("MyResultReturnReasonField")) {
            SoapObject j = (SoapObject) so.getProperty("MyResultReturnReasonField");
            // A null list value ends the loop at once and leaves the list empty. Each child must
            // itself be a SoapObject.
            for (int i = 0; j != null && i < j.getPropertyCount(); i++)
                myResultReturnReasonField.add(
                        new ResultReturnReason((SoapObject) j.getProperty(i)));
        }
    }

    /** A kind of return: ResultReturnType_AutoIDField and ResultReturnType_TitleField. */
    public static class ResultReturnType {
        /**
         * The ID sent back for the chosen kind; it is 0 when the element is absent.
         */
        public int resultReturnType_AutoIDField;
        public String resultReturnType_TitleField;

        /**
         * so must not be null: ReadInt calls hasProperty on it at once, so a null child throws
         * NullPointerException.
         */
        public ResultReturnType(SoapObject so) {
            resultReturnType_AutoIDField = ReadInt(so, "ResultReturnType_AutoIDField");
            resultReturnType_TitleField = ReadText(so, "ResultReturnType_TitleField");
        }
    }

    /** A reason of return: ResultReturnReason_AutoIDField and ResultReturnReason_TitleField. */
    public static class ResultReturnReason {
        /**
         * The ID sent back for the chosen reason; it is 0 when the element is absent.
         */
        public int resultReturnReason_AutoIDField;
        public String resultReturnReason_TitleField;

        /**
         * so must not be null: ReadInt calls hasProperty on it at once, so a null child throws
         * NullPointerException.
         */
        public ResultReturnReason(SoapObject so) {
            resultReturnReason_AutoIDField = ReadInt(so, "ResultReturnReason_AutoIDField");
            resultReturnReason_TitleField = ReadText(so, "ResultReturnReason_TitleField");
        }
    }

    /** Integer text of a child element, or 0 when it is absent. */
    private static int ReadInt(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        // The text must be a whole number such as "2". Text like "2.0" throws
        // NumberFormatException, which fails the whole list.
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return Integer.parseInt(obj.toString());
        return obj instanceof Number ? (int) obj : 0;
    }

    /** Text of a child element, or null when it is absent. */
    private static String ReadText(SoapObject so, String name) {
        Object obj = so.hasProperty(name) ? so.getProperty(name) : null;
        if (obj != null && obj.getClass().equals(SoapPrimitive.class))
            return obj.toString();
        // Any other type, such as a nested element, gives null, which the spinner shows as an
        // empty row.
        return obj instanceof String ? (String) obj : null;
    }
}
