package jpos;

/**
 * Stand-in for the vendor's jpos.POSPrinter, of which the printer library reads only the nested
 * BitmapOptions. javapos 1.14.3 has a jpos.POSPrinter (the JavaPOS control) without it; this class
 * takes its place in this project, where nothing uses the control.
 */
public class POSPrinter {

    /** How CxImageFactory.decode prepares an image file for printing. */
    public static class BitmapOptions {
        /** Resampling: 0 bilinear, 1 nearest pixel, 2 bicubic. */
        public int inResizeMode;
        /** -255..255 */
        public int inBrightness;
        /** -100..100 */
        public int inContrast;
        /** true: gray halftone data from CxImage instead of run-length coded 1-bit rows. */
        public boolean inGrayScale;
        /** Below 0: plain reduction to 1 bit; 0..6: CxImage dither method. */
        public int inDitherMethod;
    }
}
