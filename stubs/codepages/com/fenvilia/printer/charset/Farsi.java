package com.fenvilia.printer.charset;

/**
 * Stand-in for the printer's firmware code page Farsi (id 7065), a table that no JDK charset
 * carries and that the library's files do not give. It encodes and decodes as the nearest JDK
 * charset, windows-1256, so characters that sit elsewhere in the printer's table come out wrong.
 */
public class Farsi extends CodePage {
    public Farsi() {
        super("x-printer-Farsi", "windows-1256");
    }
}
