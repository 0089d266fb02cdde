/*
 * Loads a bitmap off the UI thread through MediaBitmapUtils.extractVideoFrame. Back on the UI
 * thread, it inserts the bitmap into the shared image media store and points a Fresco
 * SimpleDraweeView at the returned content URI. The view is held only weakly, so a task that
 * finishes after the view is gone shows nothing.
 */
package com.tool.common.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.util_base_module.utils.AppContext;

import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask<String, String, Bitmap> {
    /**
     * Weak so that a pending task does not keep the view alive; it is checked for null before use.
     */
    private WeakReference<SimpleDraweeView> viewRef;
    private boolean cacheEnabled;

    public BitmapLoadTask(SimpleDraweeView view, boolean cacheEnabled) {
        this.viewRef = new WeakReference<>(view);
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        // Only the first parameter is used, so executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return MediaBitmapUtils.extractVideoFrame(cacheEnabled, params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null bitmap or a collected view skips the media store insert entirely.
        if (bitmap != null) {
            SimpleDraweeView v = viewRef.get();
            if (v != null) {
                // Save the bitmap to the media store and show it from there; a failed save gives null.
                String saved = MediaStore.Images.Media
                        .insertImage(
                                AppContext.getContentResolver(),
                                bitmap,
                                null,
                                null);
                if (saved != null) {
                    v.setController(Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(saved))
                            .build());
                }
            }
        }
    }
}
