package com.fenvilia.printer.charset;

/** Windows code page 1256, Arabic. */
public class Windows1256 extends CodePage {
    public Windows1256() {
        // Takes the platform's canonical name for windows-1256; throws if absent.
        super("windows-1256");
    }
}
