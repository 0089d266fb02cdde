package com.norvozo.util_base_module.permissions;

import java.util.List;

/**
 * Result of a PermissionUtil request. onGranted gets the granted part (all = nothing was denied),
 * onDenied the denied part (never = the system will not ask again).
 */
public interface PermissionRequest2 {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
