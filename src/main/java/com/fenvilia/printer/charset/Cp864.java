package com.fenvilia.printer.charset;

/** Code page 864, Arabic. */
public class Cp864 extends CodePage {
    public Cp864() {
        // Takes the platform's canonical name for IBM864; throws if absent.
        super("IBM864");
    }
}
