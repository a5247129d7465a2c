package com.fenvilia.printer.charset;

/** Code page 928, Greek: ELOT 928, which the platform carries as ISO-8859-7. */
public class Cp928 extends CodePage {
    public Cp928() {
        // ELOT_928 is looked up by alias, and the class takes the canonical name.
        super("ELOT_928");
    }
}
