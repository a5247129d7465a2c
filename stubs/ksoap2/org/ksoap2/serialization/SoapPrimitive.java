// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapPrimitive): only the members the app uses.
package org.ksoap2.serialization;

/**
 * A reply element that has no child elements; toString() gives its text ("" when it is empty).
 * Namespace and name are taken as in ksoap2 but nothing reads them.
 */
public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
