package com.fenvilia.printer.builder;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Run-length compression of raster image data.
 *
 * <p>
 * The byte array of print command is setted to ByteBuffer class by compress.
 * </p>
 */
public final class RunLengthEncoder {

    private static final String TAG = RunLengthEncoder.class.getSimpleName();

    /**
     * Block start command
     */
    private static byte[] RLE_COMMAND1 = {0x08, 0x43, 0x52, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Block end command
     */
    private static byte[] RLE_COMMAND3 = {0x08, 0x43, 0x52, (byte) 0xFF, 0x00};

    /**
     * The first block holds up to 600 lines and later blocks up to 300. For example, a height of
     * 1000 splits into blocks of 600, 300 and 100 lines.
     */
    private static int FIRST_HEIGHT = 600;
    private static int HEIGHT = 300;
    /*
     * Size of the output buffer for an image of the given width in dots and height in lines: a
     * source byte gives at most two (a run of one), and each block adds its command bytes.
     */
    static int bufferCapacity(int width, int height) {
        return 2 * ((width + 7) / 8) * height + (RLE_COMMAND1.length + 4 + RLE_COMMAND3.length) * (height / HEIGHT + 1);
    }

    /**
     * Compresses the given image data into blocks of run-length encoded lines.
     *
     * @param imageData      data buffer
     * @param width      width
     * @param height     length
     * @param byteBuffer set data.
     * @return encoded data, or null if byteBuffer was given.
     */
    public static byte[] encode(byte[] imageData, int width, int height, ByteBuffer byteBuffer) {
        ByteBuffer dbBuff = byteBuffer;

        // When the caller supplies a buffer, the result stays in that buffer at its position and
        // the method returns null.
        if (dbBuff == null) {
            dbBuff = ByteBuffer.allocate(bufferCapacity(width, height));
        }
        int LINEBYTE;
        if (width % 8 == 0) {
            LINEBYTE = width / 8;
        } else {
            LINEBYTE = (width / 8) + 1;
        }

        int dbStart = 0;
        int dbEnd = 0;

        int h = FIRST_HEIGHT;   //600
        boolean isFirst = true;
        while (height > 0) {

            if (height > h) {
                // block header
                dbBuff.put(RLE_COMMAND1);
                // The width is sent in dots, rounded up to a multiple of 8. For example, 73 bytes
                // per row gives 584, which is sent as 72 and then 2.
                dbBuff.put((byte) ((LINEBYTE * 8) % 256));
                dbBuff.put((byte) ((LINEBYTE * 8) / 256));
                dbBuff.put((byte) (h % 256));
                dbBuff.put((byte) (h / 256));
                // dbEnd marks the end of this block in the source, so runs never cross a block
                // boundary.
                dbEnd += (LINEBYTE * h);
                Log.d(TAG, "compress(" + imageData + ", " + dbBuff.position() + ", " + LINEBYTE * h + ", " + dbStart + ", " + dbEnd + ")");
                dbStart += compress(imageData, dbBuff, LINEBYTE * h, dbStart, dbEnd);
                dbBuff.put(RLE_COMMAND3);

                height -= h;
                // The block size changes only once, after the first block.
                if (isFirst) {
                    isFirst = false;
                    h = HEIGHT;
                }
            } else {
                // block header
                dbBuff.put(RLE_COMMAND1);
                dbBuff.put((byte) ((LINEBYTE * 8) % 256));
                dbBuff.put((byte) ((LINEBYTE * 8) / 256));
                dbBuff.put((byte) (height % 256));
                dbBuff.put((byte) (height / 256));
                dbEnd += (LINEBYTE * height);
                dbStart += compress(imageData, dbBuff, LINEBYTE * height, dbStart, dbEnd);
                dbBuff.put(RLE_COMMAND3);

                height = 0;
            }
        }
        if (byteBuffer == null) {
            return Arrays.copyOfRange(dbBuff.array(), 0, dbBuff.position());
        } else {
            return null;
        }
    }

    /**
     * compress processing.
     *
     * @param imageData image byte data.
     * @param byteBuffer set data.
     * @param dbSize     original size data.
     * @param dbStart    offset in the source to start at.
     * @param dbEnd      offset in the source where runs must stop.
     * @return number of source bytes consumed.
     */
    private static int compress(byte[] imageData, ByteBuffer byteBuffer, int dbSize, int dbStart, int dbEnd) {
        int i;
        int count = 0;
        for (i = 0; i < dbSize; i++) {
            // A run of 0x00 or 0xFF bytes is written as the value followed by a count from 1 to
            // 255. Any other byte is copied as it is.
            if (imageData[i + dbStart] == 0) {
                count = getCodeCount(imageData, (byte) 0, i + dbStart, dbEnd);
                byteBuffer.put((byte) 0);
                byteBuffer.put((byte) count);
                // This skips the rest of the run. The loop's own i++ then moves past the last byte
                // of the run.
                i += (count - 1);
            } else if ((imageData[i + dbStart] & 0xFF) == 255) {
                count = getCodeCount(imageData, (byte) 255, i + dbStart, dbEnd);
                byteBuffer.put((byte) 255);
                byteBuffer.put((byte) count);
                i += (count - 1);
            } else {
                byteBuffer.put(imageData[i + dbStart]);
            }
        }
        // Because runs stop at dbEnd, i ends at exactly dbSize. This is the offset the next block
        // starts from.
        return i;
    }

    /**
     * Returns the same continuous part of the data in the number of bytes.
     *
     * @param imageData     image byte data.
     * @param variousCode byte value to count.
     * @param start       start position.
     * @param end         end position.
     * @return Returns the same continuous part of the data in the number of bytes (at most 255).
     */
    private static int getCodeCount(byte[] imageData, byte variousCode, int start, int end) {
        int count = 0;
        for (int i = start; i < end; i++) {
            if (variousCode == imageData[i]) {
                // The count is capped at 255 so that it fits in one unsigned byte. A longer run
                // continues as a new pair.
                if (++count == 255) {
                    break;
                }
            } else {
                break;
            }
        }
        return count;
    }

}
