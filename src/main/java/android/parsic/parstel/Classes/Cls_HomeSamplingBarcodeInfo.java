/*
 * Carries one sample and barcode record of a home-sampling request between a SOAP response and the
 * ksoap2 serializer. The SoapObject constructor reads eight named keys into booleans, strings, a
 * double and an application enum value. getPropertyCount, getProperty and getPropertyInfo expose
 * the same eight values by index 0 to 7, in the same order, for writing. Keys missing from the
 * response leave fields at false, null or 0.0.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Enum.Cls_PublicEnums;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Cls_HomeSamplingBarcodeInfo implements KvmSerializable {

    public boolean sampleGiven;
    public boolean printBarcode;
    public String sampleName;
    public String tubeName;
    public String barcodeNum;
    public String testListNames;
    public double sampleAmount;
    public Cls_PublicEnums._Application app;

    public Cls_HomeSamplingBarcodeInfo() {

    }

    // SOAP INITIALIZING
    @SuppressWarnings("deprecation")
    public Cls_HomeSamplingBarcodeInfo(SoapObject inObj) {
        // A null element returns straight away and leaves every field at its default.
        if (inObj == null)
            return;
        Object property;
        SoapPrimitive j;

        if (inObj.hasProperty("SampleGiven")) {
            property = inObj.getProperty("SampleGiven");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                // Boolean.parseBoolean is true only for the text "true" in any letter case. Text
                // such as "1" or "yes" gives false rather than an error.
                sampleGiven = Boolean.parseBoolean(j.toString());
            } else if (property != null && property instanceof Boolean) {
                sampleGiven = (Boolean) property;
            }
        }

        if (inObj.hasProperty("PrintBarcode")) {
            property = inObj.getProperty("PrintBarcode");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                printBarcode = Boolean.parseBoolean(j.toString());
            } else if (property != null && property instanceof Boolean) {
                // Unlike the text branch, an already-typed Boolean is unboxed directly.
                printBarcode = (Boolean) property;
            }
        }

        if (inObj.hasProperty("SampleName")) {
            property = inObj.getProperty("SampleName");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                sampleName = j.toString();
            } else if (property != null && property instanceof String) {
                sampleName = (String) property;
            }
        }

        if (inObj.hasProperty("TubeName")) {
            property = inObj.getProperty("TubeName");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                tubeName = j.toString();
            } else if (property != null && property instanceof String) {
                tubeName = (String) property;
            }
        }

        if (inObj.hasProperty("BarcodeNum")) {
            property = inObj.getProperty("BarcodeNum");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                barcodeNum = j.toString();
            } else if (property != null && property instanceof String) {
                barcodeNum = (String) property;
            }
        }

        if (inObj.hasProperty("TestListNames")) {
            property = inObj.getProperty("TestListNames");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                testListNames = j.toString();
            } else if (property != null && property instanceof String) {
                testListNames = (String) property;
            }
        }

        if (inObj.hasProperty("SampleAmount")) {
            property = inObj.getProperty("SampleAmount");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;
                // Double.parseDouble accepts decimal text such as "2.5". Non-numeric text throws
                // NumberFormatException and ends the constructor before the App key is read.
                sampleAmount = Double.parseDouble(j.toString());
            } else if (property != null && property instanceof Number) {
                // Any Number subtype is converted through doubleValue, so an Integer 3 becomes
                // 3.0.
                sampleAmount = ((Number) property).doubleValue();
            }
        }

        if (inObj.hasProperty("App")) {
            property = inObj.getProperty("App");
            // App is handled only when it arrives as a SoapPrimitive. Any other property type
            // leaves app null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                j = (SoapPrimitive) property;

                // The conversion from text is done by _Application.fromString, and that method
                // decides the result for text it does not know.
                app = Cls_PublicEnums._Application.fromString(j.toString());
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // The index order here must line up with the names in getPropertyInfo and with the count
        // of 8.
        switch (arg0) {
            case 0:
                return sampleGiven;
            case 1:
                return printBarcode;
            case 2:
                return sampleName;
            case 3:
                return tubeName;
            case 4:
                return barcodeNum;
            case 5:
                return testListNames;
            case 6:
                return sampleAmount;
            case 7:
                // An app never set, e.g. a response without an App key, goes out as nil.
                return app == null ? null : app.toString();

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 8;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        // Sets the name and type used when writing each index. The names are the same keys the
        // constructor reads, so a change to one must be made in both places.
        switch (arg0) {

            case 0:
                arg2.type = PropertyInfo.BOOLEAN_CLASS;
                arg2.name = "SampleGiven";
                break;

            case 1:
                arg2.type = PropertyInfo.BOOLEAN_CLASS;
                arg2.name = "PrintBarcode";
                break;

            case 2:
                arg2.type = PropertyInfo.STRING_CLASS;
                arg2.name = "SampleName";
                break;

            case 3:
                arg2.type = PropertyInfo.STRING_CLASS;
                arg2.name = "TubeName";
                break;

            case 4:
                arg2.type = PropertyInfo.STRING_CLASS;
                arg2.name = "BarcodeNum";
                break;

            case 5:
                arg2.type = PropertyInfo.STRING_CLASS;
                arg2.name = "TestListNames";
                break;


            case 6:
                // Index 6 declares Double.class directly instead of a PropertyInfo constant, which
                // matches the boxed Double that getProperty returns for sampleAmount.
                arg2.type = Double.class;
                arg2.name = "SampleAmount";
                break;

            case 7:
                // Declared as a string because getProperty writes the enum's toString text, not
                // the enum object.
                arg2.type = PropertyInfo.STRING_CLASS;
                arg2.name = "App";
                break;

        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }
}
