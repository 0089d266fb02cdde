package com.norvozo.util_base_module.utils;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Click listener that drops clicks coming within MIN_CLICK_INTERVAL ms of the last one it passed.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(@Nullable View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
