package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_HomeSamplingBarcodeInfo;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Sample tubes (barcodes) of one home-sampling admit.
 */
public class Vector_HomeSamplingBarcodeInfo extends Vector<Cls_HomeSamplingBarcodeInfo> {

    /**
     * Each child element of the list element is one item; the child names are not read. A null
     * (nil) list element gives an empty list.
     */
    public Vector_HomeSamplingBarcodeInfo(SoapObject so) {
        if (so == null)
            return;
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object child = so.getProperty(i);
            // Non-object children, such as a bare text, are skipped, so positions may differ from
            // the element order.
            if (child instanceof SoapObject)
                this.add(new Cls_HomeSamplingBarcodeInfo((SoapObject) child));
        }
    }
}
