package com.fenvilia.printer;

/**
 * ESC/POS commands used by the builders. Commands of one group (alignments, HRI positions, HRI
 * fonts, 1D print commands) share one length, because the builders size their buffers with one
 * member of each group. The 2D "store" commands are the bare GS ( k prefix that the builder
 * follows with pL pH, and each "function" is the 3 bytes cn fn m counted in pL pH.
 */
public final class PrinterCommand {
    /** ESC a n: justification left, centered, right. */
    public static final byte[] LEFT_ALIGNMENT = {0x1B, 0x61, 0x00};
    public static final byte[] CENTER_ALIGNMENT = {0x1B, 0x61, 0x01};
    public static final byte[] RIGHT_ALIGNMENT = {0x1B, 0x61, 0x02};

    /** GS h n: bar code height in dots; GS w n: module width. */
    public static final byte[] SET_BAR_CODE_HEIGHT = {0x1D, 0x68};
    /**
     * Neither size command carries its n; the builder appends one value byte, such as 0x1D 0x77
     * 0x02 for width 2.
     */
    public static final byte[] SET_BAR_CODE_WIDTH = {0x1D, 0x77};

    /** GS f n: font of the human readable interpretation (HRI). */
    public static final byte[] SELECT_HRI_CHARACTER_FONT_A = {0x1D, 0x66, 0x00};
    public static final byte[] SELECT_HRI_CHARACTER_FONT_B = {0x1D, 0x66, 0x01};

    /** GS H n: HRI position. */
    public static final byte[] SELECT_HRI_CHARACTERS_PRINT_POSITION_NOT_PRINTED = {0x1D, 0x48, 0x00};
    public static final byte[] SELECT_HRI_CHARACTERS_PRINT_POSITION_ABOVE_BAR_CODE = {0x1D, 0x48, 0x01};
    public static final byte[] SELECT_HRI_CHARACTERS_PRINT_POSITION_BELOW_BAR_CODE = {0x1D, 0x48, 0x02};

    /** GS k m n d1..dn (m = 65..73): print a 1D bar code of n data bytes. */
    public static final byte[] PRINT_BAR_CODE_UPC_A = {0x1D, 0x6B, 0x41};
    public static final byte[] PRINT_BAR_CODE_UPC_E = {0x1D, 0x6B, 0x42};
    /**
     * With m from 65 on, one byte n gives the data length before the data, so at most 255 data
     * bytes fit.
     */
    public static final byte[] PRINT_BAR_CODE_EAN13 = {0x1D, 0x6B, 0x43};
    public static final byte[] PRINT_BAR_CODE_EAN8 = {0x1D, 0x6B, 0x44};
    public static final byte[] PRINT_BAR_CODE_CODE39 = {0x1D, 0x6B, 0x45};
    public static final byte[] PRINT_BAR_CODE_ITF = {0x1D, 0x6B, 0x46};
    public static final byte[] PRINT_BAR_CODE_CODABAR = {0x1D, 0x6B, 0x47};
    public static final byte[] PRINT_BAR_CODE_CODE93 = {0x1D, 0x6B, 0x48};
    public static final byte[] PRINT_BAR_CODE_CODE128 = {0x1D, 0x6B, 0x49};

    /** GS ( k, symbol cn 48 (PDF417): row height fn 68, module width fn 67, store fn 80, print fn 81. */
    public static final byte[] PDF417_SET_MODULE_HEIGHT = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x44};
    /**
     * 03 00 counts cn, fn and the value byte that the builder appends after these 7 bytes.
     */
    public static final byte[] PDF417_SET_MODULE_WIDTH = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x43};
    /**
     * pL pH = data length + 3, low byte first; 300 data bytes give 303 = 0x2F 0x01.
     */
    public static final byte[] PDF417_STORE_DATA_IN_SYMBOL_STORAGE_AREA = {0x1D, 0x28, 0x6B};
    public static final byte[] PDF417_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION = {0x30, 0x50, 0x30};
    /**
     * Prints only the data stored last, so it must follow the store command.
     */
    public static final byte[] PDF417_PRINT_SYMBOL_DATA = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x51, 0x30};

    /** GS ( k, symbol cn 49 (QR Code): module size fn 67, store fn 80, print fn 81. */
    public static final byte[] QR_CODE_SET_MODULE_SIZE = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43};
    public static final byte[] QR_CODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA = {0x1D, 0x28, 0x6B};
    public static final byte[] QR_CODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION = {0x31, 0x50, 0x30};
    /**
     * Same layout as PDF417 with cn 0x31, so the builder's length arithmetic is the same.
     */
    public static final byte[] QR_CODE_PRINT_SYMBOL_DATA = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30};

    /** GS v 0 m (m = 0, normal): raster bit image, followed by xL xH yL yH and the rows. */
    public static final byte[] PRINT_RASTER_BIT_IMAGE_NORMAL = {0x1D, 0x76, 0x30, 0x00};
}
