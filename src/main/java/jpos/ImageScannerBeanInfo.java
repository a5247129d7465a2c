/*
 * Describes ImageScanner to openbeans introspection: the bean descriptor names that class, while
 * the property and event arrays are empty, so no properties or events are advertised. makeProperty
 * and makeEvent build single descriptors by name, for use when filling those arrays.
 */
package jpos;

import com.googlecode.openbeans.BeanDescriptor;
import com.googlecode.openbeans.EventSetDescriptor;
import com.googlecode.openbeans.IntrospectionException;
import com.googlecode.openbeans.PropertyDescriptor;
import com.googlecode.openbeans.SimpleBeanInfo;

public class ImageScannerBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(ImageScanner.class);
    }

    public PropertyDescriptor makeProperty(String field) throws IntrospectionException {
        return new PropertyDescriptor(field, ImageScanner.class);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pds;
        try {
            pds = new PropertyDescriptor[]{
            };
        } catch (Exception ex) {
            // Any exception while building the array falls back to SimpleBeanInfo's default.
            pds = super.getPropertyDescriptors();
        }
        return pds;
    }

    public EventSetDescriptor makeEvent(String name) throws IntrospectionException, ClassNotFoundException {
        // For name "Data" this looks up class jpos.events.DataListener and listener method
        // DataOccurred; a missing class throws ClassNotFoundException.
        return new EventSetDescriptor(ImageScanner.class, name, Class.forName("jpos.events." + name + "Listener"), name + "Occurred");
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        EventSetDescriptor[] pds;
        try {
            pds = new EventSetDescriptor[]{
            };
        } catch (Exception ex) {
            pds = super.getEventSetDescriptors();
        }
        return pds;
    }
}
