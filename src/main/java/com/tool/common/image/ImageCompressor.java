/*
 * Shrinks an image file for output. Files of at most 100 KB are copied unchanged. Larger files are
 * decoded with a sample size derived from the requested bounds, rescaled, turned upright from
 * their EXIF orientation and written as PNG or JPEG at quality 90. readExifRotation turns the EXIF
 * tag into degrees and rotateBitmap applies them. Errors are printed, and nothing is written when
 * decoding or rotation yields no bitmap.
 */
package com.tool.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.tool.common.util.FileUtils2;

import java.io.File;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {


    public static void compressImage(String inputPath, String outputPath,
                                     int maxWidth, int maxHeight) {
        // Files of 102400 bytes or less skip decoding entirely, so they keep their original format
        // and orientation.
        if (FileUtils2.sizeOf(new File(inputPath)) <= 100 * 1024) {
            try {
                FileUtils2.copy(new File(inputPath), new File(outputPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        FileOutputStream out = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();

        int orientation = readExifRotation(inputPath);

        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, opts);
        opts.inJustDecodeBounds = false;

        float owidth = opts.outWidth;
        float oheight = opts.outHeight;
        float tmp;
        // A 90 or 270 degree image is stored sideways, so the bounds are swapped to compare
        // against the unrotated dimensions.
        if ((orientation == 90) || (orientation == 270)) {
            tmp = maxWidth;
            maxWidth = maxHeight;
            maxHeight = (int) tmp;
        }
        float scale = 1f;
        // Scale comes from the shorter side: landscape images compare height and portrait images
        // compare width, while a square image keeps scale 1. Example: 4000x3000 with maxHeight
        // 1000 gives a scale of 3.0.
        if ((owidth > oheight) && (oheight > maxHeight)) {
            scale = oheight / maxHeight;
        } else if ((owidth < oheight) && (owidth > maxWidth)) {
            scale = owidth / maxWidth;
        }

        if (scale <= 0.0) scale = 1;
        // inSampleSize truncates the scale, and the decoder rounds it down to a power of two. For
        // a scale of 3.0 the decode is halved, and createScaledBitmap then sets the final size to
        // 1333x1000.
        opts.inSampleSize = (int) scale;
        Bitmap decodBm = null;

        // decode the image, then rotate it to regular orientation

        decodBm = BitmapFactory.decodeFile(inputPath, opts);
        if (scale > 1) {
            if (decodBm != null) {
                // The target size is computed from the original dimensions, not the sampled ones.
                decodBm = Bitmap.createScaledBitmap(decodBm, (int) (owidth / scale), (int) (oheight / scale), true);
            }
        }

        // rotateBitmap returns null when decoding failed or the rotated copy could not be made,
        // which ends the method at the null check below.
        decodBm = rotateBitmap(decodBm, orientation);
        try {
            if (decodBm == null) return;
            out = new FileOutputStream(outputPath);
            // The output format follows the input extension, ignoring case; anything other than
            // .png is written as JPEG.
            if (inputPath.toLowerCase().endsWith(".png")) {
                decodBm.compress(Bitmap.CompressFormat.PNG, 90, out);
            } else {
                decodBm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static int readExifRotation(String imagePath) {
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Only the three pure rotations are mapped; flipped or transposed orientations and
            // read failures give 0.
            orientation = switch (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90 ->
                        90;
                case ExifInterface.ORIENTATION_ROTATE_180 ->
                        180;
                case ExifInterface.ORIENTATION_ROTATE_270 ->
                        270;
                default -> 0;
            };
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    private static Bitmap rotateBitmap(Bitmap srcBm, float orientationDegree) {
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);
        Bitmap rotatedBM = null;
        try {
            rotatedBM = Bitmap.createBitmap(srcBm, 0, 0, srcBm.getWidth(),
                    srcBm.getHeight(), m, false);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return rotatedBM;
    }


}
