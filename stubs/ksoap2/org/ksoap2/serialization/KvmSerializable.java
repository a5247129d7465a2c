// Stand-in for ksoap2-android (org.ksoap2.serialization.KvmSerializable): only the members the app uses.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object that is written as a nested element: property i is written as an element named by
 * getPropertyInfo(i, ...).name holding getProperty(i).
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    String getInnerText();

    void setInnerText(String s);
}
