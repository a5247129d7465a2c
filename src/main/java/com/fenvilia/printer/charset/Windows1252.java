package com.fenvilia.printer.charset;

/** Windows code page 1252, Western European. */
public class Windows1252 extends CodePage {
    public Windows1252() {
        // Takes the platform's canonical name for windows-1252; throws if absent.
        super("windows-1252");
    }
}
