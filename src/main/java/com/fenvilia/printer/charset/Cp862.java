package com.fenvilia.printer.charset;

/** Code page 862, Hebrew. */
public class Cp862 extends CodePage {
    public Cp862() {
        // Takes the platform's canonical name for IBM862; throws if absent.
        super("IBM862");
    }
}
