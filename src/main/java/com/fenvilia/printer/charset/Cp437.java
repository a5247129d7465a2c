package com.fenvilia.printer.charset;

/** Code page 437, USA and standard Europe. */
public class Cp437 extends CodePage {
    public Cp437() {
        // Takes the platform's canonical name for IBM437; throws if absent.
        super("IBM437");
    }
}
