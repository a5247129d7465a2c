package com.fenvilia.printer.charset;

/** Code page 857, Turkish. */
public class Cp857 extends CodePage {
    public Cp857() {
        // Takes the platform's canonical name for IBM857; throws if absent.
        super("IBM857");
    }
}
