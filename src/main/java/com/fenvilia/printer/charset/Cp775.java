package com.fenvilia.printer.charset;

/** Code page 775, Baltic. */
public class Cp775 extends CodePage {
    public Cp775() {
        // Takes the platform's canonical name for IBM775; throws if absent.
        super("IBM775");
    }
}
