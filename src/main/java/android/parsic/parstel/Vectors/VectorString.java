package android.parsic.parstel.Vectors;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Pages of a result report, each a base64 encoded image.
 */
public class VectorString extends Vector<String> {

    public VectorString() {
    }

    /**
     * Each child element is one text (SoapPrimitive or String); other children are skipped. A null
     * list element gives an empty list.
     */
    public VectorString(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // SoapPrimitive is matched by exact class, so subclasses and nested objects are
            // skipped.
            if (child instanceof String
                    || child != null && child.getClass().equals(SoapPrimitive.class))
                this.add(child.toString());
        }
    }
}
