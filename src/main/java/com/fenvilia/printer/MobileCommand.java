package com.fenvilia.printer;

/**
 * ESC/POS commands for the 2D symbols MaxiCode and Data Matrix. As in {@link PrinterCommand}, the
 * three alignments share one length, a "store" command is the GS ( k prefix followed by pL pH, and
 * a "function" is the 3 bytes cn fn m.
 */
public final class MobileCommand {
    /** ESC a n: justification left, centered, right. */
    public static final byte[] LEFT_ALIGNMENT = {0x1B, 0x61, 0x00};
    public static final byte[] CENTER_ALIGNMENT = {0x1B, 0x61, 0x01};
    public static final byte[] RIGHT_ALIGNMENT = {0x1B, 0x61, 0x02};

    /** GS ( k, symbol cn 50 (MaxiCode): store fn 80, print fn 81. */
    public static final byte[] MAXICODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA = {0x1D, 0x28, 0x6B};
    public static final byte[] MAXICODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION = {0x32, 0x50, 0x30};
    /**
     * 03 00 is pL pH = 3, counting the bytes cn fn m.
     */
    public static final byte[] MAXICODE_PRINT_SYMBOL_DATA = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x32, 0x51, 0x30};

    /** GS ( k, symbol cn 54 (Data Matrix): module size fn 67, store fn 80, print fn 81. */
    public static final byte[] DATAMATRIX_SET_CODE_SIZE = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x36, 0x43};
    /**
     * Bare prefix: the builder adds pL pH = data length + 3, so 10 data bytes give 0x0D 0x00.
     */
    public static final byte[] DATAMATRIX_STORE_DATA_IN_SYMBOL_STORAGE_AREA = {0x1D, 0x28, 0x6B};
    public static final byte[] DATAMATRIX_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION = {0x36, 0x50, 0x30};
    /**
     * Prints what the store command left in the symbol storage area; m is 0x30.
     */
    public static final byte[] DATAMATRIX_PRINT_SYMBOL_DATA = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x36, 0x51, 0x30};
}
