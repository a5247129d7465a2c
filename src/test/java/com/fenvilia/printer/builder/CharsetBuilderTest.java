/*
 * Checks how CharsetBuilder.getCharset maps a numeric id to a Charset: code page 437 encodes by
 * its own table, and an unknown id gives the platform default.
 */
package com.fenvilia.printer.builder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;

import org.junit.Test;

public class CharsetBuilderTest {

    @Test
    public void codePageById() {
        // Code page 437 has é at 0x82.
        assertArrayEquals(new byte[]{(byte) 0x82}, "é".getBytes(CharsetBuilder.getCharset(437)));
    }

    @Test
    public void unknownIdGivesDefault() {
        assertEquals(Charset.defaultCharset(), CharsetBuilder.getCharset(4711));
    }
}
