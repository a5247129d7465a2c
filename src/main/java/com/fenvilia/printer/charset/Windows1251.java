package com.fenvilia.printer.charset;

/** Windows code page 1251, Cyrillic. */
public class Windows1251 extends CodePage {
    public Windows1251() {
        // Takes the platform's canonical name for windows-1251; throws if absent.
        super("windows-1251");
    }
}
