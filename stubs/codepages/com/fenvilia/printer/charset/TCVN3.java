package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page TCVN3 (Vietnamese, ids 3031 and 3032), a table
 * that no JDK charset carries and that the library's files do not give. It encodes and decodes as
 * the nearest JDK charset, windows-1258, so characters that sit elsewhere in the printer's table
 * come out wrong.
 */
public class TCVN3 extends CodePage {
    public TCVN3() {
        super("x-printer-TCVN3", "windows-1258");
    }
}
