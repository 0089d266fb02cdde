// Stand-in for the Tencent CI AVIF SDK's helper (flattened into package avif; the SDK decodes through native code,
// not served here). It recognises no AVIF data, so Glide and Fresco hand every image to their usual decoders.
package avif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.tencent.libqcloudavif.AvifDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AvifUtils {
    private AvifUtils() {
    }

    public static boolean isAvifImage(ByteBuffer buffer) {
        return false;
    }

    public static boolean isAvifSequence(ByteBuffer buffer) {
        return false;
    }

    public static boolean isAvifImageStream(InputStream stream, ArrayPool arrayPool) {
        return false;
    }

    public static boolean isAvifSequenceStream(InputStream stream, ArrayPool arrayPool) {
        return false;
    }

    public static Bitmap decodeBitmap(byte[] data, int targetWidth, BitmapPool bitmapPool) {
        return null;
    }

    public static AvifDecoder createDecoder(ByteBuffer buffer) {
        return null;
    }

    public static AvifDecoder createDecoderFromBytes(byte[] data) {
        return null;
    }
}
