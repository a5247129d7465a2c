package com.fenvilia.printer.builder;

import static com.fenvilia.util.BXLUtility.toHexString;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Barcode command bytes (ESC/POS GS h, GS w, GS f, ESC a, GS H, GS k; GS ( k for 2D symbols). */
public class BarCodeBuilderTest {

    /**
     * The arguments are data, symbology, height, width, alignment (-1 left, -2 center, -3 right)
     * and text position (-12 above, -13 below).
     */
    @Test
    public void oneDimensional() {
        // Code 128 parsed (123), height 100, width 2 (HRI font A), centered, text below.
        assertEquals("1D 68 64 1D 77 02 1D 66 00 1B 61 01 1D 48 02 1D 6B 49 04 41 42 31 32",
                toHexString(BarCodeBuilder.getBarCodeData("AB12", 123, 100, 2, -2, -13)));
        // EAN-13, height 1, width 1 (HRI font B), right, text above.
        assertEquals("1D 68 01 1D 77 01 1D 66 01 1B 61 02 1D 48 01 1D 6B 43 0C 34 30 30 30 30 30 30 30 30 30 30 32",
                toHexString(BarCodeBuilder.getBarCodeData("400000000002", 104, 1, 1, -3, -12)));
    }

    @Test
    public void twoDimensional() {
        // Store: GS ( k pL pH with pL pH = 2 data bytes + 3 (cn fn m).
        assertEquals("1D 28 6B 03 00 30 44 03 1D 28 6B 03 00 30 43 02 1B 61 02 1D 28 6B 05 00 30 50 30 68 69 1D 28 6B 03 00 30 51 30",
                toHexString(BarCodeBuilder.getBarCodeData("hi", 201, 3, 2, -3, -11)));
        // With height and width 0, no size command comes before the alignment.
        assertEquals("1B 61 01 1D 28 6B 05 00 32 50 30 68 69 1D 28 6B 03 00 32 51 30",
                toHexString(BarCodeBuilder.getBarCodeData("hi", 202, 0, 0, -2, -11)));
        assertEquals("1D 28 6B 03 00 36 43 03 1B 61 00 1D 28 6B 05 00 36 50 30 68 69 1D 28 6B 03 00 36 51 30",
                toHexString(BarCodeBuilder.getBarCodeData("hi", 203, 0, 3, -1, -11)));
        assertEquals("1D 28 6B 03 00 31 43 04 1B 61 00 1D 28 6B 05 00 31 50 30 68 69 1D 28 6B 03 00 31 51 30",
                toHexString(BarCodeBuilder.getBarCodeData("hi", 204, 0, 4, -1, -11)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesLowerCaseCode39() {
        // Code 39 (108) takes no lower-case letters, so the data is refused instead of being
        // changed.
        BarCodeBuilder.getBarCodeData("abc", 108, 50, 2, -1, -11);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesQRCodeModuleTooBig() {
        // Module size 300 does not fit the one size byte.
        BarCodeBuilder.getBarCodeData("hi", 204, 0, 300, -1, -11);
    }
}
