package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page Katakana (id 7565), a table that no JDK charset
 * carries and that the library's files do not give. It encodes and decodes as the nearest JDK
 * charset, JIS_X0201, so characters that sit elsewhere in the printer's table come out wrong.
 */
public class Katakana extends CodePage {
    public Katakana() {
        super("x-printer-Katakana", "JIS_X0201");
    }
}
