package com.fenvilia.util;

import java.util.Arrays;

/**
 * Byte array helpers shared by the builders and the connection services.
 */
public final class BXLUtility {

    /** Copies src[from..to) into a new array, as Arrays.copyOfRange. */
    public static byte[] copyOfRange(byte[] src, int from, int to) {
        return Arrays.copyOfRange(src, from, to);
    }

    /** Writes the bytes as two-digit upper-case hex separated by spaces, for log lines. */
    public static String toHexString(byte[] bytes) {
        // Three characters per byte, one more than the last byte needs.
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            // The 0xFF mask stops sign extension, so (byte) -1 prints as FF; no space goes before
            // the first byte.
            sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
