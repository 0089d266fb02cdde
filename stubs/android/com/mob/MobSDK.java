// Stand-in for MobSDK (com.mob, Mob's own repository, not served): the application context the share SDK works with.
package com.mob;

import android.annotation.SuppressLint;
import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Like the real SDK, which starts itself with the app, this finds the running application when init was not called. */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return context;
    }
}
