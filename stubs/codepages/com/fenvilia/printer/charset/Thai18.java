package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page Thai character code 18 (id 8418), a table that no
 * JDK charset carries and that the library's files do not give. It encodes and decodes as the
 * nearest JDK charset, TIS-620, so characters that sit elsewhere in the printer's table come out
 * wrong.
 */
public class Thai18 extends CodePage {
    public Thai18() {
        super("x-printer-Thai18", "TIS-620");
    }
}
