/*
 * Explains to the user, in a top popup, which app features need the permissions whose rationale is
 * being shown, and closes that popup once the request is granted or denied. showRationale turns
 * the permission list into a title naming the permission kinds and a message naming the features,
 * then stores the opened popup in the shared field. Each callback runs the interface's default
 * behaviour as well. The result callbacks post a dismissal of the stored popup to the main thread
 * 50 ms later.
 */
package com.norvozo.util_base_module.permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvozo.util_base_module.popup.TopRequestPermissionReasonPopup;
import com.norvozo.util_base_module.utils.ListUtils;
import com.norvozo.util_base_module.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionRationaleHandler implements PermissionRequestCallback {

    /**
     * Holds the popup from the latest showRationale call that built text. It stays null, or keeps
     * an older instance, when no permission was recognised.
     */
    private TopRequestPermissionReasonPopup popup;

    /**
     * Drops repeats but keeps first-seen order, so permissions sharing a phrase, such as CAMERA
     * and READ_MEDIA_IMAGES, give one entry.
     */
    private void addUnique(@NonNull List<String> list, String text) {
        if (!list.contains(text)) {
            list.add(text);
        }
    }

    /**
     * Does nothing when no popup was shown or it is no longer showing, so a delayed call after the
     * popup is gone has no effect.
     */
    private void dismissPopup() {
        if (popup != null && popup.isShow()) {
            popup.dismiss();
        }
    }

    /**
     * Maps each permission to the feature it serves and wraps the features, joined with "、", in a
     * sentence that also embeds buildUsageDescription's permission names. Camera, storage, image
     * and video permissions all share one phrase. So CAMERA plus RECORD_AUDIO gives two phrases,
     * while CAMERA plus READ_MEDIA_VIDEO gives one. Unrecognised permissions add nothing, and the
     * result is null when none is recognised.
     */
    @Nullable
    private String buildRequestMessage(List<String> permissions) {
        List<String> items = new ArrayList<>();
        for (String it : permissions) {
            if (TextUtils.equals(it, Manifest.permission.CAMERA)) {
                addUnique(items, "上传头像");
            }else if (TextUtils.equals(it, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || TextUtils.equals(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                addUnique(items, "上传头像");
            } else if (TextUtils.equals(it, Manifest.permission.READ_MEDIA_IMAGES)) {
                addUnique(items, "上传头像");
            } else if (TextUtils.equals(it, Manifest.permission.READ_MEDIA_VIDEO)) {
                addUnique(items, "上传头像");
            } else if (TextUtils.equals(it, Manifest.permission.READ_MEDIA_AUDIO)) {
                addUnique(items, "动态分享音频、聊天音频等录制");
            } else if (TextUtils.equals(it, Manifest.permission.RECORD_AUDIO)) {
                addUnique(items, "录制音频");
            } else if (TextUtils.equals(it, Manifest.permission.READ_PHONE_STATE)) {
                addUnique(items, "平台用户站内通话前的拨号判断，是否设备正在通话中");
            } else if (TextUtils.equals(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || TextUtils.equals(it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                addUnique(items, "查看离您最近的服务");
            } else if (TextUtils.equals(it, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                addUnique(items, "APP版本升级下载后安装");
            } else if (TextUtils.equals(it, Manifest.permission.POST_NOTIFICATIONS)) {
                addUnique(items, "接收聊天及推送的即时消息");
            } else if (TextUtils.equals(it, Manifest.permission.BLUETOOTH_CONNECT)) {
                addUnique(items, "面试间蓝牙设备连接通话");
            }
        }
        if (ListUtils.size(items) == 0) {
            return null;
        }
        return "用于" + StringUtils.joinNonEmpty("、", items)
                + "等功能。为实现上述功能，需要您授权"
                + buildUsageDescription(permissions)
                + "权限，若您拒绝授权，可能影响上述功能的使用。";
    }

    /**
     * Uses the same permission checks as buildRequestMessage, but yields permission-kind names.
     * Read and write storage collapse to one name, as do coarse and fine location. It returns null
     * when nothing is recognised; otherwise it returns the joined names plus a fixed suffix, which
     * the popup uses as its title.
     */
    @Nullable
    private String buildUsageDescription(List<String> permissions) {
        List<String> items = new ArrayList<>();
        for (String it : permissions) {
            if (TextUtils.equals(it, Manifest.permission.CAMERA)) {
                addUnique(items, "摄像头");
            } else if (TextUtils.equals(it, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || TextUtils.equals(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                addUnique(items, "存储卡");
            } else if (TextUtils.equals(it, Manifest.permission.READ_MEDIA_IMAGES)) {
                addUnique(items, "读取图片");
            } else if (TextUtils.equals(it, Manifest.permission.READ_MEDIA_VIDEO)) {
                addUnique(items, "读取视频");
            } else if (TextUtils.equals(it, Manifest.permission.READ_MEDIA_AUDIO)) {
                addUnique(items, "读取音频");
            } else if (TextUtils.equals(it, Manifest.permission.RECORD_AUDIO)) {
                addUnique(items, "录音");
            } else if (TextUtils.equals(it, Manifest.permission.READ_PHONE_STATE)) {
                addUnique(items, "读取手机状态");
            } else if (TextUtils.equals(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || TextUtils.equals(it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                addUnique(items, "定位");
            } else if (TextUtils.equals(it, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                addUnique(items, "安装应用");
            } else if (TextUtils.equals(it, Manifest.permission.POST_NOTIFICATIONS)) {
                addUnique(items, "通知");
            } else if (TextUtils.equals(it, Manifest.permission.BLUETOOTH_CONNECT)) {
                addUnique(items, "蓝牙");
            }
        }
        if (ListUtils.size(items) == 0) {
            return null;
        }
        return StringUtils.joinNonEmpty("、", items) + "权限使用说明";
    }

    @Override
    public void showRationale(Activity activity, PermissionRequest2 permissionRequest2, List<String> rationalePermissions) {
        // Both builders recognise the same permissions, so these strings are null together. The
        // popup is skipped only when no listed permission is known, and the default rationale
        // handling runs either way.
        String description = buildUsageDescription(rationalePermissions);
        String message = buildRequestMessage(rationalePermissions);
        if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(message)) {
            popup = PermissionPopupHelper.showReasonPopup(activity, description, message);
        }
        PermissionRequestCallback.super.showRationale(activity, permissionRequest2, rationalePermissions);
    }

    @Override
    public void onRequestDenied(Activity activity, PermissionRequest2 permissionRequest2, List<String> deniedPermissions, boolean doNotAskAgain) {
        // The default handling runs first, and the popup is closed only after this method has
        // returned.
        PermissionRequestCallback.super.onRequestDenied(activity, permissionRequest2, deniedPermissions, doNotAskAgain);
        // Hide the rationale popup after a short delay on the main thread
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissPopup, 50);
    }

    @Override
    public void onRequestGranted(Activity activity, PermissionRequest2 permissionRequest2, List<String> grantedPermissions, boolean alreadyGranted) {
        PermissionRequestCallback.super.onRequestGranted(activity, permissionRequest2, grantedPermissions, alreadyGranted);
        // Same delayed close as the denied path, so a popup opened by showRationale is closed
        // however the request ends.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissPopup, 50);
    }
}
