package com.fenvilia.printer.charset;

/** Windows code page 1250, Central European. */
public class Windows1250 extends CodePage {
    public Windows1250() {
        // Takes the platform's canonical name for windows-1250; throws if absent.
        super("windows-1250");
    }
}
