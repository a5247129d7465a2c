package com.fenvilia.printer.builder;

import static com.fenvilia.util.BXLUtility.toHexString;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import jpos.POSPrinter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Printer image data: raster (GS v 0) and run-length blocks, from a Bitmap, a file and CxImage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library needs none of the app's
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDataTest {
    /** Run-length block: 08 43 52 00 00 00 00 00, width 8 dots, 2 rows, rows E0 and 01, end. */
    private static final String RLE_8x2 = "08 43 52 00 00 00 00 00 08 00 02 00 E0 01 08 43 52 FF 00";

    /**
     * The folder and the file written into it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 8 x 2 dots: the first three black in the top row, the last one black in the bottom row. */
    public static Bitmap picture() {
        // The colors are row-major, 8 × 2 = 16; index 15 is the last dot of the bottom row.
        int[] colors = new int[16];
        Arrays.fill(colors, Color.WHITE);
        // One bit per dot gives E0 (11100000) for the top row and 01 for the bottom row.
        colors[0] = colors[1] = colors[2] = colors[15] = Color.BLACK;
        return Bitmap.createBitmap(colors, 8, 2, Bitmap.Config.ARGB_8888);
    }

    private String pictureFile() throws Exception {
        File file = folder.newFile("picture.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void rasterFromBitmap() {
        // Width 100 is cut to the line width 8; centered; GS v 0 with 1 byte x 2 rows.
        assertEquals("1B 61 01 1D 76 30 00 01 00 02 00 E0 01",
                toHexString(BitmapBuilder.getBitmapData(picture(), 100, -2, 8, false, 50)));
    }

    @Test
    public void runLengthFromFileWithAutoLevel() throws Exception {
        assertEquals("1B 61 02 " + RLE_8x2, toHexString(BitmapBuilder.getBitmapData(pictureFile(), 8, -3, 384, true, 10050)));
    }

    @Test
    public void cxImageDecode() throws Exception {
        POSPrinter.BitmapOptions opts = new POSPrinter.BitmapOptions();
        // Decoding the same file through CxImageFactory must give the same run-length block as
        // BitmapBuilder, here left-aligned.
        assertEquals("1B 61 00 " + RLE_8x2, toHexString(CxImageFactory.decode(pictureFile(), 8, -1, opts)));
    }

    @Test
    public void runLengthBlocks() {
        // 601 rows of one byte: FF FF 5A and 597 zeros in the first block of 600 rows, then one zero row.
        byte[] src = new byte[601];
        src[0] = src[1] = (byte) 0xFF;
        src[2] = 0x5A;
        assertEquals("08 43 52 00 00 00 00 00 08 00 58 02 FF 02 5A 00 FF 00 FF 00 57 08 43 52 FF 00 "
                        + "08 43 52 00 00 00 00 00 08 00 01 00 00 01 08 43 52 FF 00",
                toHexString(RunLengthEncoder.encode(src, 8, 601, null)));
    }

    @Test
    public void runLengthOfATallImage() {
        // 72 bytes a row, 2400 rows that do not compress: the bytes and 7 blocks (600 + 6 x 300 rows) of 17 command bytes.
        byte[] src = new byte[72 * 2400];
        Arrays.fill(src, (byte) 0x5A);
        // 72 bytes is 576 dots / 8. The expected length is 172800 + 7 × 17 = 172919.
        assertEquals(src.length + 7 * 17, RunLengthEncoder.encode(src, 576, 2400, null).length);
    }
}
