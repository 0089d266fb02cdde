/*
 * Checks and requests runtime permissions: with(context) captures a context, permission(...) sets
 * the names, and request(...) picks the outcome. Names that are already held are reported at once.
 * If requests are switched off or no ComponentActivity is at hand, the missing names are reported
 * denied without a prompt. Otherwise a one-off launcher on the activity's result registry asks for
 * them and removes itself when the result arrives. Each outcome goes to the shared requestCallback
 * together with the caller's PermissionRequest2.
 */
package com.norvozo.util_base_module.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvozo.util_base_module.utils.ActivityTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission requests: with(context).permission(...).request(callback). Requests go
 * through the activity's result registry; the PermissionRequestCallback hooks run around them.
 * Until setEnabled(true), nothing is asked and missing permissions are reported denied.
 */
public final class PermissionUtil {

    /**
     * Gives each registration its own key, so requests still waiting for a result never share a
     * registry entry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();
    /**
     * Volatile, so a setEnabled call made on one thread is seen by request on another thread. It
     * starts false.
     */
    private static volatile boolean enabled;
    private static final PermissionRequestCallback requestCallback = new PermissionRationaleHandler();

    private PermissionUtil() {
    }

    public static void setEnabled(boolean enabled) {
        PermissionUtil.enabled = enabled;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Stops at the first permission that is not granted. An empty array passes the loop, so the
     * method returns true.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return isGranted(context, permissions);
    }

    public static void openPermissionSettings(Activity activity) {
        openAppSettings(activity);
    }

    /**
     * A context that is not an Activity has no task to start into, so NEW_TASK is added. For
     * example, an Application context gets the flag and an Activity does not.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Context context;
        private String[] permissions = new String[0];

        private Builder(Context context) {
            this.context = context;
        }

        public Builder permission(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder permissions(String... permissions) {
            return permission(permissions);
        }

        public void request(PermissionRequest2 request) {
            // Only an Activity context is used directly. Any other context falls back to
            // ActivityTracker's getCurrentActivity().
            Activity activity = context instanceof Activity
                    ? (Activity) context : ActivityTracker.getInstance().getCurrentActivity();
            List<String> pending = new ArrayList<>();
            for (String permission : permissions) {
                // Each name is checked on its own, so only the missing ones are asked for. For
                // example, with CAMERA already granted, CAMERA_AND_STORAGE leaves pending holding
                // the two storage names.
                if (!isGranted(context, new String[]{permission})) {
                    pending.add(permission);
                }
            }
            if (pending.isEmpty()) {
                requestCallback.onRequestGranted(activity, request, Arrays.asList(permissions), true);
                return;
            }
            // On this path the names that are already granted are not reported as granted. Only
            // the pending names are reported, as denied, with doNotAskAgain false.
            if (!enabled || !(activity instanceof ComponentActivity)) {
                requestCallback.onRequestDenied(activity, request, pending, false);
                return;
            }
            requestCallback.showRationale(activity, request, pending);
            // A one-slot holder, so the result lambda can reach the launcher, which exists only
            // after register returns.
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> registered = ((ComponentActivity) activity).getActivityResultRegistry()
                    .register("PermissionUtil#" + nextKey.getAndIncrement(),
                            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                                // A registration made directly on the registry stays until it is
                                // unregistered, so each launcher removes itself before it passes
                                // the result on.
                                launcher[0].unregister();
                                deliver(activity, request, result);
                            });
            launcher[0] = registered;
            registered.launch(pending.toArray(new String[0]));
        }

        /**
         * Walks the whole requested list, not only pending. Names missing from the result map were
         * never asked, so they are checked again. For example, if CAMERA was granted earlier and
         * both storage names are refused, granted is [CAMERA] with all false, and then denied
         * holds the storage names.
         */
        private void deliver(Activity activity, PermissionRequest2 request, Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                Boolean answer = result.get(permission);
                if (answer == null ? isGranted(activity, new String[]{permission}) : answer) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // After a refusal, a false rationale flag is read as "don't ask again". A
                    // single such name makes never true for the whole denied list.
                    never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (!granted.isEmpty()) {
                requestCallback.onRequestGranted(activity, request, granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                requestCallback.onRequestDenied(activity, request, denied, never);
            }
        }
    }
}
