package com.googlecode.openbeans;

import java.lang.reflect.Method;

/**
 * Stand-in for openbeans' PropertyDescriptor (java.beans for Android): checks by reflection that
 * the bean class has the property's getter (getX or isX) and setter (setX).
 */
public class PropertyDescriptor {
    public PropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
        // An empty name throws StringIndexOutOfBoundsException here. java.beans throws
        // IntrospectionException instead.
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            Method getter;
            try {
                getter = beanClass.getMethod("get" + cap);
            } catch (NoSuchMethodException e) {
                getter = beanClass.getMethod("is" + cap);
            }
            beanClass.getMethod("set" + cap, getter.getReturnType());
        } catch (NoSuchMethodException e) {
            throw new IntrospectionException("Method not found: " + e.getMessage());
        }
    }
}
