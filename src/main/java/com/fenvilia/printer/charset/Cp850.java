package com.fenvilia.printer.charset;

/** Code page 850, Multilingual Latin 1. */
public class Cp850 extends CodePage {
    public Cp850() {
        // Takes the platform's canonical name for IBM850; throws if absent.
        super("IBM850");
    }
}
