package com.googlecode.openbeans;

/**
 * Stand-in for openbeans' BeanDescriptor (java.beans for Android): names the class a BeanInfo
 * describes.
 */
public class BeanDescriptor {
    private final Class<?> beanClass;

    public BeanDescriptor(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    public Class<?> getBeanClass() {
        return beanClass;
    }
}
