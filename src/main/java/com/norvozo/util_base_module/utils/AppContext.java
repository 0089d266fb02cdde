package com.norvozo.util_base_module.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;

/**
 * Process-wide holder for the Context and the Application. setContext must run before any getter,
 * since the getters dereference context directly. init stores only the Application, never the
 * context.
 */
public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static volatile Context context;

    @SuppressLint("StaticFieldLeak")
    private static volatile Application application;
    /**
     * Computed once on first use and then kept. The context must therefore be set before the first
     * isDebug() call that reaches it.
     */
    private static final Lazy<Boolean> debuggableCache = Suppliers.memoize(Suppliers.from(AppContext::checkDebuggable));
    /**
     * Defaults to true, so unless it is switched off, debug mode follows the manifest's debuggable
     * flag alone.
     */
    private static volatile boolean debug = true;

    private AppContext() {
    }

    public static ActivityManager getActivityManager() {
        return (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static AlarmManager getAlarmManager() {
        return (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
    }

    @NonNull
    public static Context getContext() {
        return context;
    }

    @NonNull
    public static Application getApplication() {
        return application;
    }

    public static ApplicationInfo getApplicationInfo() {
        return context.getApplicationInfo();
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static ContentResolver getContentResolver() {
        return context.getContentResolver();
    }


    public static DisplayMetrics getDisplayMetrics2() {
        return getContext().getResources().getDisplayMetrics();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static JobScheduler getJobScheduler() {
        return (JobScheduler) getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static PackageManager getPackageManager2() {
        return getContext().getPackageManager();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    @NonNull
    public static Resources getResources2() {
        return context.getResources();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getScreenSize() {
        final DisplayMetrics metrics = getDisplayMetrics2();
        // Size needs API 21, hence the annotation.
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static String getString2(@StringRes int id) {
        return getContext().getResources().getString(id);
    }

    public static String getString(@StringRes int id) {
        return getString2(id);
    }

    @NonNull
    public static Resources getAppResources() {
        return getResources2();
    }

    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        return getContext().getResources().getString(id, formatArgs);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint("WifiManagerLeak")
    public static WifiManager getWifiManager() {
        return (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }


    public static boolean isDebug() {
        // True only when both the switch and the debuggable flag are on. When debug is false, the
        // short circuit means the cached flag is never computed.
        return debug && debuggableCache.get();
    }

    private static Boolean checkDebuggable() {
        final ApplicationInfo applicationInfo = getApplicationInfo();
        // A null ApplicationInfo counts as not debuggable.
        return applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static void init(Application application) {
        AppContext.application = application;
        // The tracker is registered with the same Application instance stored above.
        ActivityTracker.getInstance().register(application);
    }

    public static void setDebug(boolean debug) {
        AppContext.debug = debug;
    }
}
