// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): inflates the picker layout and shows it at the
// bottom of the given decor view over a dimmed background (tapping the dim dismisses it), or in a dialog when there is none.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xuexiang.xui.widget.picker.widget.listener.CustomListener;

public class BasePickerView {
    protected final Context context;
    protected final View contentView;
    private final ViewGroup decorView;
    private FrameLayout overlay;
    private Dialog dialog;

    protected BasePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener) {
        this.context = context;
        this.decorView = decorView;
        contentView = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
        contentView.setClickable(true);
        if (customListener != null) customListener.customLayout(contentView);
    }

    public void show() {
        if (isShowing()) return;
        if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
        if (decorView != null) {
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x60000000);
            // Tapping the dim always dismisses here. The library's picker does so only when
            // outside cancel is enabled, and it slides in and out with an animation that this stub
            // skips.
            overlay.setOnClickListener(v -> dismiss());
            overlay.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    public boolean isShowing() {
        return (overlay != null && overlay.getParent() != null) || (dialog != null && dialog.isShowing());
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (dialog != null) dialog.dismiss();
        overlay = null;
        dialog = null;
    }
}
