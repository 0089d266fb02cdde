/*
 * Starts an activity from any kind of Context.
 */
package com.tool.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentUtils {

    public static void startActivityFromContext(@NonNull Context context, @NonNull Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
            context.startActivity(intent);
    }
}
