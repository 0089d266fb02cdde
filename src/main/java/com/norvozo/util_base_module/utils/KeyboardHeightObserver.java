/*
 * Detects the soft keyboard showing and hiding by measuring the visible window height of a view on
 * each global layout pass. The first measurement becomes the baseline; later shrinks or growths
 * larger than threshold pixels are reported to the listener and move the baseline. create builds
 * an observer on an Activity's decor view with a 200 dp threshold and sets the listener; destroy
 * clears it and detaches the layout listener.
 */
package com.norvozo.util_base_module.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 输入法控制切换监听类
 */
public class KeyboardHeightObserver {
    private int threshold = ScreenUtils.dp2px(200.0F);

    private KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    private View view;
    int lastHeight;

    public KeyboardHeightObserver(Activity activity) {
        this(activity, ScreenUtils.dp2px(200.0F));
    }
    public KeyboardHeightObserver(Activity activity, int threshold) {
        this.threshold = threshold;
        this.view = activity.getWindow().getDecorView();
        addLayoutListener();
    }

    public KeyboardHeightObserver(View view,int threshold) {
        this.view = view;
        this.threshold = threshold;
        addLayoutListener();
    }

    private void addLayoutListener(){
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener(){
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Field initializers run before any constructor body, so addLayoutListener never registers
     * null.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            System.out.println("" + height);
            // Zero means no baseline has been taken yet, so the first layout pass only records the
            // height.
            if (lastHeight == 0) {
                lastHeight = height;
                return;
            }

            if (lastHeight == height) {
                return;
            }

            // Changes within threshold leave lastHeight untouched, so later heights are still
            // measured against the old baseline. Example: threshold 500, baseline 1920, new height
            // 1100 gives 820, so onKeyboardShown(820) fires and the baseline becomes 1100.
            if (lastHeight - height > threshold) { // 超过了容错范围
                // 可见高度变小
                if (listener != null) {
                    listener.onKeyboardShown(lastHeight - height);
                }
                lastHeight = height;

            } else if (height - lastHeight > threshold) {
                // 可见高度变大
                if (listener != null) {
                    listener.onKeyboardHidden(height - lastHeight);
                }
                lastHeight = height;

            }
        }
    };

    /**
     * Needed to stop callbacks, since the ViewTreeObserver otherwise keeps holding layoutListener.
     */
    public static void destroy (KeyboardHeightObserver observer){
        observer.setListener(null);
        observer.removeLayoutListener();
    }

    public static KeyboardHeightObserver create(Activity activity, KeyboardListener listener){
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);
        observer.setListener(listener);
        return observer;
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
