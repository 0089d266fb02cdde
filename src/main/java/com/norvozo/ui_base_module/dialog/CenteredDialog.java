/*
 * A Dialog that sizes its window to wrap its content, centres it, and cancels on an outside touch.
 * The window setup runs from onCreate, not from the constructor, so it applies when the dialog is
 * first created. Subclasses can override setupWindow or isBackKeyEnabled to change it. While the
 * back key is enabled, a key listener dismisses the dialog on the first back press.
 */
package com.norvozo.ui_base_module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.LinearLayout;

import com.norvozo.ui_base_module.R;

public class CenteredDialog extends Dialog implements View.OnClickListener {

    public CenteredDialog(Context context) {
        // Uses the CommonDialog style as the default theme.
        this(context, R.style.CommonDialog);
    }

    public CenteredDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    protected boolean isBackKeyEnabled() {
        return true;
    }

    /**
     * Dismisses only on the first back event (repeat count 0) and only while showing. It returns
     * false, so the event is not consumed and the dialog's default key handling still runs.
     */
    private boolean dismissOnBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isShowing()) {
            dialog.dismiss();
        }
        return false;
    }

    protected void setupWindow(Context context) {
        getWindow().getAttributes().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // A zero vertical offset keeps the window exactly where the centre gravity places it.
        getWindow().getAttributes().y = 0;
        getWindow().setGravity(Gravity.CENTER);
        // Writing the attributes back applies the width, height and offset changes to the window.
        getWindow().setAttributes(getWindow().getAttributes());
        // The owner activity is set only when the context is an Activity itself.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        if (isBackKeyEnabled()) {
            setOnKeyListener((dialog, keyCode, event) -> CenteredDialog.this.dismissOnBackKey(dialog, keyCode, event));
        }
    }

    /**
     * Counts a point as outside only when it lies beyond the decor view's bounds by more than the
     * window touch slop. For example, with a slop of 8 and a 300-pixel-wide decor view, x values
     * of -9 or 309 are outside, while -8 and 308 are not. Returns false when there is no window.
     */
    public boolean isTouchOutside(Context context, MotionEvent event) {
        Window window = getWindow();
        if (window == null) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
