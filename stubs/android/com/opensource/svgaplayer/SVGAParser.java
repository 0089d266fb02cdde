// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, not served): downloads and parses an .svga file off
// the main thread and reports the movie on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /**
     * The context is ignored and nothing is cached, so each call downloads again, whereas
     * SVGAParser keeps a file cache.
     */
    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback, PlayCallback playCallback) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = url.openStream()) {
                entity = SVGAVideoEntity.parse(SVGAVideoEntity.readAll(in));
            } catch (Exception ignored) {
            }
            final SVGAVideoEntity result = entity;
            if (callback != null) {
                mainHandler.post(() -> {
                    if (result != null) callback.onComplete(result);
                    else callback.onError();
                });
            }
        });
    }
}
