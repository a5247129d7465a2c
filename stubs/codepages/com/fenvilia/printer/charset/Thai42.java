package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page Thai character code 42 (id 8442), a table that no
 * JDK charset carries and that the library's files do not give. It encodes and decodes as the
 * nearest JDK charset, TIS-620, so characters that sit elsewhere in the printer's table come out
 * wrong.
 */
public class Thai42 extends CodePage {
    public Thai42() {
        super("x-printer-Thai42", "TIS-620");
    }
}
