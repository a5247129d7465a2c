/*
 * Turns a barcode request (data string, JavaPOS symbology, height, width, alignment and text
 * position) into one byte array of printer commands. getBarCodeData is the single entry point. It
 * first runs validateData, which throws IllegalArgumentException on any input it rejects, then
 * sends 1D symbologies to get1DBarCode and each 2D symbology to its own builder. Each builder
 * sizes a ByteBuffer up front from the lengths of the command constants plus the data bytes, fills
 * it in a fixed order (size parameters, alignment, data, print command) and returns the backing
 * array. The builders do no range checks of their own, so they depend on validation having run
 * first.
 */
package com.fenvilia.printer.builder;

import com.fenvilia.printer.MobileCommand;
import com.fenvilia.printer.PrinterCommand;

import java.nio.ByteBuffer;

import jpos.POSPrinterConst;

/**
 * Holds only static methods and keeps no state between calls, so concurrent callers share nothing
 * here.
 */
public final class BarCodeBuilder
{
    /**
     * Checks every argument against per-symbology rules and returns normally only when all pass.
     * The symbology switch checks data length, characters and some height or width limits, then a
     * shared 1D height and width check follows, then alignment, then text position. The first
     * failing rule throws, so the message reflects only that rule.
     */
    private static void validateData(final String data, final int symbology, final int height, final int width, final int alignment, final int textPosition) throws IllegalArgumentException
    {
        int i;

        // Null and empty data are rejected before the switch, so every case below can index the
        // string. This includes the 2D cases, which check no characters.
        if ((data == null) || (data.length() == 0))
        {
            throw new IllegalArgumentException("Not all characters in data are supported by symbology");
        }

        switch (symbology)
        {
            case POSPrinterConst.PTR_BCS_UPCA: // UPC-A
                // UPC-A accepts 11 or 12 characters, and only the length is tested here.
                if ((data.length() < 11) || (data.length() > 12))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                break;

            case POSPrinterConst.PTR_BCS_UPCE: // UPC-E
                if ((data.length() < 11) || (data.length() > 12))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                // UPC-E needs 11 or 12 decimal digits and a leading '0'. For example,
                // "01234567890" passes, and "11234567890" fails at index 0.
                for (i = 0; i < data.length(); i++)
                {
                    if ((i == 0) && (data.charAt(i) != '0'))
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }

                    if ((data.charAt(i) < '0') || (data.charAt(i) > '9'))
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_EAN8: // EAN-8
                // EAN-8 accepts 7 or 8 decimal digits.
                if ((data.length() < 7) || (data.length() > 8))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }

                for (i = 0; i < data.length(); i++)
                {
                    if ((data.charAt(i) < '0') || (data.charAt(i) > '9'))
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_EAN13: // EAN-13
                // EAN-13 accepts 12 or 13 decimal digits.
                if ((data.length() < 12) || (data.length() > 13))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                for (i = 0; i < data.length(); i++)
                {
                    if ((data.charAt(i) < '0') || (data.charAt(i) > '9'))
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_ITF: // ITF
                // The length must be even and within 1 to 255, so in effect it runs from 2 to 254.
                // For example, "1234" passes and "123" fails the parity test.
                if ((data.length() < 1) || (data.length() > 255) || (data.length() % 2 != 0))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                for (i = 0; i < data.length(); i++)
                {
                    if ((data.charAt(i) < '0') || (data.charAt(i) > '9'))
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_Codabar: // Codabar
                if ((data.length() < 1) || (data.length() > 255))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                for (i = 0; i < data.length(); i++)
                {
                    // Index 0 must be an uppercase letter and must also pass the character set
                    // below. Together the two tests admit only 'A' to 'D' there. For example,
                    // "A12B" passes, "E12B" fails the set test, and "112B" fails the letter test.
                    if (i == 0)
                    {
                        if ((data.charAt(i) < 'A') || (data.charAt(i) > 'Z'))
                        {
                            throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                        }
                    }
                    // The empty branch means the character is accepted, and everything else
                    // throws.
                    if (((data.charAt(i) >= '0') && (data.charAt(i) <= '9')) ||
                            (data.charAt(i) == '$') ||
                            (data.charAt(i) == '+') ||
                            (data.charAt(i) == '-') ||
                            (data.charAt(i) == '.') ||
                            (data.charAt(i) == '/') ||
                            (data.charAt(i) == ':') ||
                            (data.charAt(i) == 'A') ||
                            (data.charAt(i) == 'B') ||
                            (data.charAt(i) == 'C') ||
                            (data.charAt(i) == 'D')
                            )
                    {
                    }
                    else
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_Code39: // Code 39
                if ((data.length() < 1) || (data.length() > 255))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                for (i = 0; i < data.length(); i++)
                {
                    // Code 39 admits space, $ % * + - . /, digits and uppercase letters, so
                    // lowercase input such as "abc" is rejected.
                    if ((data.charAt(i) == ' ') ||
                            (data.charAt(i) == '$') ||
                            (data.charAt(i) == '%') ||
                            (data.charAt(i) == '*') ||
                            (data.charAt(i) == '+') ||
                            (data.charAt(i) == '-') ||
                            (data.charAt(i) == '.') ||
                            (data.charAt(i) == '/') ||
                            ((data.charAt(i) >= '0') && (data.charAt(i) <= '9')) ||
                            ((data.charAt(i) >= 'A') && (data.charAt(i) <= 'Z'))
                            )
                    {
                    }
                    else
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_Code93: // Code 93
                if ((data.length() < 1) || (data.length() > 255))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                for (i = 0; i < data.length(); i++)
                {
                    // Code 93 accepts any character from 0x00 to 0x7F, with a length of 1 to 255.
                    if ((data.charAt(i) >= 0x00) && (data.charAt(i) <= 0x7F))
                    {
                    }
                    else
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_Code128: // Code 128
            case POSPrinterConst.PTR_BCS_Code128_Parsed:
                // Both Code 128 variants share this rule: 2 to 255 characters, each from 0x00 to
                // 0x7F.
                if ((data.length() < 2) || (data.length() > 255))
                {
                    throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                }
                for (i = 0; i < data.length(); i++)
                {
                    if ((data.charAt(i) >= 0x00) && (data.charAt(i) <= 0x7F))
                        ;
                    else
                    {
                        throw new IllegalArgumentException("Not all characters in data are supported by symbology");
                    }
                }
                break;

            case POSPrinterConst.PTR_BCS_PDF417: // PDF417
                // PDF417 limits height to 2 to 8 and width to 2 to 3. Like the other 2D cases, it
                // sets no data length or character limit beyond non-empty.
                if ((height < 2) || (height > 8))
                {
                    throw new IllegalArgumentException("Height or width is zero or too big");
                }

                if ((width < 2) || (width > 3))
                {
                    throw new IllegalArgumentException("Height or width is zero or too big");
                }
                break;

            case POSPrinterConst.PTR_BCS_MAXICODE: // MaxiCode
                // MaxiCode adds no check, and getBarCodeData never passes its height or width to
                // the builder.
                break;

            case POSPrinterConst.PTR_BCS_DATAMATRIX: // Data Matrix
                // Data Matrix checks only width (2 to 3), and height is ignored.
                if ((width < 2) || (width > 3))
                {
                    throw new IllegalArgumentException("Height or width is zero or too big");
                }
                break;

            case POSPrinterConst.PTR_BCS_QRCODE: // QR Code
                // QR Code accepts a width of 1 to 8, and height is ignored.
                if ((width < 1) || (width > 8))
                {
                    throw new IllegalArgumentException("Height or width is zero or too big");
                }
                break;

            default:
                throw new IllegalArgumentException("Symbology is not supported");
        }

        // 1D symbologies are numbered below the 2D ones
        if (symbology < POSPrinterConst.PTR_BCS_PDF417)
        {
            // These limits keep the later (byte) casts in get1DBarCode lossless when read as
            // unsigned. A height of 255 is cast to -1, which has the same bit pattern as 255.
            if ((height < 1) || (height > 255))
            {
                throw new IllegalArgumentException("Height or width is zero or too big");
            }

            if ((width < 1) || (width > 6))
            {
                throw new IllegalArgumentException("Height or width is zero or too big");
            }
        }

        // Because only these three values pass, the default branches of the alignment switches in
        // the builders never run after validation.
        switch (alignment)
        {
            case POSPrinterConst.PTR_BC_LEFT: // left
            case POSPrinterConst.PTR_BC_CENTER: // center
            case POSPrinterConst.PTR_BC_RIGHT: // right
                break;
            default:
                throw new IllegalArgumentException("Alignment is invalid or too big");
        }

        // Likewise, only these three values reach get1DBarCode, so its text position switch always
        // writes one command.
        switch (textPosition)
        {
            case POSPrinterConst.PTR_BC_TEXT_NONE: // not printed
            case POSPrinterConst.PTR_BC_TEXT_ABOVE: // above
            case POSPrinterConst.PTR_BC_TEXT_BELOW: // below
                break;
            default:
                throw new IllegalArgumentException("textPosition is invalid");
        }
    }

    /**
     * Validates the inputs, then dispatches by symbology range. Codes below 201 are built as 1D
     * barcodes and codes 201 to 204 by their 2D builders; validateData rejects any other code.
     */
    public static byte[] getBarCodeData(final String data, final int symbology, final int height, final int width,
                                        final int alignment, final int textPosition) throws IllegalArgumentException
    {
        // raw stays null only if no branch below assigns it, and in that case null is returned to
        // the caller.
        byte[] raw = null;
        // validateData must run before the builders, because they rely on its rules for the data,
        // the length bytes and the byte casts.
        validateData(data, symbology, height, width, alignment, textPosition);
        if (symbology < POSPrinterConst.PTR_BCS_PDF417)
        {
            raw = get1DBarCode(data, symbology, height, width, alignment, textPosition);
        }
        else
        {
            switch (symbology)
            {
                case POSPrinterConst.PTR_BCS_PDF417:
                    raw = getPDF417(data, height, width, alignment);
                    break;

                case POSPrinterConst.PTR_BCS_MAXICODE:
                    raw = getMaxicode(data, alignment);
                    break;

                case POSPrinterConst.PTR_BCS_DATAMATRIX:
                    raw = getDatamatrix(data, width, alignment);
                    break;

                case POSPrinterConst.PTR_BCS_QRCODE:
                    raw = getQRCode(data, width, alignment);
                    break;

                default:
                    break;
            }
        }
        return raw;
    }

    private static byte[] get1DBarCode(final String data, final int symbology, final int height, final int width,
                                       final int alignment, final int textPosition)
    {
        // getBytes uses the platform default charset. For the characters the 1D checks admit, all
        // below 0x80, an ASCII-compatible charset gives one byte per character, so the length
        // stays at most 255.
        byte[] data_Bytes = data.getBytes();

        // The size counts one alternative from each choice (left alignment, no-HRI position, font
        // A, the UPC-A print command), so every alternative actually written must have that same
        // length. A shorter one leaves trailing zero bytes in the array, and a longer one makes
        // put throw BufferOverflowException. Each "+ 1" is the parameter byte after the height and
        // width commands, or the length byte after the print command.
        final int size = PrinterCommand.SET_BAR_CODE_HEIGHT.length + 1 + PrinterCommand.SET_BAR_CODE_WIDTH.length + 1 + PrinterCommand.LEFT_ALIGNMENT.length +
                PrinterCommand.SELECT_HRI_CHARACTERS_PRINT_POSITION_NOT_PRINTED.length + PrinterCommand.SELECT_HRI_CHARACTER_FONT_A.length + PrinterCommand.PRINT_BAR_CODE_UPC_A.length + 1 +
                data_Bytes.length;

        final ByteBuffer buffer = ByteBuffer.allocate(size);

        final byte bHeight = (byte)height;
        final byte bWidth = (byte)width;

        buffer.put(PrinterCommand.SET_BAR_CODE_HEIGHT);
        buffer.put(bHeight);
        buffer.put(PrinterCommand.SET_BAR_CODE_WIDTH);
        buffer.put(bWidth);

        // The narrowest module width (1) selects HRI font B, and widths 2 to 6 select font A.
        if (width == 1)
        {
            buffer.put(PrinterCommand.SELECT_HRI_CHARACTER_FONT_B);
        }
        else
        {
            buffer.put(PrinterCommand.SELECT_HRI_CHARACTER_FONT_A);
        }

        switch (alignment)
        {
            case POSPrinterConst.PTR_BC_RIGHT:
                buffer.put(PrinterCommand.RIGHT_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_CENTER:
                buffer.put(PrinterCommand.CENTER_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_LEFT:
                buffer.put(PrinterCommand.LEFT_ALIGNMENT);
                break;

            default:
                break;
        }

        switch (textPosition)
        {
            case POSPrinterConst.PTR_BC_TEXT_BELOW:
                buffer.put(PrinterCommand.SELECT_HRI_CHARACTERS_PRINT_POSITION_BELOW_BAR_CODE);
                break;

            case POSPrinterConst.PTR_BC_TEXT_ABOVE:
                buffer.put(PrinterCommand.SELECT_HRI_CHARACTERS_PRINT_POSITION_ABOVE_BAR_CODE);
                break;

            case POSPrinterConst.PTR_BC_TEXT_NONE:
                buffer.put(PrinterCommand.SELECT_HRI_CHARACTERS_PRINT_POSITION_NOT_PRINTED);
                break;

            default:
                break;
        }

        // Code128 and Code128_Parsed emit the same print command, and the data bytes are passed
        // through unchanged for both.
        switch (symbology)
        {
            case POSPrinterConst.PTR_BCS_UPCA:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_UPC_A);
                break;

            case POSPrinterConst.PTR_BCS_UPCE:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_UPC_E);
                break;

            case POSPrinterConst.PTR_BCS_EAN8:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_EAN8);
                break;

            case POSPrinterConst.PTR_BCS_EAN13:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_EAN13);
                break;

            case POSPrinterConst.PTR_BCS_ITF:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_ITF);
                break;

            case POSPrinterConst.PTR_BCS_Codabar:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_CODABAR);
                break;

            case POSPrinterConst.PTR_BCS_Code39:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_CODE39);
                break;

            case POSPrinterConst.PTR_BCS_Code93:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_CODE93);
                break;

            case POSPrinterConst.PTR_BCS_Code128:
            case POSPrinterConst.PTR_BCS_Code128_Parsed:
                buffer.put(PrinterCommand.PRINT_BAR_CODE_CODE128);
                break;

            default:
                break;
        }

        // The count is sent as one byte, which holds its unsigned value because validation keeps
        // it at most 255. For example, 200 bytes is cast to -56, whose bit pattern 0xC8 equals
        // 200.
        final byte bLength = (byte)data_Bytes.length;
        buffer.put(bLength);
        buffer.put(data_Bytes);

        // array() returns the whole backing array, which is exactly size bytes because the buffer
        // came from allocate(size).
        return buffer.array();
    }

    /**
     * Emits the module height, then module width, then alignment, then a store command with a
     * two-byte count, a function block and the data, and finally the print command.
     */
    private static byte[] getPDF417(final String data, final int height, final int width, final int alignment)
    {
        byte[] data_Bytes = data.getBytes();

        // The "+ 1" terms are the height and width parameter bytes, and "+ 2" is the count pair.
        // LEFT_ALIGNMENT is counted for whichever alignment is written, so the alignment commands
        // must share its length.
        final int size = PrinterCommand.PDF417_SET_MODULE_HEIGHT.length + 1 + PrinterCommand.PDF417_SET_MODULE_WIDTH.length + 1 + PrinterCommand.LEFT_ALIGNMENT.length +
                PrinterCommand.PDF417_STORE_DATA_IN_SYMBOL_STORAGE_AREA.length + 2 + PrinterCommand.PDF417_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION.length + data_Bytes.length +
                PrinterCommand.PDF417_PRINT_SYMBOL_DATA.length;
        ByteBuffer buffer = ByteBuffer.allocate(size);

        final byte bHeight = (byte)height;
        final byte bWidth = (byte)width;

        buffer.put(PrinterCommand.PDF417_SET_MODULE_HEIGHT);
        buffer.put(bHeight);
        buffer.put(PrinterCommand.PDF417_SET_MODULE_WIDTH);
        buffer.put(bWidth);

        switch (alignment)
        {
            case POSPrinterConst.PTR_BC_RIGHT:
                buffer.put(PrinterCommand.RIGHT_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_CENTER:
                buffer.put(PrinterCommand.CENTER_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_LEFT:
                buffer.put(PrinterCommand.LEFT_ALIGNMENT);
                break;

            default:
                break;
        }

        buffer.put(PrinterCommand.PDF417_STORE_DATA_IN_SYMBOL_STORAGE_AREA);
        // The count covers the data plus three bytes and is split low byte first. For example, 300
        // data bytes give 303, so the low byte is 303 % 256 = 47 and the high byte is 303 / 256 =
        // 1 (47 + 1 × 256 = 303). The pair can express counts up to 65535.
        final byte byte_Length1 = (byte)((data_Bytes.length + 3) % 256);
        final byte byte_Length2 = (byte)((data_Bytes.length + 3) / 256);
        buffer.put(byte_Length1);
        buffer.put(byte_Length2);
        buffer.put(PrinterCommand.PDF417_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION);
        buffer.put(data_Bytes);
        buffer.put(PrinterCommand.PDF417_PRINT_SYMBOL_DATA);

        return buffer.array();
    }

    /**
     * Uses MobileCommand constants throughout, including the alignment commands, and takes no size
     * parameter. The output is alignment, the store command with its two-byte count, the function
     * block, the data and the print command.
     */
    private static byte[] getMaxicode(final String data, final int alignment)
    {
        byte[] data_Bytes = data.getBytes();

        // "+ 2" is the count pair. MobileCommand.LEFT_ALIGNMENT is counted for whichever alignment
        // is written.
        final int size = MobileCommand.LEFT_ALIGNMENT.length + MobileCommand.MAXICODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA.length + 2 +
                MobileCommand.MAXICODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION.length + data_Bytes.length + MobileCommand.MAXICODE_PRINT_SYMBOL_DATA.length;
        ByteBuffer buffer = ByteBuffer.allocate(size);

        switch (alignment)
        {
            case POSPrinterConst.PTR_BC_RIGHT:
                buffer.put(MobileCommand.RIGHT_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_CENTER:
                buffer.put(MobileCommand.CENTER_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_LEFT:
                buffer.put(MobileCommand.LEFT_ALIGNMENT);
                break;

            default:
                break;
        }

        buffer.put(MobileCommand.MAXICODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA);
        // Same low-byte-first split of the data length plus three as in getPDF417. For example, 10
        // data bytes give 13, which is sent as 13 then 0.
        final byte byte_Length1 = (byte) ((data_Bytes.length + 3) % 256);
        final byte byte_Length2 = (byte) ((data_Bytes.length + 3) / 256);
        buffer.put(byte_Length1);
        buffer.put(byte_Length2);
        buffer.put(MobileCommand.MAXICODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION);
        buffer.put(data_Bytes);
        buffer.put(MobileCommand.MAXICODE_PRINT_SYMBOL_DATA);

        return buffer.array();
    }

    /**
     * Writes the validated width (2 to 3) as the single parameter byte after
     * DATAMATRIX_SET_CODE_SIZE, then follows the same alignment, store, data and print order as
     * getMaxicode, using MobileCommand constants.
     */
    private static byte[] getDatamatrix(final String data, final int width, final int alignment)
    {
        byte[] data_Bytes = data.getBytes();

        // "+ 1" is the size byte and "+ 2" is the count pair, and the alignment commands must
        // match LEFT_ALIGNMENT in length.
        final int size = MobileCommand.DATAMATRIX_SET_CODE_SIZE.length + 1 + MobileCommand.LEFT_ALIGNMENT.length + MobileCommand.DATAMATRIX_STORE_DATA_IN_SYMBOL_STORAGE_AREA.length +
                2 + MobileCommand.DATAMATRIX_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION.length + data_Bytes.length + MobileCommand.DATAMATRIX_PRINT_SYMBOL_DATA.length;
        ByteBuffer buffer = ByteBuffer.allocate(size);

        final byte bWidth = (byte) width;

        buffer.put(MobileCommand.DATAMATRIX_SET_CODE_SIZE);
        buffer.put(bWidth);

        switch (alignment)
        {
            case POSPrinterConst.PTR_BC_RIGHT:
                buffer.put(MobileCommand.RIGHT_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_CENTER:
                buffer.put(MobileCommand.CENTER_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_LEFT:
                buffer.put(MobileCommand.LEFT_ALIGNMENT);
                break;

            default:
                break;
        }

        buffer.put(MobileCommand.DATAMATRIX_STORE_DATA_IN_SYMBOL_STORAGE_AREA);
        // For example, 510 data bytes give 513, which is sent as 513 % 256 = 1 then 513 / 256 = 2.
        final byte byte_Length1 = (byte) ((data_Bytes.length + 3) % 256);
        final byte byte_Length2 = (byte) ((data_Bytes.length + 3) / 256);
        buffer.put(byte_Length1);
        buffer.put(byte_Length2);
        buffer.put(MobileCommand.DATAMATRIX_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION);
        buffer.put(data_Bytes);
        buffer.put(MobileCommand.DATAMATRIX_PRINT_SYMBOL_DATA);

        return buffer.array();
    }

    /**
     * Writes the validated width (1 to 8) as the parameter byte after QR_CODE_SET_MODULE_SIZE,
     * then alignment, the store command with its count, the function block, the data and the print
     * command, all from PrinterCommand.
     */
    private static byte[] getQRCode(final String data, final int width, final int alignment)
    {
        byte[] data_Bytes = data.getBytes();

        // "+ 1" is the module size byte and "+ 2" is the count pair. As in the other builders,
        // every alignment command must have LEFT_ALIGNMENT's length.
        final int size = PrinterCommand.QR_CODE_SET_MODULE_SIZE.length + 1 + PrinterCommand.LEFT_ALIGNMENT.length + PrinterCommand.QR_CODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA.length + 2 +
                PrinterCommand.QR_CODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION.length + data_Bytes.length + PrinterCommand.QR_CODE_PRINT_SYMBOL_DATA.length;
        ByteBuffer buffer = ByteBuffer.allocate(size);

        final byte bWidth = (byte)width;

        buffer.put(PrinterCommand.QR_CODE_SET_MODULE_SIZE);
        buffer.put(bWidth);

        switch (alignment)
        {
            case POSPrinterConst.PTR_BC_RIGHT:
                buffer.put(PrinterCommand.RIGHT_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_CENTER:
                buffer.put(PrinterCommand.CENTER_ALIGNMENT);
                break;

            case POSPrinterConst.PTR_BC_LEFT:
                buffer.put(PrinterCommand.LEFT_ALIGNMENT);
                break;

            default:
                break;
        }

        buffer.put(PrinterCommand.QR_CODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA);
        // For example, "HELLO" is 5 bytes, giving 8, which is sent as 8 then 0.
        final byte byte_Length1 = (byte)((data_Bytes.length + 3) % 256);
        final byte byte_Length2 = (byte)((data_Bytes.length + 3) / 256);
        buffer.put(byte_Length1);
        buffer.put(byte_Length2);
        buffer.put(PrinterCommand.QR_CODE_STORE_DATA_IN_SYMBOL_STORAGE_AREA_FUNCTION);
        buffer.put(data_Bytes);
        buffer.put(PrinterCommand.QR_CODE_PRINT_SYMBOL_DATA);

        return buffer.array();
    }
}
