package com.fenvilia.printer.charset;

/** Windows code page 1253, Greek. */
public class Windows1253 extends CodePage {
    public Windows1253() {
        // Takes the platform's canonical name for windows-1253; throws if absent.
        super("windows-1253");
    }
}
