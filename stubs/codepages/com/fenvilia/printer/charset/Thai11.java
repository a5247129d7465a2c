package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page Thai character code 11 (id 8411), a table that no
 * JDK charset carries and that the library's files do not give. It encodes and decodes as the
 * nearest JDK charset, TIS-620, so characters that sit elsewhere in the printer's table come out
 * wrong.
 */
public class Thai11 extends CodePage {
    public Thai11() {
        super("x-printer-Thai11", "TIS-620");
    }
}
