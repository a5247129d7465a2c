package com.fenvilia.printer.charset;

/** Code page 852, Latin 2. */
public class Cp852 extends CodePage {
    public Cp852() {
        // Takes the platform's canonical name for IBM852; throws if absent.
        super("IBM852");
    }
}
