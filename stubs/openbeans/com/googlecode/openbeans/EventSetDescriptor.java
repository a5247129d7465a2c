package com.googlecode.openbeans;

/**
 * Stand-in for openbeans' EventSetDescriptor (java.beans for Android): checks by reflection that
 * the source class can register the listener type (addXListener).
 */
public class EventSetDescriptor {
    public EventSetDescriptor(Class<?> source, String eventSetName, Class<?> listenerType, String listenerMethodName)
            throws IntrospectionException {
        try {
            // Checks only addX. The real class also requires removeX.
            source.getMethod("add" + listenerType.getSimpleName(), listenerType);
        } catch (NoSuchMethodException e) {
            throw new IntrospectionException("No event set " + eventSetName + " in " + source.getName());
        }
    }
}
