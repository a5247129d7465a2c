/*
 * Translates an integer charset identifier into a java.nio Charset used to encode printer text. A
 * single static switch either constructs one of the project's own Charset subclasses, looks up a
 * charset from the Java runtime by name, or falls back to the platform default. The method keeps
 * no state, so calls need no particular order. Each call that picks a project class creates a
 * fresh instance, since nothing is cached.
 */
package com.fenvilia.printer.builder;

import com.fenvilia.printer.charset.Cp437;
import com.fenvilia.printer.charset.Cp737;
import com.fenvilia.printer.charset.Cp775;
import com.fenvilia.printer.charset.Cp850;
import com.fenvilia.printer.charset.Cp852;
import com.fenvilia.printer.charset.Cp855;
import com.fenvilia.printer.charset.Cp857;
import com.fenvilia.printer.charset.Cp858;
import com.fenvilia.printer.charset.Cp860;
import com.fenvilia.printer.charset.Cp862;
import com.fenvilia.printer.charset.Cp863;
import com.fenvilia.printer.charset.Cp864;
import com.fenvilia.printer.charset.Cp865;
import com.fenvilia.printer.charset.Cp866;
import com.fenvilia.printer.charset.Cp928;
import com.fenvilia.printer.charset.Farsi;
import com.fenvilia.printer.charset.Katakana;
import com.fenvilia.printer.charset.KhmerCambodia;
import com.fenvilia.printer.charset.TCVN3;
import com.fenvilia.printer.charset.Thai11;
import com.fenvilia.printer.charset.Thai14;
import com.fenvilia.printer.charset.Thai16;
import com.fenvilia.printer.charset.Thai18;
import com.fenvilia.printer.charset.Thai42;
import com.fenvilia.printer.charset.Windows1250;
import com.fenvilia.printer.charset.Windows1251;
import com.fenvilia.printer.charset.Windows1252;
import com.fenvilia.printer.charset.Windows1253;
import com.fenvilia.printer.charset.Windows1254;
import com.fenvilia.printer.charset.Windows1255;
import com.fenvilia.printer.charset.Windows1256;
import com.fenvilia.printer.charset.Windows1257;
import com.fenvilia.printer.charset.Windows1258;

import java.nio.charset.Charset;

/**
 * 
 * Charset builder.
 *
 */
public final class CharsetBuilder {

    /**
     * Gets charset with specified identifier of charset.
     * 
     * @param charsetId - identifier of charset.
     * @return Charset object.
     */
    public static Charset getCharset(final int charsetId) {
        // Declared final and left unassigned here, this compiles only because every case,
        // including the default, assigns it exactly once; a new case must also assign it before
        // its break.
        final Charset charset;
        // Identifiers that are not listed do not fail; they fall through to the default branch.
        // Example: 1252 yields a new Windows1252, while 1259 yields Charset.defaultCharset().
        switch (charsetId) {
            case 437:
                charset = new Cp437();
                break;
            case 737:
                charset = new Cp737();
                break;
            case 775:
                charset = new Cp775();
                break;
            case 850:
                charset = new Cp850();
                break;
            case 852:
                charset = new Cp852();
                break;
            case 855:
                charset = new Cp855();
                break;
            case 857:
                charset = new Cp857();
                break;
            case 858:
                charset = new Cp858();
                break;
            case 860:
                charset = new Cp860();
                break;
            case 862:
                charset = new Cp862();
                break;
            case 863:
                charset = new Cp863();
                break;
            case 864:
                charset = new Cp864();
                break;
            case 865:
                charset = new Cp865();
                break;
            case 866:
                charset = new Cp866();
                break;
            case 928:
                charset = new Cp928();
                break;
            case 1250:
                charset = new Windows1250();
                break;
            case 1251:
                charset = new Windows1251();
                break;
            case 1252:
                charset = new Windows1252();
                break;
            case 1253:
                charset = new Windows1253();
                break;
            case 1254:
                charset = new Windows1254();
                break;
            case 1255:
                charset = new Windows1255();
                break;
            case 1256:
                charset = new Windows1256();
                break;
            case 1257:
                charset = new Windows1257();
                break;
            case 1258:
                charset = new Windows1258();
                break;
            // These four identifiers are resolved by name from the Java runtime rather than from
            // project classes. Charset.forName throws UnsupportedCharsetException if the runtime
            // does not provide the named charset, so for these ids the method can throw instead of
            // returning.
            case 2312:
                charset = Charset.forName("euc-cn");
                break;
            case 5601:
                charset = Charset.forName("euc-kr");
                break;
            case 8374:
                charset = Charset.forName("shift-jis");
                break;
            case 6605:
                charset = Charset.forName("BIG5");
                break;
            // Both 3031 and 3032 share this branch and produce the same TCVN3 charset, so callers
            // cannot tell the two ids apart from the result.
            case 3031:
            case 3032:
                charset = new TCVN3();
                break;
            case 7065:
                charset = new Farsi();
                break;
            case 7565:
                charset = new Katakana();
                break;
            case 8411:
                charset = new Thai11();
                break;
            case 8414:
                charset = new Thai14();
                break;
            case 8416:
                charset = new Thai16();
                break;
            case 8418:
                charset = new Thai18();
                break;
            case 8442:
                charset = new Thai42();
                break;
            case 7572:
                charset = new KhmerCambodia();
                break;
            // Any unmatched id, including zero or a negative value, silently gets the platform
            // default charset, which depends on the device configuration rather than on the id.
            default:
                charset = Charset.defaultCharset();
        }
        // The result is never null: each branch either constructs an object, returns a runtime
        // charset, or throws.
        return charset;
    }
}
