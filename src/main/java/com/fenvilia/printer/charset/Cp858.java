package com.fenvilia.printer.charset;

/** Code page 858, Latin 1 with the euro sign. */
public class Cp858 extends CodePage {
    public Cp858() {
        // Takes the platform's canonical name for IBM00858; throws if absent.
        super("IBM00858");
    }
}
