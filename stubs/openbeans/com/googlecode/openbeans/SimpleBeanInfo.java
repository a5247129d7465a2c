package com.googlecode.openbeans;

/**
 * Stand-in for openbeans' SimpleBeanInfo (java.beans for Android): a BeanInfo that knows nothing,
 * so each list is null.
 */
public class SimpleBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
        return null;
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        return null;
    }
}
