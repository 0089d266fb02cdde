/*
 * Handles a long press on an image. The URL is loaded as a bitmap with Glide, through AsyncUtil,
 * and scanned for a QR code. Only if a code is found is an action sheet shown, offering to save
 * the image, act on the code through AppRouterService, or check the URL and show the loading
 * dialog. Saving checks storage permission first unless scoped storage applies, then writes to the
 * gallery on a background executor and reports the result by toast. One loading dialog is created
 * lazily and reused, and dismissLoading closes it.
 */
package com.tool.common.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import callback.Action;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.Result;
import com.norvozo.util_base_module.permissions.PermissionConstants;
import com.norvozo.util_base_module.permissions.PermissionRequest2;
import com.norvozo.util_base_module.permissions.PermissionUtil;
import com.norvozo.util_base_module.permissions.VersionUtils;
import com.norvozo.util_base_module.utils.ImageUtils;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.ui.dialog.ActionSheetDialog;
import com.tool.common.util.AsyncUtil;
import com.tool.common.util.DialogUtils;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.ValueConsumer;
import com.tool.common.util.zxing.QrCodeDecoder;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.util.List;

import app.notification.NotificationPermissionHelper;

public class ImageLongPressHandler {

    /**
     * Both the immediate path and the path after a permission grant save through this callback, so
     * every save goes through saveBitmapInBackground.
     */
    private final ValueConsumer<Bitmap> saveBitmapCallback;
    /**
     * These titles come from the latest onImageLongPress call and are read only by option 3, so a
     * later press replaces them before an earlier dialog is answered.
     */
    private String scanTitle;
    private String scanSubtitle;
    private Activity activity;
    private MiniLoadingDialog loadingDialog;

    public ImageLongPressHandler(Activity activity) {
        saveBitmapCallback = this::saveBitmapInBackground;
        this.activity = activity;
    }

    public void dismissLoading() {
        DialogUtils.dismiss(loadingDialog);
    }

    public void onImageLongPress(String imageUrl, String scanTitle, String scanSubtitle) {
        Log.d("imageLongPress==\uff1a", imageUrl);
        // An empty URL stops here, before the titles are stored or any load starts.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        this.scanTitle = scanTitle;
        this.scanSubtitle = scanSubtitle;
        AsyncUtil.execute(() -> scanImage(imageUrl));
    }

    private void checkPermissionAndSave(Bitmap bitmap) {
        String[] permissions = PermissionConstants.DefaultPermissions.STORAGE;
        // With scoped storage no permission check is made; otherwise the save proceeds at once
        // only when the storage permissions are already granted.
        if (VersionUtils.isScopedStorage() || PermissionUtil.isGranted(activity, permissions)) {
            saveBitmapCallback.accept(bitmap);
        } else {
            requestStoragePermission(bitmap, permissions);
        }
    }

    private void saveBitmapInBackground(@NonNull Bitmap bitmap) {
        // Saving and its toast run on Task.BACKGROUND_EXECUTOR, not on the caller's thread.
        Task.BACKGROUND_EXECUTOR.execute(() -> saveBitmapToAlbum(bitmap));
    }

    private void handleScanUrl(String title, String subtitle, String url) {

        // An empty URL shows a toast and stops; otherwise this only shows the loading dialog.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("图片地址不正确");
            return;
        }
        showDefaultLoading();

    }

    private void decodeAndScan(String imageUrl) {
        // Loading with the application context ties the Glide request to the app rather than to
        // the activity's lifecycle.
        Glide.with(activity.getApplicationContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Result result = QrCodeDecoder.decodeBitmap(resource);
                // When no QR code is found no dialog appears, so the save option is never offered
                // for plain images.
                if (result == null) {
                    return;
                }

                // The action looks up the router only when it is clicked, and does nothing if no
                // instance is available.
                showActionDialog(imageUrl, result, resource, new Action() {
                    @Override
                    public void call() {
                        AppRouterService router = AppRouterService.getInstance();
                        if (router != null) {
                            router.handleScanResult(activity, result);
                        }
                    }
                });
            }
        });
    }

    private void saveBitmapToAlbum(Bitmap bitmap) {
        if (ImageUtils.saveImageToGallery(activity, bitmap)) {
            ToastUtils.showToast("图片已保存至您相册");
        } else {
            ToastUtils.showToast("保存失败");
        }
    }

    private void scanImage(String imageUrl) {
        decodeAndScan(imageUrl);
    }

    private void onDialogAction(Action action, Bitmap resource, String imageUrl, Integer which) {
        // Option 1 saves, option 2 runs the QR action and option 3 handles the URL; any other
        // value is ignored.
        switch (which) {
            case 1:
                if (resource == null) return;
                checkPermissionAndSave(resource);
                break;
            case 2:
                if (action != null) {
                    action.call();
                }
                break;
            case 3:
                handleScanUrl(scanTitle, scanSubtitle, imageUrl);
                break;
        }
    }

    private void requestStoragePermission(@NonNull Bitmap bitmap, String[] permissions) {
        PermissionUtil.with(activity).permission(permissions).request(new PermissionRequest2() {
            @Override
            public void onDenied(List<String> noGrantedPermissions, boolean never) {
                // Only a permanent denial shows the guidance dialog; an ordinary denial does
                // nothing.
                if (never) {
                    //申请永久拒绝权限 - 存储卡权限
                    NotificationPermissionHelper.showCustomDialog(activity, "云桥发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-云桥-开启");
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The bitmap is saved only when every requested permission was granted.
                if (all) {
                    saveBitmapCallback.accept(bitmap);
                }
            }
        });
    }


    private void showActionDialog(String url, Result result, Bitmap resource, Action action) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.setOnActionListener(which -> onDialogAction(action, resource, url, which));
        // The first argument tells the dialog whether a bitmap is available for saving; the
        // decoded result is passed along with it.
        dialog.setOptions(resource != null, result);
        dialog.show();
    }

    public void showDefaultLoading() {
        showLoading("数据加载中...");
    }

    public void showLoading(String msg) {
        // The dialog is built once with the first message, later calls only update its text, and
        // it is shown in either case.
        if (loadingDialog == null) {
            loadingDialog = new MiniLoadingDialog(activity, com.tool.common.R.style.LoadingDialog, msg);
            loadingDialog.setCancelable(true);
        } else {
            loadingDialog.updateMessage(msg);
        }
        DialogUtils.show(loadingDialog);
    }

}
