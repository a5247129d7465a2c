package com.fenvilia.printer.builder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.fenvilia.printer.PrinterCommand;
import com.fenvilia.util.BXLUtility;

import java.nio.ByteBuffer;

import jpos.POSPrinterConst;

/**
 * Bitmap Builder.
 *
 */
public final class BitmapBuilder {

    private static final String TAG = BitmapBuilder.class.getSimpleName();

    private static final int MODE_GSV0 = 0;

    public static final int MODE_ESC_8DOT = 8;

    private static final int MODE_ESC_24DOT = 24;

    /**
     * Creates printer direct print data.
     *
     * @param bitmap specified bitmap object.
     * @param imageWidth width of image.
     * @param alignment alignment of image (-1 left, -2 center, -3 right).
     * @param lineWidth maximum width of a printed line.
     * @param pageModeSupport {@code true} to create run-length compressed data, otherwise, {@code false}
     * @param halfToneType halfToneType
     * @return Printer direct print data
     * @throws IllegalArgumentException if "bitmap" is null or the alignment is invalid.
     */
    public static byte[] getBitmapData(final Bitmap bitmap, final int imageWidth, final int alignment, final int lineWidth, final boolean pageModeSupport, final int halfToneType) throws IllegalArgumentException {

        // The message names fileName because the String overload forwards here, and a decode
        // failure arrives as a null bitmap.
        if (bitmap == null) {
            throw new IllegalArgumentException("fileName was not found");
        }

        // Adjust image width
        int adjustImageWidth = imageWidth;
        // A negative width or one wider than the printable line falls back to the full line width
        // lineWidth.
        if (adjustImageWidth < 0 || adjustImageWidth > lineWidth) {
            adjustImageWidth = lineWidth;
        }

        // Convert bitmap to print data.
        byte[] buffer = null;

        if (pageModeSupport) {
            // The run-length path writes into a buffer sized for the worst case. Only the bytes up
            // to position() are returned, so the unused tail of the backing array is dropped.
            final ByteBuffer byteBuf = ByteBuffer.allocate(PrinterCommand.LEFT_ALIGNMENT.length
                    + RunLengthEncoder.bufferCapacity(adjustImageWidth, getBitmapHeight(bitmap, adjustImageWidth)));
            //Alignment
            switch (alignment) {
                case POSPrinterConst.PTR_BM_LEFT:
                    byteBuf.put(PrinterCommand.LEFT_ALIGNMENT);
                    break;
                case POSPrinterConst.PTR_BM_CENTER:
                    byteBuf.put(PrinterCommand.CENTER_ALIGNMENT);
                    break;
                case POSPrinterConst.PTR_BM_RIGHT:
                    byteBuf.put(PrinterCommand.RIGHT_ALIGNMENT);
                    break;
                default:
                    throw new IllegalArgumentException("Alignment is invalid or too big");
            }
            // Create print data.
            final byte[] src = bitmap2printerData(bitmap, adjustImageWidth, halfToneType, MODE_GSV0);

            final int printHeight = getBitmapHeight(bitmap, adjustImageWidth);
            RunLengthEncoder.encode(src, adjustImageWidth, printHeight, byteBuf);

            buffer = BXLUtility.copyOfRange(byteBuf.array(), 0, byteBuf.position());
        } else {
            //Create print data.
            final byte[] src = bitmap2printerData(bitmap, adjustImageWidth, halfToneType, MODE_GSV0);

            // Exact size for the non-compressed path: alignment command, raster command header,
            // four bytes for width and height, then the packed rows. All three alignment commands
            // must have the same length as LEFT_ALIGNMENT, or the put calls overflow or leave
            // trailing zeros.
            final int dataSize = PrinterCommand.LEFT_ALIGNMENT.length + PrinterCommand.PRINT_RASTER_BIT_IMAGE_NORMAL.length + 4 + src.length;
            final ByteBuffer dst = ByteBuffer.allocate(dataSize);

            //Alignment
            switch (alignment) {
                case POSPrinterConst.PTR_BM_LEFT:
                    dst.put(PrinterCommand.LEFT_ALIGNMENT);
                    break;
                case POSPrinterConst.PTR_BM_CENTER:
                    dst.put(PrinterCommand.CENTER_ALIGNMENT);
                    break;
                case POSPrinterConst.PTR_BM_RIGHT:
                    dst.put(PrinterCommand.RIGHT_ALIGNMENT);
                    break;
                default:
                    throw new IllegalArgumentException("Alignment is invalid or too big");
            }
            final int printHeight = getBitmapHeight(bitmap, adjustImageWidth);
            final int byteOfWidth = bytesOfWidth(adjustImageWidth);
            dst.put(PrinterCommand.PRINT_RASTER_BIT_IMAGE_NORMAL);
            // Width in bytes and height in dots are written low byte first. Example: 576 dots
            // gives 72 bytes, written as 72, 0. A height of 300 is written as 44, 1.
            dst.put((byte) (byteOfWidth % 256));
            dst.put((byte) (byteOfWidth / 256));
            dst.put((byte) (printHeight % 256));
            dst.put((byte) (printHeight / 256));
            dst.put(src);

            buffer = dst.array();
        }
        return buffer;
    }

    /**
     * Creates printer direct print data.
     *
     * @param fileName specified filename or full path of specified image file.
     * @param imageWidth width of image.
     * @param alignment alignment of image (-1 left, -2 center, -3 right).
     * @param lineWidth maximum width of a printed line.
     * @param pageModeSupport {@code true} to create run-length compressed data, otherwise, {@code false}
     * @param halfToneType halfToneType
     * @return Printer direct print data
     * @throws IllegalArgumentException if paramater "fileName" is invalid or null.
     */
    public static byte[] getBitmapData(final String fileName, final int imageWidth, final int alignment, final int lineWidth, final boolean pageModeSupport, final int halfToneType) throws IllegalArgumentException {

        if (fileName == null || fileName.length() == 0) {
            throw new IllegalArgumentException("fileName was not found");
        }

        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        // A missing or undecodable file yields a null bitmap, which the bitmap overload rejects
        // with IllegalArgumentException.
        final Bitmap bitmap = BitmapFactory.decodeFile(fileName, opts);

        return getBitmapData(bitmap, imageWidth, alignment, lineWidth, pageModeSupport, halfToneType);
    }

    /**
     * This function masks and converts the 16bit data to the int type of R
     *
     * @param src source 16bit data
     * @return R of RGB
     */
    private static int r(final int src) {
        // Because sign will be converted when calculation, it will become false value.
        return ((src & 0xf800) >> 8) + 4;
    }

    /**
     * This function masks and converts the 16bit data to the int type of G
     *
     * @param src source 16bit data
     * @return G of RGB
     */
    private static int g(final int src) {
        // Expands the 6-bit green field to 8 bits and adds half a step of 2. All 1s gives 0xFC + 2
        // = 254.
        return ((src & 0x07e0) >> 3) + 2;
    }

    /**
     * This function masks and converts the 16bit data to the int type of B
     *
     * @param src source 16bit data
     * @return B of RGB
     */
    private static int b(final int src) {
        // The OR with 4 sets the midpoint bit, which is free because the shifted value's low 3
        // bits are zero. 0x1F gives 252.
        return (src & 0x001f) << 3 | 4;
    }

    /**
     * This function converts the 8bit data to the 16bit
     *
     * @param high upper byte
     * @param low lower byte
     * @return 16bit word
     */
    private static int word(final byte high, final byte low) {
        return (high & 0xFF) << 8 | (low & 0xFF);
    }

    /**
     * Get bitmap height if you want to print with specified width.
     */
    private static int getBitmapHeight(final Bitmap bitmap, final int printWidth) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Keeps the aspect ratio and truncates toward zero. Example: a 400x300 image printed 200
        // wide gives 150 rows. A 0-wide bitmap gives an infinite ratio.
        final double ratio = printWidth / (double) width;
        return (int) (height * ratio);
    }

    /**
     * This function transform the image data for print
     */
    public static byte[] bitmap2printerData(final Bitmap bitmap, final int printWidth, final int halftone, final int mode) {

        int adjust_luminance = halftone;
        boolean auto_level = false;
        int mode_ErrorDispersion16level = 2;

        // A halftone of 10000 or more turns on histogram equalization and two-level diffusion. The
        // remainder is used as the luminance percent, so 10050 means auto level with a threshold
        // of 50.
        if (halftone >= 10000) { // auto level
            auto_level = true;
            mode_ErrorDispersion16level = 1;
            adjust_luminance -= 10000;
        }
        // A threshold of 0 is raised to 1, so makeMonoGsvData's own 0 check never fires from this
        // path.
        if (adjust_luminance == 0) {
            adjust_luminance = 1; // border case
        }
        final int printHeight = getBitmapHeight(bitmap, printWidth);

        byte[] prnData;

        prnData = bitmap2Bytes(bitmap, printWidth, printHeight);

        // Order matters: gray conversion writes luminance into channels 0 to 2, and diffusion then
        // reads only channel 0.
        convertToGray(prnData, printWidth, printHeight, auto_level);
        makeDiffusionImageData(prnData, printWidth, printHeight, mode_ErrorDispersion16level);

        switch (mode) {
            case MODE_ESC_8DOT:
            case MODE_ESC_24DOT:
                prnData = makeMonoImageData(prnData, printWidth, printHeight, adjust_luminance, mode);
                break;
            case MODE_GSV0:
                prnData = makeMonoGsvData(prnData, printWidth, printHeight, adjust_luminance, false);
                break;
            default:
                prnData = makeMonoGsvData(prnData, printWidth, printHeight, adjust_luminance, false);
                break;
        }

        return prnData;
    }

    /**
     * This function transform the image to the byte array
     */
    private static byte[] bitmap2Bytes(final Bitmap bitmap, final int printWidth,
            final int printHeight) {
        Bitmap scaledBitmap;
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, printWidth, printHeight, true);

        final Bitmap scaledImage = Bitmap.createBitmap(scaledBitmap.getWidth(),
                scaledBitmap.getHeight(), Bitmap.Config.RGB_565);

        final Paint paint = new Paint();
        paint.setDither(false); //Disables dithering
        final Paint paintWhite = new Paint();
        paintWhite.setColor(0xFFFFFFFF);

        // Draw onto a white background so transparent parts become white.
        final Canvas canvas = new Canvas();
        canvas.setBitmap(scaledImage);
        // Fills with white first, so transparent source pixels print as white rather than black.
        canvas.drawRect(0, 0, printWidth, printHeight, paintWhite);
        canvas.drawBitmap(scaledBitmap, 0, 0, paint);

        // Memory release
        if (scaledBitmap.hashCode() != bitmap.hashCode()) {
            scaledBitmap.recycle();
        }

        Log.i("Support", "source image has alpha channel. ( converted to RGB565: 16bit )");

        // Two bytes per RGB_565 pixel. This assumes copyPixelsToBuffer packs rows with no padding,
        // at exactly width times height times 2 bytes.
        final ByteBuffer dataRgb = ByteBuffer.allocate(printWidth * printHeight * 2);
        scaledImage.copyPixelsToBuffer(dataRgb);
        Log.i(TAG, "scaledImage " + scaledImage.getConfig());

        if (bitmap.hashCode() != scaledImage.hashCode()) {
            scaledImage.recycle();
        }

        // Convert from 16bit to 32bit.
        dataRgb.position(0);
        final byte[] prnData = byteBuffer2Bytes(dataRgb, dataRgb.remaining(), printWidth, printHeight);

        dataRgb.clear();

        Log.i(TAG, "prnDataSize " + prnData.length + "[" + prnData.length + "]");

        return prnData;
    }

    /**
     * This function transform the ByteBuffer to the byte array
     */
    private static byte[] byteBuffer2Bytes(final ByteBuffer src, final int size, final int printWidth, final int printHeight) {
        final byte[] dst = new byte[printWidth * printHeight * 4];
        int i = 0;
        int index = 0;
        int p;
        // Convert from 16bit to 32bit.
        while (i < size) {
            // Pixels are read with the low byte first. The result is expanded into four bytes per
            // pixel in R, G, B, 0xFF order, which every later stage indexes with stride 4.
            p = word(src.get(i + 1), src.get(i));

            dst[index++] = (byte) r(p);
            dst[index++] = (byte) g(p);
            dst[index++] = (byte) b(p);
            dst[index++] = (byte) 0xFF;

            i += 2;
        }
        return dst;
    }

    /**
     * This function convert to gray data
     *
     * @param autoLevel autho level flag
     */
    private static void convertToGray(final byte[] ptr, final int printWidth, final int printHeight, final boolean autoLevel) {
        final double Gr = 0.2125;
        final double Gg = 0.7154;
        final double Gb = 0.0721;
        final int[] histogram = new int[256];
        Log.i(TAG, "start to make GRAY SCALE with Auto Leveling");

        for (int y = 0; y < printHeight; y++) {
            for (int x = 0; x < printWidth; x++) {
                final int addr = (y * printWidth + x) * 4;
                final int colR = byte2Int(ptr[addr + 0]);
                final int colG = byte2Int(ptr[addr + 1]);
                final int colB = byte2Int(ptr[addr + 2]);

                // Weighted luminance that stays within 0 to 255, since the weights sum to 1.
                final int gray = (int) (Gr * colR + Gg * colG + Gb * colB);

                ptr[addr + 0] = (byte) gray;
                ptr[addr + 1] = ptr[addr + 0];
                ptr[addr + 2] = ptr[addr + 0];

                histogram[gray & 0x00FF]++;
            }
        }

        if (autoLevel) {
            // Histogram equalization using the cumulative histogram.
            final float p = (float) (255.0 / (printWidth * printHeight));
            for (int x = 1; x < 256; x++) {
                histogram[x] += histogram[x - 1];
            }

            for (int y = 0; y < printHeight; y++) {
                for (int x = 0; x < printWidth; x++) {
                    final int addr = (y * printWidth + x) * 4;

                    final int addr0 = ptr[addr] & 0xFF;
                    // The cast to byte wraps values above 127 negative, so the else branch is
                    // never taken. The low 8 bits stored are still the rounded level.
                    final int round = (byte) Math.round(histogram[addr0] * p);

                    if (round <= 255) {
                        ptr[addr + 0] = (byte) round;
                    } else {
                        ptr[addr + 0] = (byte) 0xff;
                    }
                    ptr[addr + 1] = ptr[addr + 0];
                    ptr[addr + 2] = ptr[addr + 0];
                }
            }
        }
    }

    /**
     * This function gets the nearest quantized level of a pixel
     */
    private static int getNearest(final int color, final int mode) {
        int nearest;
        switch (mode) {
            case 1:
                if (color < 128) {
                    nearest = 0;
                } else {
                    nearest = 255;
                }
                break;
            case 2:
                // Mode 2 quantizes to four levels centred in 64-wide bands. Example: 100 becomes
                // 96.
                nearest = (byte) (color / 64) * 64 + 32;
                break;
            case 3:
                nearest = (byte) (color / 32) * 32 + 16;
                break;
            default:
                if (color < 128) {
                    nearest = 0;
                } else {
                    nearest = 255;
                }
                break;
        }
        return nearest;
    }

    /**
     * This fucntion make diffution image
     */
    private static void makeDiffusionImageData(final byte[] ptr, final int printWidth,
            final int printHeight, final int mode_ErrorDispersion16level) {
        Log.i(TAG, "make_diffusion_image_data: " + mode_ErrorDispersion16level);

        for (int y = 0; y < printHeight; y++) {
            for (int x = 0; x < printWidth; x++) {
                final int col = 0;
                final int addr = (y * printWidth + x) * 4 + col;
                final int prev = byte2Int(ptr[addr]);
                final int now = getNearest(prev, mode_ErrorDispersion16level);

                // Floyd-Steinberg-style spread of the quantization error with weights of about
                // 7/16, 3/16, 5/16 and 1/16. Each target is clamped to 0 to 255 before storing.
                final int quant = prev - now;
                ptr[addr] = (byte) now;

                if (x + 1 < printWidth) {
                    final double temp = byte2Int(ptr[(y * printWidth + x + 1) * 4 + col]) + 0.4375 * quant;
                    if (temp < 0) {
                        ptr[(y * printWidth + x + 1) * 4 + col] = 0x00;
                    } else if (temp <= 255 && temp >= 0) {
                        ptr[(y * printWidth + x + 1) * 4 + col] = (byte) Math.round(temp);
                    } else {
                        ptr[(y * printWidth + x + 1) * 4 + col] = (byte) 0xff;
                    }
                }

                // The down-left neighbour is skipped for both x == 0 and x == 1.
                if (y + 1 < printHeight && (x - 1) > 0) {
                    final double temp = byte2Int(ptr[((y + 1) * printWidth + x - 1) * 4 + col]) + 0.1875 * quant;
                    if (temp < 0) {
                        ptr[((y + 1) * printWidth + x - 1) * 4 + col] = 0x00;
                    } else if (temp <= 255 && temp >= 0) {
                        ptr[((y + 1) * printWidth + x - 1) * 4 + col] = (byte) Math.round(temp);
                    } else {
                        ptr[((y + 1) * printWidth + x - 1) * 4 + col] = (byte) 0xff;
                    }
                }

                if (y + 1 < printHeight) {
                    final double temp = byte2Int(ptr[((y + 1) * printWidth + x) * 4 + col]) + 0.3125 * quant;
                    if (temp < 0) {
                        ptr[((y + 1) * printWidth + x) * 4 + col] = 0x00;
                    } else if (temp <= 255 && temp >= 0) {
                        ptr[((y + 1) * printWidth + x) * 4 + col] = (byte) Math.round(temp);
                    } else {
                        ptr[((y + 1) * printWidth + x) * 4 + col] = (byte) 0xff;
                    }
                }

                if (y + 1 < printHeight && (x + 1) < printWidth) {
                    final double temp = byte2Int(ptr[((y + 1) * printWidth + x + 1) * 4 + col]) + 0.0625 * quant;
                    if (temp < 0) {
                        ptr[((y + 1) * printWidth + x + 1) * 4 + col] = 0x00;
                    } else if (temp <= 255 && temp >= 0) {
                        ptr[((y + 1) * printWidth + x + 1) * 4 + col] = (byte) Math.round(temp);
                    } else {
                        ptr[((y + 1) * printWidth + x + 1) * 4 + col] = (byte) 0xff;
                    }
                }

                ptr[(y * printWidth + x) * 4 + 0] = (byte) now;
                ptr[(y * printWidth + x) * 4 + 1] = (byte) now;
                ptr[(y * printWidth + x) * 4 + 2] = (byte) now;
            }
        }
    }

    /**
     * This function returns black(1) or white(0) depending on the pixel data and luminance
     *
     * @param r red value
     * @param g green value
     * @param b blue value
     * @param adjustLuminance luminance threshold in percent
     * @return 1 for a black dot, 0 for a white dot
     */
    private static byte getMonoDot(final byte r, final byte g, final byte b, final int adjustLuminance) {

        // Integer threshold. Example: 50 percent gives 127. A dot is white only when all three
        // channels exceed it.
        final int borderColor = 255 * adjustLuminance / 100;
        byte dot = 1; // black

        if (byte2Int(r) > borderColor && byte2Int(g) > borderColor && byte2Int(b) > borderColor) {
            dot = 0; // white
        }
        return dot;
    }

    /**
     * This function creates print data to the ESC / POS
     */
    private static byte[] makeMonoImageData(final byte[] ptr, final int printWidth, final int printHeight, final int adjustLuminance, final int mode) {
        // Number of bands of `mode` rows, rounded up. The size per band is 5 header bytes, mode/8
        // bytes per column, and a 3-byte feed.
        final int vlines = printHeight / mode + ((printHeight % mode) != 0 ? 1 : 0);
        final int dataSize = (5 + (mode / 8) * printWidth + 3) * vlines;
        final byte[] data = new byte[dataSize];
        int pos = 0;
        final byte[] cols = new byte[mode];

        for (int y = 0; y < printHeight; y += mode) {

            data[pos++] = 0x1b;
            data[pos++] = 0x2a;

            if (mode == MODE_ESC_24DOT) {
                // 0x21 selects 24-dot density and 0x01 selects 8-dot. Mode values other than 8 or
                // 24 would write no density byte and misalign the buffer.
                data[pos++] = 0x21;
            } else if (mode == MODE_ESC_8DOT) {
                data[pos++] = 0x01;
            }

            data[pos++] = (byte) (printWidth % 256);
            data[pos++] = (byte) (printWidth / 256);

            for (int x = 0; x < printWidth; x++) {

                for (int k = 0; k < mode; k++) {
                    if (y + k < printHeight) {
                        cols[k] = getMonoDot(ptr[((y + k) * printWidth + x) * 4 + 0], ptr[((y + k) * printWidth + x) * 4 + 1], ptr[((y + k) * printWidth + x) * 4 + 2], adjustLuminance);
                    } else {
                        // Rows past the image bottom in the last band print as white.
                        cols[k] = 0;
                    }
                }
                for (int k = 0; k < mode / 8; k++) {
                    int shifter = 0;
                    if (cols[k * 8 + 0] == 1) {
                        shifter += 0x80;
                    }
                    if (cols[k * 8 + 1] == 1) {
                        shifter += 0x40;
                    }
                    if (cols[k * 8 + 2] == 1) {
                        shifter += 0x20;
                    }
                    if (cols[k * 8 + 3] == 1) {
                        shifter += 0x10;
                    }
                    if (cols[k * 8 + 4] == 1) {
                        shifter += 0x08;
                    }
                    if (cols[k * 8 + 5] == 1) {
                        shifter += 0x04;
                    }
                    if (cols[k * 8 + 6] == 1) {
                        shifter += 0x02;
                    }
                    if (cols[k * 8 + 7] == 1) {
                        shifter += 0x01;
                    }

                    data[pos++] = (byte) shifter;
                }
            }
            // Feeds the paper by the band height so the next band starts directly below.
            data[pos++] = 0x1b;
            data[pos++] = 0x4a;
            if (mode == MODE_ESC_24DOT) {
                data[pos++] = 24;
            } else if (mode == MODE_ESC_8DOT) {
                data[pos++] = 8;
            }
        }
        return data;
    }

    /**
     * This function converts byte to int
     */
    static int byte2Int(final byte n) {
        return n & 0xFF;
    }

    /**
     * This function returns size of bytes of width
     */
    private static int bytesOfWidth(final int width) {
        // Rounds up. Example: 577 dots need 73 bytes.
        return (width / 8) + ((width % 8 != 0) ? 1 : 0);
    }

    /**
     * This function creates print data to the GSV0
     */
    private static byte[] makeMonoGsvData(final byte[] ptr, final int printWidth, final int printHeight, final int adjustLuminance, final boolean hasNativeHeader) {
        final int bytesOfWidth = bytesOfWidth(printWidth);
        final int dataSize;
        if (hasNativeHeader) {
            // The 8 extra bytes hold the raster command header, which getBitmapData writes itself,
            // so it is called with false.
            dataSize = 8 + bytesOfWidth * printHeight;
        } else {
            dataSize = bytesOfWidth * printHeight;
        }
        Log.i(TAG, "makeMonoGsvData[" + ptr.length + "]:" + dataSize);
        final byte[] data = new byte[dataSize];

        int index = 0;
        if (hasNativeHeader) {
            data[index++] = 0x1d;
            data[index++] = 0x76;
            data[index++] = 0x30;
            data[index++] = 0x00;

            data[index++] = (byte) (bytesOfWidth % 256);
            data[index++] = (byte) (bytesOfWidth / 256);

            data[index++] = (byte) (printHeight % 256);
            data[index++] = (byte) (printHeight / 256);
        }

        for (int y = 0; y < printHeight; y++) {
            int bit = 0;
            for (int x = 0; x < printWidth; x++) {
                int dot = 0;
                final int r = byte2Int(ptr[(y * printWidth + x) * 4 + 0]);
                final int g = byte2Int(ptr[(y * printWidth + x) * 4 + 1]);
                final int b = byte2Int(ptr[(y * printWidth + x) * 4 + 2]);
                // A dot is black if any channel is below the threshold, which is the inverse
                // comparison from getMonoDot.
                final int borderColor = (int) ((255.0 * adjustLuminance) / 100.0);
                if (adjustLuminance == 0 || r < borderColor || g < borderColor
                        || b < borderColor) {
                    dot = 1;
                }
                // The leftmost pixel goes in the high bit. Bits are added into a zeroed array, so
                // each byte must be written only once.
                final int bitShift = (7 - (x % 8));
                data[index] = (byte) (byte2Int(data[index]) + (dot << bitShift));

                if (bit == 7) {
                    bit = 0;
                    index++;
                } else {
                    bit++;
                }
            }
            // Pads a partial final byte so each row starts on a byte boundary, matching
            // bytesOfWidth.
            if (bit != 0) {
                index++;
            }
        }

        return data;
    }
}
