// Stand-in for ksoap2-android (org.ksoap2.serialization.PropertyInfo): only the members the app uses.
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Name and type of one property of a KvmSerializable. Only the name reaches the wire.
 */
public class PropertyInfo {

    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;

    public String name;
    public Object type;
}
