// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, not served): a parsed SVGA 2.x movie
// (zlib-deflated protobuf MovieEntity, or movie.binary inside a zip): size, fps, frames, bitmaps and the bitmap
// sprites' per-frame alpha, layout and transform. Vector shapes, clip paths and audio are not read.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAVideoEntity {
    public float width, height;
    public int fps = 20, frames;
    public final Map<String, Bitmap> images = new HashMap<>();
    public final List<Sprite> sprites = new ArrayList<>();

    public static class Frame {
        public float alpha;
        public final RectF layout = new RectF();
        public final Matrix transform = new Matrix();
    }

    public static class Sprite {
        public String imageKey;
        public final List<Frame> frames = new ArrayList<>();
    }

    /** Parses the bytes of an .svga file; throws IOException when they are not a movie this stand-in reads. */
    public static SVGAVideoEntity parse(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            Map<String, byte[]> files = new HashMap<>();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) files.put(e.getName(), readAll(zip));
            }
            byte[] movie = files.get("movie.binary");
            // An archive that holds movie.spec (the SVGA 1.x JSON form) and no movie.binary is
            // refused here, while SVGAPlayer's parser reads such archives.
            if (movie == null) throw new IOException("no movie.binary in the archive");
            SVGAVideoEntity entity = new SVGAVideoEntity();
            entity.readMovie(new Proto(movie));
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String key = f.getKey().replaceAll("\\.png$", "");
                if (!entity.images.containsKey(key)) putBitmap(entity.images, key, f.getValue());
            }
            return entity;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new IOException("truncated movie");
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        SVGAVideoEntity entity = new SVGAVideoEntity();
        entity.readMovie(new Proto(out.toByteArray()));
        return entity;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void putBitmap(Map<String, Bitmap> images, String key, byte[] bytes) {
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bmp != null) images.put(key, bmp);
    }

    private void readMovie(Proto p) throws IOException {
        while (p.more()) {
            int field = p.tag();
            if (field == 2) {
                Proto params = p.message();
                while (params.more()) {
                    int f = params.tag();
                    if (f == 1) width = params.float32();
                    else if (f == 2) height = params.float32();
                    else if (f == 3) fps = (int) params.varint();
                    else if (f == 4) frames = (int) params.varint();
                    else params.skip();
                }
            } else if (field == 3) {
                Proto entry = p.message();
                String key = null;
                byte[] value = null;
                while (entry.more()) {
                    int f = entry.tag();
                    if (f == 1) key = new String(entry.bytes(), StandardCharsets.UTF_8);
                    else if (f == 2) value = entry.bytes();
                    else entry.skip();
                }
                if (key != null && value != null) putBitmap(images, key, value);
            } else if (field == 4) {
                sprites.add(readSprite(p.message()));
            } else {
                p.skip();
            }
        }
        if (frames <= 0) throw new IOException("movie has no frames");
    }

    private static Sprite readSprite(Proto p) throws IOException {
        Sprite sprite = new Sprite();
        while (p.more()) {
            int f = p.tag();
            if (f == 1) sprite.imageKey = new String(p.bytes(), StandardCharsets.UTF_8);
            else if (f == 2) sprite.frames.add(readFrame(p.message()));
            else p.skip();
        }
        return sprite;
    }

    private static Frame readFrame(Proto p) throws IOException {
        Frame frame = new Frame();
        while (p.more()) {
            int f = p.tag();
            if (f == 1) {
                frame.alpha = p.float32();
            } else if (f == 2) {
                float[] v = p.message().floats(4);
                frame.layout.set(v[0], v[1], v[0] + v[2], v[1] + v[3]);
            } else if (f == 3) {
                float[] v = p.message().floats(6);
                frame.transform.setValues(new float[]{v[0], v[2], v[4], v[1], v[3], v[5], 0, 0, 1});
            } else {
                p.skip();
            }
        }
        return frame;
    }

    /** Just enough of the protobuf wire format: varints, 32-bit floats and length-delimited fields. */
    private static class Proto {
        private final ByteBuffer buf;
        private int wireType;

        Proto(byte[] data) {
            this(ByteBuffer.wrap(data));
        }

        private Proto(ByteBuffer buf) {
            this.buf = buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        boolean more() {
            return buf.hasRemaining();
        }

        int tag() throws IOException {
            long t = varint();
            wireType = (int) (t & 7);
            return (int) (t >>> 3);
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (!buf.hasRemaining()) throw new IOException("truncated varint");
                byte b = buf.get();
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return result;
            }
            throw new IOException("bad varint");
        }

        float float32() {
            return buf.getFloat();
        }

        byte[] bytes() throws IOException {
            int len = (int) varint();
            if (len < 0 || len > buf.remaining()) throw new IOException("bad length");
            byte[] out = new byte[len];
            buf.get(out);
            return out;
        }

        Proto message() throws IOException {
            return new Proto(bytes());
        }

        /** Reads fields 1..n of a message holding only floats; absent fields stay 0. */
        float[] floats(int n) throws IOException {
            float[] v = new float[n];
            while (more()) {
                int f = tag();
                if (f >= 1 && f <= n && wireType == 5) v[f - 1] = float32();
                else skip();
            }
            return v;
        }

        void skip() throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: buf.position(buf.position() + 8); break;
                case 2: bytes(); break;
                case 5: buf.position(buf.position() + 4); break;
                default: throw new IOException("unknown wire type " + wireType);
            }
        }
    }
}
