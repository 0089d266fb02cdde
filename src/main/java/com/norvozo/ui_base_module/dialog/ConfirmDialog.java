package com.norvozo.ui_base_module.dialog;

import android.app.Activity;

/**
 * The confirm/cancel question dialog; the same dialog as CommonDialog.
 */
public class ConfirmDialog extends CommonDialog {

    public ConfirmDialog(Activity activity) {
        super(activity);
    }
}
