package com.fenvilia.printer.charset;

/** Code page 865, Nordic. */
public class Cp865 extends CodePage {
    public Cp865() {
        // Takes the platform's canonical name for IBM865; throws if absent.
        super("IBM865");
    }
}
