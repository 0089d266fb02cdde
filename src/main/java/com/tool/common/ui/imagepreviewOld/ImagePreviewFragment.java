/*
 * Shows one preview image in a BigImageView with a progress pie, reading the image, its pager
 * position and the source from the arguments built by newInstance. A tap or the back key closes
 * the host activity. A long press decodes a QR code from the image file and hands the result to
 * CollectionUtils. Saving starts from an ImageSelectedEvent posted by the activity: the fragment
 * whose position matches checks storage permission, then saveImageTask writes to the gallery on a
 * background thread, and the save callback reports the outcome on the UI thread.
 */
package com.tool.common.ui.imagepreviewOld;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.google.zxing.Result;
import com.norvozo.util_base_module.permissions.PermissionRequest2;
import com.norvozo.util_base_module.permissions.PermissionUtil;
import com.norvozo.util_base_module.permissions.VersionUtils;
import com.tool.common.R;
import com.tool.common.base.BaseFragment;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.ui.imagepreview.CollectionUtils;
import com.tool.common.util.DialogUtils;
import com.tool.common.util.FileUtils2;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.zxing.QrCodeDecoder;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.io.File;
import java.util.List;

import event.ImageSelectedEvent;
import app.notification.NotificationPermissionHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ImagePreviewFragment extends BaseFragment {
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_SOURCE = "key_source";
    private BigImageView imageView;
    private PreviewImage image;
    private CollectionUtils actionHandler = new CollectionUtils();
    private int position;
    /**
     * The gallery save runs on Task.BACKGROUND_EXECUTOR, not on the calling thread. Callers go through
     * checkPermissionAndSave first.
     */
    private final Runnable saveImageTask = new Runnable() {
        @Override
        @SuppressLint("MissingPermission")
        public void run() {
            // Only the save moves off the calling thread; the result comes back through the
            // ImageSaveCallback set in onViewCreated.
            Task.BACKGROUND_EXECUTOR.execute(() -> saveToGallery());
        }

        private void saveToGallery() {
            imageView.saveImageIntoGallery();
        }
    };
    private String source;

    /**
     * 保存图片箱
     */
    private void saveCurrentImage() {
        // downloadImage rejects an empty URL with a toast and otherwise only shows the loading
        // dialog.
        downloadImage(source,image.title,image.url);
    }

    /**
     * 扫描二维码结果处理
     *
     * @param result 二维码识别结果
     */
    private void handleScanResult(Result result) {
            // Passes the decoded result with three actions: onSaveClick, routing through
            // dispatchScanResult, and saveCurrentImage. Which of them runs is decided inside
            // CollectionUtils.
            actionHandler.handleResult(activity, true,
                    result, this::onSaveClick, () -> dispatchScanResult(result), this::saveCurrentImage);
    }

    /**
     * 图片长按：扫码/保存
     */
    private boolean onImageLongPress(View view) {
        // Decoding runs only when the view reports a current image file that exists on disk;
        // otherwise the press does nothing, and it is consumed either way by returning true.
        File imFile = imageView.getCurrentImageFile();
        if (imFile !=null && FileUtils2.isFileExists(imFile.getAbsolutePath())){
            QrCodeDecoder.decodeFromUrl(activity, imFile.getAbsolutePath(),result -> handleScanResult(result));
        }
        return true;
    }



    public static ImagePreviewFragment newInstance(PreviewImage image, int position, String source) {
        // Values go into the arguments Bundle so they survive the fragment being recreated;
        // onViewCreated reads them back.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_IMAGE, image);
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_SOURCE, source);
        ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
        imagePreviewFragment.setArguments(bundle);
        return imagePreviewFragment;
    }

    private void showEmptyUrlToast() {
        // Shared by every invalid-argument case in onViewCreated: the host is closed and a toast
        // reports the missing image address.
        closePreview();
        Toast.makeText(getActivity(), "图片地址为空", Toast.LENGTH_LONG).show();
    }

    private void requestStoragePermission(String[] permissions) {
        PermissionUtil.with(getActivity()).permission(permissions).request(new PermissionRequest2() {
            @Override
            public void onDenied(List<String> deniedList, boolean isPermanentDenied) {
                // A permanent denial shows a dialog pointing the user to settings, and a temporary
                // denial does nothing. The save runs only when every requested permission is
                // granted.
                if (isPermanentDenied) {
                    NotificationPermissionHelper.showCustomDialog(getActivity(),"晨星发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-晨星-开启");
                }
            }
            @Override
            public void onGranted(List<String> grantedList, boolean isAllGranted) {
                if (isAllGranted) {
                    saveImageTask.run();
                }
            }
        });
    }

    private void checkPermissionAndSave() {

        String[] permissions = com.norvozo.util_base_module.permissions.PermissionConstants.DefaultPermissions.STORAGE;
        // The prompt is skipped when VersionUtils.isHighVersion() is true or the storage
        // permissions are already held; in both cases the save starts at once.
        if (!VersionUtils.isHighVersion() && !PermissionUtil.isGranted(getActivity(), permissions)) {
            requestStoragePermission(permissions);
        } else {
            saveImageTask.run();
        }
    }

    private void downloadImage(String source, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("图片地址不正确");
            return;
        }
        showLoading();
    }

    private void finishForResult() {
        // Ends the host activity through ActivityUtils with the same animation argument used by
        // startForResult.
        com.norvozo.util_base_module.utils.ActivityUtils.finishWithAnim(getActivity(),7);
    }


    private void closePreview() {
        finishForResult();
    }

    private void onCloseClick(View view) {
        closePreview();
    }

    private boolean onPreviewKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of the back key closes the preview and is consumed. Every other key
        // event returns false, so default handling continues. The view must hold focus to receive
        // keys, which onViewCreated arranges.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            closePreview();
            return true;
        }

        return false;
    }


    private void onSaveClick() {
        // No image or an empty URL means there is nothing to save, so both guards leave silently.
        if (image == null) {
            return;
        }

        if (TextUtils.isEmpty(image.url)) {
            return;
        }
        checkPermissionAndSave();
    }

    /**
     * 图片二维码结果分发
     *
     * @param result qr 结果
     */
    private void dispatchScanResult(Result result) {
        AppRouterService service = AppRouterService.getInstance();
        // With no router service instance the scan result is dropped.
        if (service != null) {
            service.handleScanResult(activity,result);
        }
    }

/**
 * 下载按钮点击事件，位置匹配时保存图片
 *
 * @param event 事件，记录位置和URL
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onPageSelectedEvent(ImageSelectedEvent event) {
    // Several page fragments can be registered at once, so the position check makes only the page
    // reported by the activity act. A position of -1, the default when the argument is missing,
    // never matches.
    if (position >= 0 && event != null && !TextUtils.isEmpty(event.url) && position == event.currentSelectPos) {
        checkPermissionAndSave();
    }
}

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Pairs with unregister in onDestroyView, so pages whose views are torn down stop
        // receiving save events.
        EventBus.getDefault().register(this);
        return inflater.inflate(com.norvozo.ui_base_module.R.layout.fragment_picture_preview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    private MiniLoadingDialog loadingDialog3;
            /**
             * 关闭加载提示
             */
            @Override
            public void dismissLoading() {
                DialogUtils.dismiss(loadingDialog3);
            }

            @Override
            public void showLoading() {
                showLoadingDialog("数据加载中...");
            }

            @Override
            public void showLoadingDialog(String msg) {
                // The first call builds a cancellable dialog with the message; later calls only
                // replace the message before showing it again.
                if (loadingDialog3 == null) {
                    loadingDialog3 = new MiniLoadingDialog(getActivity(), R.style.LoadingDialog, msg);
                    loadingDialog3.setCancelable(true);
                }else {
                    loadingDialog3.updateMessage(msg);
                }
                DialogUtils.show(loadingDialog3);
            }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null) {
            showEmptyUrlToast();
            return;
        }

        image = (PreviewImage) getArguments().getSerializable(KEY_IMAGE);
        // -1 marks a missing position, which onPageSelectedEvent never treats as selected.
        position = getArguments().getInt(KEY_POSITION, -1);
        source = getArguments().getString(KEY_SOURCE);
        if (image == null) {
            showEmptyUrlToast();
            return;
        }

        String url = image.url;
        // Only a null URL closes here; an empty string still reaches Uri.parse.
        if (url == null) {
            showEmptyUrlToast();
            return;
        }

        imageView = view.findViewById(com.norvozo.ui_base_module.R.id.bigImageView);
        imageView.setImageViewFactory(new com.github.piasy.biv.view.ImageViewFactory());
        imageView.setOnClickListener(this::onCloseClick);
        // getView inflates the pie view and keeps it so onProgress can update it; values outside
        // 0..100 and calls before the view exists are ignored.
        imageView.setProgressIndicator(new ProgressPieIndicator() {

            private ProgressPieView progressView;

            @Override
            public View getView(BigImageView parent) {
                progressView =
                        (ProgressPieView) LayoutInflater.from(parent.getContext())
                                .inflate(com.norvozo.ui_base_module.R.layout.custom_ui_progress_pie_indicator, parent,
                                        false);
                return progressView;
            }

            @Override
            public void onProgress(int progress) {
                if (progress >= 0 && progress <= 100) {
                    if (progressView != null) progressView.setProgress(progress);
                }
            }
        });
        try{
            imageView.showImage(Uri.parse(url));
        }catch (Exception e){

        }

        // Focus in touch mode lets the root view receive the back key for onPreviewKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this::onPreviewKey);

        imageView.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onSuccess(String uri) {
                // The save was started on a background executor, so the toast is posted to the UI
                // thread executor.
                Task.UI_THREAD_EXECUTOR.execute(() ->
                        Toast.makeText(getActivity(), "图片已保存至您相册", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onFail(Throwable t) {
                t.printStackTrace();
                Task.UI_THREAD_EXECUTOR.execute(() ->
                        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show());
            }
        });

        imageView.setOnLongClickListener(this::onImageLongPress);
    }
}
