package com.fenvilia.printer.charset;

/** Windows code page 1255, Hebrew. */
public class Windows1255 extends CodePage {
    public Windows1255() {
        // Takes the platform's canonical name for windows-1255; throws if absent.
        super("windows-1255");
    }
}
