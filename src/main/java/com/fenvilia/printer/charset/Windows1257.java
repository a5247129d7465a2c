package com.fenvilia.printer.charset;

/** Windows code page 1257, Baltic. */
public class Windows1257 extends CodePage {
    public Windows1257() {
        // Takes the platform's canonical name for windows-1257; throws if absent.
        super("windows-1257");
    }
}
