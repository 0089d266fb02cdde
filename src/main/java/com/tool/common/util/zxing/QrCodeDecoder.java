package com.tool.common.util.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tool.common.util.AsyncUtil;
import com.tool.common.util.optional.ValueConsumer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Finds a QR code in an image: from a bitmap at once, or from an image file in the background with the result
 * (null when there is none) handed over on the main thread.
 */
public final class QrCodeDecoder {
    /** Large photos are read at a reduced size: a QR code stays readable at this many pixels on the long side. */
    private static final int MAX_SIDE = 1600;

    private QrCodeDecoder() {
    }

    @Nullable
    public static Result decodeBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    public static void decodeFromUrl(Context context, String path, ValueConsumer<Result> consumer) {
        AsyncUtil.execute(() -> {
            Result result = decodeBitmap(loadBitmap(path));
            AsyncUtil.runOnUiThread(() -> consumer.accept(result));
        });
    }

    @Nullable
    private static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
