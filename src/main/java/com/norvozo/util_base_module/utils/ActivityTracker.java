/*
 * Keeps a process-wide reference to the most recently resumed Activity, fed by lifecycle callbacks
 * registered once on the Application. The reference is set on each resume and cleared only when
 * that same Activity is destroyed. A paused or stopped Activity therefore stays current until
 * another resumes or it is destroyed.
 */
package com.norvozo.util_base_module.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 记录当前处于前台的 Activity
 */
public class ActivityTracker {
    private boolean registered = false;
    private Activity currentActivity;

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * built lazily and class initialisation runs only once.
     */
    private static class SingletonHolder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();
    }

    public static ActivityTracker getInstance() {
        return ActivityTracker.SingletonHolder.INSTANCE;
    }

    /**
     * Identity comparison: destroying an Activity that is not current, such as one lower in the
     * back stack, leaves the reference untouched.
     */
    private void clearIfCurrent(Activity activity) {
        if (currentActivity != null && activity != null && currentActivity == activity) {
            currentActivity = null;
        }
    }

    private void setCurrent(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Null before any Activity has resumed, and again after the current one is destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private ActivityTracker() {}

    void register(Application application) {
        // The flag turns repeat calls into no-ops, so the callbacks are never registered twice for
        // this tracker.
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                setCurrent(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                clearIfCurrent(activity);
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(@NonNull Activity activity) {}

            @Override
            public void onActivityPaused(@NonNull Activity activity) {}

            @Override
            public void onActivityStopped(@NonNull Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
        });
    }
}
