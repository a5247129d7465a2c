package com.fenvilia.printer.charset;

/** Code page 855, Cyrillic. */
public class Cp855 extends CodePage {
    public Cp855() {
        // Takes the platform's canonical name for IBM855; throws if absent.
        super("IBM855");
    }
}
