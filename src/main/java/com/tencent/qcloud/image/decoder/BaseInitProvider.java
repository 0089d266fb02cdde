/*
 * Keeps the application context in a static field so that code with no Context of its own can
 * reach it. The ContentProvider's onCreate stores getContext() there. Every data operation is a
 * no-op that returns 0 or null.
 */
package com.tencent.qcloud.image.decoder;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseInitProvider extends ContentProvider {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Throws IllegalStateException until onCreate has run, so callers must not use it earlier, for
     * example from static initializers that run before the provider is created.
     */
    public static Context getAppContext() {
        if (context == null) {
            throw new IllegalStateException("context == null");
        }
        return context;
    }

    @Override
    public boolean onCreate() {
        // The provider's own context is stored; returning true reports that the provider loaded
        // successfully.
        context = getContext();
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
