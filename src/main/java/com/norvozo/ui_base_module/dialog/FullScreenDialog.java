/*
 * Sizes its window to match the parent in both directions when the dialog is created, with the
 * look coming from the theme passed in.
 */
package com.norvozo.ui_base_module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * A dialog whose window fills the screen; content comes from setContentView/addContentView.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        // Lets getOwnerActivity return the activity passed in.
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window the size is left as the theme sets it.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
