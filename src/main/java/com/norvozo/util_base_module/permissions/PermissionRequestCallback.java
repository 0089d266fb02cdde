package com.norvozo.util_base_module.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Hooks that PermissionUtil calls around each request. showRationale runs just before the system
 * asks for the permissions not yet granted; the result hooks hand the outcome on to the request.
 */
public interface PermissionRequestCallback {

    default void showRationale(Activity activity, PermissionRequest2 permissionRequest2, List<String> rationalePermissions) {
    }

    default void onRequestDenied(Activity activity, PermissionRequest2 permissionRequest2, List<String> deniedPermissions, boolean doNotAskAgain) {
        permissionRequest2.onDenied(deniedPermissions, doNotAskAgain);
    }

    default void onRequestGranted(Activity activity, PermissionRequest2 permissionRequest2, List<String> grantedPermissions, boolean allGranted) {
        permissionRequest2.onGranted(grantedPermissions, allGranted);
    }
}
