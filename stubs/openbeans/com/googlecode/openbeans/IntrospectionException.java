package com.googlecode.openbeans;

/**
 * Stand-in for openbeans' IntrospectionException (java.beans for Android): a bean's class lacks a
 * member a descriptor names.
 */
public class IntrospectionException extends Exception {
    public IntrospectionException(String message) {
        super(message);
    }
}
