// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapObject): only the members the app uses.
package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * A named element with ordered, named properties: a request's method element, or a reply
 * element that has child elements (values are SoapObject, SoapPrimitive or null for xsi:nil).
 */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property of that name; like ksoap2, an absent name throws. */
    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0) throw new RuntimeException("illegal property: " + name);
        return values.get(i);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    String getPropertyName(int index) {
        return names.get(index);
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /** ksoap2's readable form, e.g. {@code User{ID=1; Name=Ali; }}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++)
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        return sb.append('}').toString();
    }
}
