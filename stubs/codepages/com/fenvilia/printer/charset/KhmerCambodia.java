package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page Khmer Cambodia (id 7572), a table that no JDK
 * charset carries and that the library's files do not give. The JDK has no Khmer charset, so it
 * encodes and decodes as US-ASCII and Khmer characters come out as '?'.
 */
public class KhmerCambodia extends CodePage {
    public KhmerCambodia() {
        super("x-printer-KhmerCambodia", "US-ASCII");
    }
}
