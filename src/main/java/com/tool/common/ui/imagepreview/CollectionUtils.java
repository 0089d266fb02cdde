package com.tool.common.ui.imagepreview;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.zxing.Result;
import com.tool.common.ui.dialog.ActionSheetDialog;

import callback.Action;

/**
 * The long-press menu of a preview page: save the image, open the QR code found in it, or load the original.
 */
public class CollectionUtils {

    public void handleResult(Activity activity, boolean enableSave, @Nullable Result result, Action save, Action scan, Action load) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.setOnActionListener(which -> {
            if (which == ActionSheetDialog.ACTION_SAVE) save.call();
            else if (which == ActionSheetDialog.ACTION_SCAN) scan.call();
            else if (which == ActionSheetDialog.ACTION_URL) load.call();
        });
        dialog.setOptions(enableSave, result);
        dialog.show();
    }
}
