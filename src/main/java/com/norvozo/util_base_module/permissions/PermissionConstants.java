/*
 * Holds string arrays of Android permission names that are meant to be requested together. Both
 * the outer class and the nested holder have private constructors, so neither is ever created.
 */
package com.norvozo.util_base_module.permissions;

import android.Manifest;

/**
 * Permission groups that the app asks for together.
 */
public final class PermissionConstants {

    private PermissionConstants() {
    }

    public static final class DefaultPermissions {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /**
         * storagePermissions and PERMISSIONS point at the same array object as STORAGE, so
         * changing an element through any one of the three names changes all of them.
         * CAMERA_AND_ALBUM shares CAMERA_AND_STORAGE in the same way.
         */
        public static final String[] storagePermissions = STORAGE;
        /** Asked before a file download. */
        public static final String[] PERMISSIONS = STORAGE;
        public static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] CAMERA_AND_ALBUM = CAMERA_AND_STORAGE;

        private DefaultPermissions() {
        }
    }
}
