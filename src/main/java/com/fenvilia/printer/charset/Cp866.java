package com.fenvilia.printer.charset;

/** Code page 866, Cyrillic (Russian). */
public class Cp866 extends CodePage {
    public Cp866() {
        // Takes the platform's canonical name for IBM866; throws if absent.
        super("IBM866");
    }
}
