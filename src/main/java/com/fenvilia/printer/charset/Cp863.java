package com.fenvilia.printer.charset;

/** Code page 863, Canadian French. */
public class Cp863 extends CodePage {
    public Cp863() {
        // Takes the platform's canonical name for IBM863; throws if absent.
        super("IBM863");
    }
}
