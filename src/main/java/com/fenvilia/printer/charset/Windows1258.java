package com.fenvilia.printer.charset;

/** Windows code page 1258, Vietnamese. */
public class Windows1258 extends CodePage {
    public Windows1258() {
        // Takes the platform's canonical name for windows-1258; throws if absent.
        super("windows-1258");
    }
}
