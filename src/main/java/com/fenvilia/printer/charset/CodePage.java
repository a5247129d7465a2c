package com.fenvilia.printer.charset;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * A printer code page that encodes and decodes through a charset of the platform. The classes of
 * the code pages the platform has take its canonical name; the others name themselves.
 */
abstract class CodePage extends Charset {
    private final Charset target;

    CodePage(String name, String target) {
        // No aliases; Charset's constructor throws if the name is not a legal charset name.
        super(name, null);
        this.target = Charset.forName(target);
    }

    CodePage(String name) {
        // Charset.forName throws when the platform lacks the code page, so such a class cannot be
        // constructed.
        this(Charset.forName(name).name(), name);
    }

    @Override
    public boolean contains(Charset cs) {
        // Containment, decoding and encoding all defer to the platform charset.
        return target.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return target.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return target.newEncoder();
    }
}
