package com.fenvilia.printer.builder;

import android.webkit.MimeTypeMap;

import com.fenvilia.cximage.CxImage;
import com.fenvilia.printer.PrinterCommand;
import com.fenvilia.util.BXLUtility;
import com.fenvilia.util.LogService;

import java.io.File;
import java.nio.ByteBuffer;

import jpos.POSPrinter;
import jpos.POSPrinterConst;

/**
 * Converts image files into printer image data by CxImage.
 */
public final class CxImageFactory {

    private static final String TAG = CxImageFactory.class.getSimpleName();

    /**
     * Written by decodeFile on the 1-bpp path and read by decode as the line count for run-length
     * encoding, so decodeFile must run before encode on each call.
     */
    private static int height = 0;

    /**
     * Returns the image file type.
     *
     * @param sourceText image file path
     * @return file type (CxImage enum), -1 if unknown
     * @see com.fenvilia.cximage.CxImage class.
     */
    private static int getType(String sourceText) {
        int fileType = -1;
        // Only the text after the last dot is matched; a path without a dot is passed whole and
        // has no extension.
        String ext = MimeTypeMap.getFileExtensionFromUrl(sourceText.substring(Math.max(0, sourceText.lastIndexOf('.'))));

        // see com.fenvilia.cximage.CxImage class.
        if (ext != null) {
            // These codes are the CxImage format ids passed to load. A path with an unlisted
            // extension gets -1.
            if (ext.equalsIgnoreCase("bmp")) {
                fileType = 1;
            } else if (ext.equalsIgnoreCase("gif")) {
                fileType = 2;
            } else if (ext.equalsIgnoreCase("ico")) {
                fileType = 5;
            } else if (ext.equalsIgnoreCase("tga")) {
                fileType = 7;
            } else if (ext.equalsIgnoreCase("jpg")) {
                fileType = 3;
            } else if (ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                fileType = 6;
            } else if (ext.equalsIgnoreCase("png")) {
                fileType = 4;
            } else if (ext.equalsIgnoreCase("wbmp")) {
                fileType = 9;
            } else if (ext.equalsIgnoreCase("pcx")) {
                fileType = 8;
            } else if (ext.equalsIgnoreCase("j2k") || ext.equalsIgnoreCase("jp2")) {
                fileType = 11;
            } else if (ext.equalsIgnoreCase("jpc")) {
                fileType = 12;
            } else if (ext.equalsIgnoreCase("pgx")) {
                fileType = 13;
            } else if (ext.equalsIgnoreCase("pnm")) {
                fileType = 14;
            } else if (ext.equalsIgnoreCase("ras")) {
                fileType = 15;
            }
        }

        return fileType;
    }


    /**
     * Decode compression of image by cximage.
     *
     * @param inFilePath  image file path
     * @param outWidth     printing width
     * @param alignment    print alignment
     * @param opts         Bitmap Options
     * @return Converted Image data.
     */
    private static byte[] decodeFile(String inFilePath, int outWidth, int alignment,
                                     POSPrinter.BitmapOptions opts)
            throws IllegalArgumentException {
        // Stays null when loading or validation fails. decode then returns null instead of
        // throwing.
        byte[] imageData = null;
        CxImage cxPic = new CxImage();
        int img_type = getType(inFilePath);           // file type (CxImage enum)
        try {
            boolean retcxLoad = cxPic.load(inFilePath, img_type);
            LogService.d(TAG, "CxImage.load(" + inFilePath + ", " + img_type + "): " + retcxLoad);
            if (retcxLoad) {

                boolean retcxIsValid = cxPic.isValid();
                LogService.d(TAG, "CxImage.isValid: " + retcxIsValid);
                if (retcxIsValid) {
                    // Vertical Inversion by specifications
                    boolean retcxFlip = cxPic.flip();
                    LogService.d(TAG, "CxImage.Flip(): " + retcxFlip);
                    // Width and Height of Bitmap
                    int imageWidth = cxPic.getWidth();
                    int imageHeight = cxPic.getHeight();

                    // Height is scaled to keep the aspect ratio. For example, a 768x1000 image printed
                    // at width 384 is resampled to 384x500.
                    if (outWidth != imageWidth) {
                        // Only resize modes 0 to 2 are accepted, and only when a resize actually
                        // happens.
                        if (opts.inResizeMode < 0 || opts.inResizeMode > 2) {
                            throw new IllegalArgumentException("Invalid resize mode.");
                        }
                        // Image resize.
                        boolean retcxResample = cxPic.resample(outWidth, (int) (((double) outWidth / imageWidth) * imageHeight),
                                opts.inResizeMode);
                        LogService.d(TAG, "CxImage.resample(" + outWidth + ", "
                                          + (int) (((double) outWidth / imageWidth) * imageHeight)
                                          + ", " + opts.inResizeMode + "): " + retcxResample);
                    }

                    // Brightness must be in -255..255 and contrast in -100..100. These are checked
                    // even when no resize took place.
                    if (opts.inBrightness < -255 || opts.inBrightness > 255) {
                        throw new IllegalArgumentException("Invalid brightness value.");
                    }
                    if (opts.inContrast < -100 | opts.inContrast > 100) {
                        throw new IllegalArgumentException("Invalid contrast value.");
                    }
                    // Image light.
                    boolean retLight = cxPic.light(opts.inBrightness, opts.inContrast);
                    LogService.d(TAG, "CxImage.light(" + opts.inBrightness + "," + opts.inContrast + "): " + retLight);

                    // In case of Grayscale
                    if (opts.inGrayScale) {
                        // The grayscale path takes CxImage's own output and leaves the static height
                        // untouched, so decode must not run-length encode it.
                        imageData = cxPic.grayScale();
                    } else {
                        // Reverses image colors.
                        boolean retcxNegative = cxPic.negative();
                        LogService.d(TAG, "CxImage.Negative(): " + retcxNegative);

                        // A negative dither method means plain bit reduction. Methods 0 to 6 select a
                        // dither instead.
                        if (opts.inDitherMethod < 0) {
                            // Reduces the image bit so as to become 1bpp.
                            int bpp = cxPic.getBpp();
                            if (bpp > 1) {
                                boolean retcxDecreasebpp = cxPic.decreaseBpp(1, false, null, 2);
                                LogService.d(TAG, "CxImage.decreaseBpp(1, false, null, 2): " + retcxDecreasebpp);
                            }
                        } else {
                            if (opts.inDitherMethod >= 7) {
                                throw new IllegalArgumentException("Invalid dither method.");
                            }
                            // dither Image bit so as to become 1bpp.
                            boolean retDither = cxPic.dither(opts.inDitherMethod);
                            LogService.d(TAG, "CxImage.dither(" + opts.inDitherMethod + "): " + retDither);
                        }

                        //return all CxImage pixels
                        cxPic.getWidth();
                        // Height is read again after the resample, because the resample changed it.
                        imageHeight = cxPic.getHeight();
                        height = imageHeight;

                        // bytes per line, rounded up to whole bytes
                        int line = (outWidth / 8) + (outWidth % 8 == 0 ? 0 : 1);
                        // Each row is padded to whole bytes. For example, width 577 gives 72 + 1 = 73
                        // bytes per row.
                        int imageDataSize = line * imageHeight;

                        ByteBuffer byteBuffer = ByteBuffer.allocate(imageDataSize);
                        // Rows are appended in CxImage row order. The earlier flip makes the top of
                        // the picture print first.
                        for (int i = 0; i < imageHeight; i++) {
                            byteBuffer.put(cxPic.getBits(i));
                        }
                        imageData = byteBuffer.array();
                    }
                }
            }
        } finally {
            cxPic.destroy();
        }

        return imageData;
    }

    /**
     * Decodes an image file into printer image data.
     *
     * @param sourceText image file path
     * @param outWidth     Printing width
     * @param alignment    print alignment (-1 left, -2 center, -3 right)
     * @param opts         Bitmap Options
     * @return Converted Image data
     * @throws ClassNotFoundException   This exception will be thrown in case where cxImage.jar is not
     *                                  loaded.
     * @throws IllegalArgumentException Invalid argument was setted.
     */
    public static byte[] decode(String sourceText, int outWidth, int alignment, POSPrinter.BitmapOptions opts)
            throws ClassNotFoundException, IllegalArgumentException {
        // Verify class load (In case where cxImage.jar is not loaded)
        try {
            Class.forName("com.fenvilia.cximage.CxImage");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        // Verify the file path.
        if (sourceText == null || sourceText.length() == 0) {
            throw new IllegalArgumentException("Invalid file name.");
        }
        // Wrong resource reference value
        File file = new File(sourceText);
        if (!file.exists()) {
            throw new IllegalArgumentException("Invalid file name.");
        }

        // The resource file of bitmap is converted to bitmap data. (by CxImage)
        byte[] imageData = decodeFile(sourceText, outWidth, alignment, opts);
        if (imageData == null) {
            return null;
        }

        // Setting of bitmap data to the buffer
        int buffCapacity = PrinterCommand.LEFT_ALIGNMENT.length + RunLengthEncoder.bufferCapacity(outWidth, height);
        if (opts.inGrayScale) {
            // This sizing uses the length of the left-alignment command for every alignment. It
            // assumes the three alignment commands have the same length.
            buffCapacity = PrinterCommand.LEFT_ALIGNMENT.length + imageData.length;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(buffCapacity);

        // The alignment command always comes first, ahead of the image data.
        switch (alignment) {
            case POSPrinterConst.PTR_BM_LEFT: // left
                byteBuffer.put(PrinterCommand.LEFT_ALIGNMENT);
                break;
            case POSPrinterConst.PTR_BM_CENTER: // center
                byteBuffer.put(PrinterCommand.CENTER_ALIGNMENT);
                break;
            case POSPrinterConst.PTR_BM_RIGHT: // right
                byteBuffer.put(PrinterCommand.RIGHT_ALIGNMENT);
                break;
            default:
                throw new IllegalArgumentException("Alignment is invalid or too big");
        }
        byte[] out;
        if (opts.inGrayScale) {
            byteBuffer.put(imageData);
            out = byteBuffer.array();
        } else {
            // Implementation of run-length
            RunLengthEncoder.encode(imageData, outWidth, height, byteBuffer);
            // Only the bytes written are kept, because the buffer was allocated for the worst
            // case.
            out = BXLUtility.copyOfRange(byteBuffer.array(), 0, byteBuffer.position());
        }

        return out;
    }
}
