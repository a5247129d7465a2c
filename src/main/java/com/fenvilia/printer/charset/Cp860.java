package com.fenvilia.printer.charset;

/** Code page 860, Portuguese. */
public class Cp860 extends CodePage {
    public Cp860() {
        // Takes the platform's canonical name for IBM860; throws if absent.
        super("IBM860");
    }
}
