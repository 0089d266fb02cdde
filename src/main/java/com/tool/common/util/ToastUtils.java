/*
 * Shows short, centered toasts built from a custom layout and keeps at most one visible, because
 * each new toast cancels the one held in currentToast. showToast shows the toast directly on any
 * thread that has a Looper and otherwise posts it to the main thread.
 */
package com.tool.common.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.norvozo.util_base_module.utils.AppContext;
import com.tool.common.R;

public class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The most recent toast, shared across calls; it is cleared when its view detaches.
     */
    private static Toast currentToast;

    private static Toast makeToast(CharSequence text) {
        Toast toast = new Toast(AppContext.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(AppContext.getContext()).inflate(
                R.layout.toast_layout, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(text);
        toast.setView(view);
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = toast;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // Clears the field only if no newer toast has replaced this one, so the newer
                // toast can still be cancelled later.
                if (toast == currentToast) {
                    currentToast = null;
                }
            }
        });
        return toast;
    }

    private static void showOnMainThread(CharSequence text) {
        makeToast(text).show();
    }

    public static void showToastResId(@StringRes int resId) {
        showToast(AppContext.getResources2().getText(resId));
    }

    public static void showToast(CharSequence text) {
        // Any calling thread with a Looper, not only the main one, builds and shows the toast
        // itself.
        if (Looper.myLooper() != null) {
            makeToast(text).show();
        } else {
            mainHandler.post(() -> showOnMainThread(text));
        }
    }
}
