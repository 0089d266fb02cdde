/*
 * Loads, resizes, rotates, compresses and exports Bitmaps. The main path is getCompressedBytes. It
 * reads the EXIF rotation, decodes the file with a sample size aimed at a 1080-pixel width,
 * rotates and scales the result in loadScaledBitmap, then lowers JPEG quality in compressToLimit
 * until the bytes fit in 2 MB. Other helpers decode with fixed sample steps, capture a View, save
 * to a file or the MediaStore gallery, and encode PNG bytes as Base64. compressToLimit recycles
 * the bitmap it is given on success, so callers must not reuse it afterwards.
 */
package com.norvozo.util_base_module.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 处理照片的最大尺寸
     */
    private static final int mMaxPixelSize = 1080;

    /**
     * 处理照片文件的最大值，2MB
     */
    private static final int MAX_LENGTH = 1024 * 1024 * 2;

    private static final float DEFAULT_RADIUS = 12;

    private static final float DEFAULT_SCALE = 0.4f;

    /**
     * PNG is lossless, so the quality argument has no effect. Closing a ByteArrayOutputStream does
     * not discard its contents, so toByteArray still works after close.
     */
    private static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArrayOutputStream.toByteArray();
    }


    /**
     * save to local
     */
    public static Uri saveToGallery(Context context, Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        // insertImage writes the bitmap into MediaStore under the title "Title" and returns its
        // content URI as a string; a failed insert returns null, which maps to a null Uri.
        String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);

        return insertImage == null ? null : Uri.parse(insertImage);
    }

    /**
     * Returns null for a null bitmap or for any exception while compressing; otherwise returns the
     * JPEG bytes at the first quality that fits. startMs only feeds the elapsed-time log.
     */
    public static byte[] compressToLimit(Bitmap bitmap, long startMs) {
        if (bitmap == null) {
            return null;
        }
        byte[] imgByteArr;
        int quality = 100;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

            // Quality steps down 100, 90, … 0, and reset() empties the buffer so each pass holds
            // one encoding. For example, if quality 100 gives 3 MB and 80 gives 1.8 MB, the loop
            // stops at 80. If even quality 0 exceeds 2 MB, those bytes are returned anyway.
            while (bos.toByteArray().length > MAX_LENGTH && quality > 0) {
                quality -= 10;
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }

            imgByteArr = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (imgByteArr != null) {
            Log.i("BitmapUtil", "压缩比：" + quality + "==质量压缩后的大小：" + Formatter.formatFileSize(AppContext.getContext(), imgByteArr.length) + ",==质量压缩后的图片格式：==" + "当前线程===:" + Thread.currentThread().getId());
        }
        // The input bitmap is recycled once compression succeeds, so the caller must not draw or
        // reuse it afterwards.
        bitmap.recycle();
        Log.i("BitmapUtil", "==当前线程：==" + Thread.currentThread() + "==离开了====总耗时：==" + (System.currentTimeMillis() - startMs));

        return imgByteArr;
    }

    /**
     * 获取压缩后的bytes[]
     */
    public static synchronized byte[] getCompressedBytes(String srcPath) {
        // The method is synchronized on the class, so only one call decodes and compresses at a
        // time across threads.
        long startMs = System.currentTimeMillis();
        Log.i("BitmapUtil", "==当前线程：==" + Thread.currentThread() + "==进来了==");
        // If decoding fails, loadScaledBitmap returns null and compressToLimit then returns null.
        Bitmap loadedBmp = loadScaledBitmap(srcPath, mMaxPixelSize, getExifRotation(srcPath));

        return compressToLimit(loadedBmp, startMs);
    }

    /**
     * 静态资源转为 uri 实现方式
     */
    public static Uri getResourceUri(Context context, int id) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getResources().getResourcePackageName(id) + "/" + context.getResources().getResourceTypeName(id) + "/" + context.getResources().getResourceEntryName(id));
    }

    /**
     * 从本地图片解码Bitmap
     */
    public static Bitmap decodeSampled(String imagePath) {


        BitmapFactory.Options option = new BitmapFactory.Options();
        //只解析原图信息，不加载出实际的图片
        option.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(imagePath, option);
        //设置缩放比例
        if (option.outWidth < 4800 && option.outHeight < 4800) {
            if (option.outWidth < 3600 && option.outHeight < 3600) {
                if (option.outWidth < 2400 && option.outHeight < 2400) {
                    if (option.outWidth < 1200 && option.outHeight < 1200) {
                        option.inSampleSize = 1;
                    } else {
                        option.inSampleSize = 2;
                    }
                } else {
                    option.inSampleSize = 4;
                }
            } else {
                option.inSampleSize = 4;
            }
        } else {
            option.inSampleSize = 8;
        }
        // Must be cleared so the second decode returns pixels instead of only bounds.
        option.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(imagePath, option);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception; catching it here turns an oversized
            // decode into a null result.
            return null;
        }
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Loads a scaled version of a Bitmap file stored on disk
     */
    public static Bitmap loadScaledBitmap(String filePath, int maxPixelSize, int rotation) {

        // The file is first decoded with a sample size aimed at maxPixelSize, and null is passed
        // straight back.
        Bitmap loadedBmp = decodeScaledBitmap(filePath, maxPixelSize);
        if (loadedBmp == null) {
            return null;
        }

        float srcWidth = loadedBmp.getWidth();
        float srcHeight = loadedBmp.getHeight();

        float maxDimension = maxPixelSize;
        Matrix matrix = new Matrix();
        // Rotation is applied only for positive angles; getExifRotation yields 0, 90, 180 or 270.
        if (rotation > 0) {
            matrix.postRotate(rotation);
        }

        // The test uses the decoded, pre-rotation width. A 4000-wide photo decoded at sample 4 is
        // 1000 wide and is not scaled; a 1500-wide decode is scaled by 1080/1500 = 0.72.
        if (srcWidth > maxDimension) {
            float scaleRatio = maxDimension / srcWidth;
            matrix.postScale(scaleRatio, scaleRatio);
        }

        // Applies rotation and scale to the whole source with filtering; with an identity matrix
        // createBitmap may return the source itself.
        loadedBmp = Bitmap.createBitmap(loadedBmp, 0, 0,
                (int) srcWidth, (int) srcHeight, matrix,
                true);

        return loadedBmp;
    }

    /**
     * capture view
     */
    public static Bitmap captureView(View contentView) {
        // The view must already have been laid out: a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap screenshot = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);

        contentView.draw(canvas);

        return screenshot;
    }

    public static int getExifRotation(String imageFilePath) {
        if (TextUtils.isEmpty(imageFilePath)) {
            return 0;
        }

        // A file that cannot be read leaves exif null, which yields a rotation of 0.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imageFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int rotation = 0;

        if (exif != null) {
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // Only the three plain rotation orientations are mapped; mirrored, transposed and
            // undefined orientations give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        }
        return rotation;
    }

    public static Bitmap decodeScaledBitmap(String filePath, int maxPixelSize) {
        Bitmap bitmap = null;

        try {

            BitmapFactory.Options opt = new BitmapFactory.Options();

            opt.inJustDecodeBounds = true;
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(filePath, opt);

            //从图片的宽度，缩小至为期望的最大尺寸的比例
            float widthRatio = opt.outWidth;
            float maxDimension = maxPixelSize;
            int sampleSize = 1;

            // Only width counts: a 4000-pixel-wide image with a maximum of 1080 gets round(3.70) =
            // 4. An image at or below the maximum width decodes at full size.
            if (widthRatio > maxDimension) {
                sampleSize = Math.round(opt.outWidth / maxDimension);
            }

            opt.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            opt.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeFile(filePath, opt);
            Log.i("BitmapUtil", "缩放比：" + opt.inSampleSize + "==等比压缩后的宽度：" + bitmap.getWidth() + ",==等比压缩后的高度：" + bitmap.getHeight() + ",==等比压缩后的大小：" + Formatter.formatFileSize(AppContext.getContext(), bitmap.getByteCount()));

            return bitmap;
        } catch (Exception e) {
            // Any exception while decoding or logging returns null.
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isValid(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so both null and recycled count as invalid.
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * 旋转图片
     *
     * @param origin 旋转的图片
     * @param alpha  旋转角度，可正可负
     * @return 旋转后的图片
     */
    private static Bitmap rotate(Bitmap origin, int alpha) {
        int width = origin.getWidth();
        int height = origin.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The source is recycled after the rotated copy is made, so only the returned bitmap stays
        // usable.
        origin.recycle();
        return newBM;
    }


    /**
     * 给file赋值bitmap
     */
    public static File saveToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            // FileOutputStream creates or truncates the file, and the parent directory must
            // already exist.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The File is returned in every case, including after an IOException, so its existence
            // does not prove the write succeeded.
            return file;
        }
    }

    //保存图片类

    public static boolean saveImageToGallery(Context context, @NonNull Bitmap bmp) {
        // Any exception or null result from insertImage maps to false.
        // 首先保存图片
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "示例下载图片", "示例下载图片") != null;
        } catch (Exception e) {
            return false;
        }
    }


    //保存图片类

    public static boolean saveImageFile(Context context, String imagefile) {
        try {
            // Decodes the file at full resolution before inserting it into the gallery.
            Bitmap bmp = BitmapFactory.decodeFile(imagefile);
            return saveImageToGallery(context, bmp);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * bitmap 转换为Base64形式
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG ignores the quality value; NO_WRAP keeps the Base64 text on one line without line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * 本地文件转化为Base64的图片
     */
    public static String fileToBase64(String path) {
        // Decodes through decodeSampled, so large files are downsampled by its fixed steps before
        // encoding; a file that cannot be decoded returns null.
        Bitmap bitmap = decodeSampled(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * drawable转bitmap
     */

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap instead of drawing into a new one.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain colour, report -1, which becomes a
        // 1×1 bitmap.
        int with = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int heigh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(with, heigh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds to fit the new canvas, which stays visible
        // to other users of that drawable.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
