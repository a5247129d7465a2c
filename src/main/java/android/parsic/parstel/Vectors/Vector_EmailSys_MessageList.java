package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_EmailSys_MessageList;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Inbox or outbox messages (MyInbox / MyOutbox of Cls_EmailSys_InboxOutbox).
 */
public class Vector_EmailSys_MessageList extends Vector<Cls_EmailSys_MessageList> {

    public Vector_EmailSys_MessageList() {
    }

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_EmailSys_MessageList(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Non-object children are skipped, so list positions may differ from element
            // positions.
            if (child instanceof SoapObject)
                this.add(new Cls_EmailSys_MessageList((SoapObject) child));
        }
    }
}
