package com.fenvilia.printer.charset;

/** Code page 737, Greek. */
public class Cp737 extends CodePage {
    public Cp737() {
        // Takes the platform's canonical name for x-IBM737; throws if absent.
        super("x-IBM737");
    }
}
