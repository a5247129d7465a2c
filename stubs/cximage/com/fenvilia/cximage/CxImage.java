package com.fenvilia.cximage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

/**
 * Stand-in for CxImage, the native image library (cxImage.jar and its JNI part) through which the
 * printer library reads image files: a small replacement on Android's Bitmap API with only the
 * calls CxImageFactory makes. As in CxImage, rows count from the bottom of the picture (so
 * getBits(0) is the last row until flip()), and a 1-bit image has palette index 0 black and 1
 * white.
 */
public class CxImage {
    /** ARGB pixels, top row first. */
    private int[] pixels;
    private int width;
    private int height;
    private int bpp;

    /** Loads the file; BitmapFactory finds the format itself, so the type is not needed. */
    public boolean load(String path, int type) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        setPixels(bitmap);
        // This stub reports 24 bits per pixel for every file, unlike CxImage, which gives the
        // depth the file was stored in.
        bpp = 24;
        return true;
    }

    private void setPixels(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public boolean isValid() {
        return pixels != null;
    }

    /** Turns the picture upside down. */
    public boolean flip() {
        int[] flipped = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            System.arraycopy(pixels, y * width, flipped, (height - 1 - y) * width, width);
        }
        pixels = flipped;
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBpp() {
        return bpp;
    }

    /** Scales to w x h; mode 1 takes the nearest pixel, 0 and 2 filter. */
    public boolean resample(int w, int h, int mode) {
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        setPixels(Bitmap.createScaledBitmap(bitmap, w, h, mode != 1));
        return true;
    }

    /** CxImage's Light: each channel v becomes (v - 128) * (100 + contrast) / 100 + 128 + brightness. */
    public boolean light(int brightness, int contrast) {
        float c = (100 + contrast) / 100f;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i] & 0xFF000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                int v = Math.round(((pixels[i] >> shift & 0xFF) - 128) * c + 128 + brightness);
                p |= Math.max(0, Math.min(255, v)) << shift;
            }
            pixels[i] = p;
        }
        return true;
    }

    public boolean negative() {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] ^= 0x00FFFFFF;
        }
        return true;
    }

    /** Reduces to black and white by the nearest color (only nbit 1 is asked for). */
    public boolean decreaseBpp(int nbit, boolean errorDiffusion, Object palette, int clrImportant) {
        return toMono(errorDiffusion);
    }

    /** Reduces to black and white; every method is done here as Floyd-Steinberg diffusion. */
    public boolean dither(int method) {
        return toMono(true);
    }

    /** One row as 1-bit palette indexes (1 = white), leftmost pixel in the high bit. */
    public byte[] getBits(int row) {
        return bits(row, false);
    }

    /**
     * Converts the picture to gray and returns it as printer data: a halftone raster bit image
     * (GS v 0) of the rows from row 0 up, 1 = black dot.
     */
    public byte[] grayScale() {
        toMono(true);
        int line = (width + 7) / 8;
        ByteBuffer out = ByteBuffer.allocate(8 + line * height);
        out.put(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) line, (byte) (line >> 8), (byte) height, (byte) (height >> 8)});
        for (int row = 0; row < height; row++) {
            out.put(bits(row, true));
        }
        return out.array();
    }

    public void destroy() {
        pixels = null;
    }

    private static int gray(int argb) {
        return ((argb >> 16 & 0xFF) * 299 + (argb >> 8 & 0xFF) * 587 + (argb & 0xFF) * 114) / 1000;
    }

    private boolean toMono(boolean diffuse) {
        int[] level = new int[pixels.length];
        for (int i = 0; i < level.length; i++) {
            level[i] = gray(pixels[i]);
        }
        for (int i = 0; i < level.length; i++) {
            int v = level[i] < 128 ? 0 : 255;
            int e = diffuse ? level[i] - v : 0;
            int x = i % width;
            pixels[i] = v == 0 ? 0xFF000000 : 0xFFFFFFFF;
            if (x + 1 < width) {
                level[i + 1] += e * 7 / 16;
            }
            if (i + width < level.length) {
                if (x > 0) {
                    level[i + width - 1] += e * 3 / 16;
                }
                level[i + width] += e * 5 / 16;
                if (x + 1 < width) {
                    level[i + width + 1] += e / 16;
                }
            }
        }
        bpp = 1;
        return true;
    }

    /** Row counted from the bottom; a bit is set for white, or for black when black is true. */
    private byte[] bits(int row, boolean black) {
        byte[] bits = new byte[(width + 7) / 8];
        int y = height - 1 - row;
        for (int x = 0; x < width; x++) {
            if ((gray(pixels[y * width + x]) >= 128) != black) {
                bits[x >> 3] |= 0x80 >> (x & 7);
            }
        }
        return bits;
    }
}
