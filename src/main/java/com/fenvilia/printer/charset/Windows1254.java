package com.fenvilia.printer.charset;

/** Windows code page 1254, Turkish. */
public class Windows1254 extends CodePage {
    public Windows1254() {
        // Takes the platform's canonical name for windows-1254; throws if absent.
        super("windows-1254");
    }
}
