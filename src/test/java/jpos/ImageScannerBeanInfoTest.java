package jpos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageScannerBeanInfoTest {

    /** The project's bean info (not the javapos jar's one) describes ImageScanner with no properties or events. */
    @Test
    public void describesImageScanner() {
        ImageScannerBeanInfo info = new ImageScannerBeanInfo();
        assertEquals(ImageScanner.class, info.getBeanDescriptor().getBeanClass());
        // Length 0, not null: both arrays must exist even with nothing to describe.
        assertEquals(0, info.getPropertyDescriptors().length);
        assertEquals(0, info.getEventSetDescriptors().length);
    }
}
