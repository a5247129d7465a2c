package android.parsic.parstel.Vectors;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Attachments of a message (MyAttachment of Cls_EmailSys_Message). Nothing reads the items, so
 * each child element is kept as ksoap2 gives it.
 */
public class Vector_EmailSys_Attach extends Vector<Object> {

    public Vector_EmailSys_Attach(SoapObject so) {
        if (so == null)
            return;
        // Every child is kept, primitives too, so the size equals the element count.
        for (int i = 0; i < so.getPropertyCount(); i++)
            this.add(so.getProperty(i));
    }
}
