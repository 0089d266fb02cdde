/*
 * Shows one PreviewImage in a BigImageView page and handles its actions. onViewCreated reads the
 * arguments set by newInstance. It then either shows the image straight away, or, when an
 * originUrl exists, checks Glide's disk cache on a background thread: a cached original is shown
 * directly, otherwise the smaller url is shown with a control to load the original. A tap or Back
 * closes the screen. A long press decodes a QR code from the loaded file and passes the result to
 * actionHelper. Saving, whether from the long-press action or from the activity's
 * ImageSelectedEvent, checks storage permission, downloads through ImageDownloader and copies the
 * file to the gallery on a background executor.
 */
package com.tool.common.ui.imagepreview;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.google.zxing.Result;
import com.norvozo.util_base_module.permissions.PermissionConstants;
import com.norvozo.util_base_module.permissions.PermissionRequest2;
import com.norvozo.util_base_module.permissions.PermissionUtil;
import com.norvozo.util_base_module.permissions.VersionUtils;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.norvozo.util_base_module.utils.ImageUtils;
import com.norvozo.util_base_module.utils.SingleClickListener;
import com.tool.common.R;
import com.tool.common.base.BaseFragment;
import com.tool.common.routerservice.AppRouterService;
import com.tool.common.util.AsyncUtil;
import com.tool.common.util.DialogUtils;
import com.tool.common.util.FileUtils2;
import com.tool.common.util.ImageDownloader;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.optional.ValueConsumer;
import com.tool.common.util.zxing.QrCodeDecoder;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import app.notification.NotificationPermissionHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.ImageSelectedEvent;

public class PreviewImagePreviewFragment extends BaseFragment {

    /**
     * Source tags a caller passes to newInstance; this class only stores the value and forwards it
     * to checkAndLoad.
     */
    public static final String SOURCE_H5 = "h5";

    public static final String SOURCE_SXH = "sxh";

    public static final String SOURCE_CHAT_C2C = "chat_c2c";

    public static final String SOURCE_COMMUNITY = "community";

    public static final String SOURCE_CHAT_GROUP = "chat_group";

    public static final String SOURCE_OTHER = "other";
    /**
     * Argument keys that newInstance writes and onViewCreated reads.
     */
    private static final String KEY_IMAGE = "key_image";

    private static final String KEY_POSITION = "key_position";

    private static final String KEY_ENABLE_SAVEIMG = "key_enable_saveimg";

    private static final String KEY_TITLE = "key_title";

    private static final String KEY_SOURCE = "key_source";

    private BigImageView bigImageView;
    private PreviewImage picture;
    /**
     * List index of this page, or -1 when the argument is absent; onPreviewSelected ignores every
     * event while it is negative.
     */
    private int position;
    private boolean enableSaveImg;
    private ConstraintLayout checkOriginLayout;
    private MiniLoadingDialog loadingDialog2;
    /**
     * Tracks the original-image request. It starts at NO_LOAD, becomes LOADING or LOADED after the
     * check-origin click, and is read by onOriginLoaded and by the progress indicator to decide
     * whether the control stays visible.
     */
    private LoadState loadState = LoadState.NO_LOAD;
    private CollectionUtils actionHelper = new CollectionUtils();
    private String title = "";
    private String source = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registration follows the view lifecycle and is undone in onDestroyView, so a page whose
        // view is recreated registers again only after it has unregistered; EventBus rejects a
        // second register of the same subscriber.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.common_fragment_picture_preview_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each early return here happens before bigImageView and checkOriginLayout are bound, and
        // showEmptyError closes the screen.
        if (getArguments() == null) {
            showEmptyError();
            return;
        }
        picture = (PreviewImage) getArguments().getSerializable(KEY_IMAGE);
        position = getArguments().getInt(KEY_POSITION, -1);
        enableSaveImg = getArguments().getBoolean(KEY_ENABLE_SAVEIMG, false);
        title = getArguments().getString(KEY_TITLE, "");
        source = getArguments().getString(KEY_SOURCE, SOURCE_OTHER);
        if (picture == null) {
            showEmptyError();
            return;
        }
        // The holder lets the cache callback swap the displayed address to originUrl; a local
        // image uses localFilePath, and a null path counts as empty.
        AtomicReference<String> url = new AtomicReference<>(picture.isLocalImg ? picture.localFilePath : picture.url);
        if (url.get() == null) {
            showEmptyError();
            return;
        }
        bigImageView = view.findViewById(R.id.bigImageView);
        checkOriginLayout = view.findViewById(R.id.cl_check_origin);
        bigImageView.setImageViewFactory(new GlideImageViewFactory());
        bigImageView.setOnClickListener(v -> {
            onImageClick(v);
        });
        bigImageView.setProgressIndicator(new MyProgressPieIndicator());
        // With an original available, the first display waits for the cache check, so a cached
        // original is shown without first loading the smaller image.
        if (!TextUtils.isEmpty(picture.originUrl)) {
            checkFileExistsAsync(picture.originUrl, aBoolean -> onOriginLoaded(url, aBoolean));
        } else {
            checkOriginLayout.setVisibility(View.GONE);
            showImage(url.get());
        }
        // The view needs focus so the key listener receives the Back press.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
        bigImageView.setImageSaveCallback(new ImageSaveCallback() {

            @Override
            public void onSuccess(String uri) {
                Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Throwable t) {
                t.printStackTrace();
                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Cancels the current load, then shows the original. If it is already cached, the control
        // hides immediately with state LOADED; otherwise the state becomes LOADING and the
        // progress indicator hides the control once progress reaches 50.
        checkOriginLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(@Nullable View v) {
                if (TextUtils.isEmpty(picture.originUrl)) {
                    return;
                }
                bigImageView.cancel();
                checkFileExistsAsync(picture.originUrl, aBoolean -> {
                    if (aBoolean) {
                        loadState = LoadState.LOADED;
                        checkOriginLayout.setVisibility(View.GONE);
                    } else {
                        loadState = LoadState.LOADING;
                    }
                    showImage(picture.originUrl);
                });
            }
        });
        bigImageView.setOnLongClickListener(v -> {
            return onImageLongClick(v);
        });
    }

    /**
     * Downloads immediately when VersionUtils says to skip the check or the storage permissions
     * are already held; otherwise it asks for them first.
     */
    private void checkPermissionAndSave(String url) {
        String[] permissions = PermissionConstants.DefaultPermissions.storagePermissions;
        if (VersionUtils.shouldSkipPermissionCheck()
                || PermissionUtil.hasPermissions(getActivity(), permissions)) {
            downloadCallback.accept(url);
        } else {
            requestStoragePermission(url, permissions);
        }
    }

    /**
     * An empty address only shows a toast; otherwise the loading dialog is shown.
     */
    private void checkAndLoad(String source, String title, String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            ToastUtils.showToast("图片地址不正确");
            return;
        }
        showLoading();
    }

    /**
     * The download starts only when every requested permission is granted. A permanent denial
     * shows a dialog that points the user to the system settings; an ordinary denial does nothing.
     */
    private void requestStoragePermission(@NonNull String url, String[] permissions) {
        PermissionUtil.with(getActivity())
                .permissions(permissions)
                .request(new PermissionRequest2() {

                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all) {
                            downloadCallback.accept(url);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        if (never) {
                            NotificationPermissionHelper.showCustomDialog(
                                    getActivity(),
                                    "示例应用发现您关闭了存储卡权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-示例应用-开启"
                            );
                        }
                    }
                });
    }

    /**
     * Closes the host activity through ActivityUtils rather than removing just this page.
     */
    private void pickImage() {
        ActivityUtils.finishWithAnim(getActivity(), 7);
    }

    /**
     * The dialog work in the callback is posted to the UI thread. The file copy into the gallery
     * runs on Bolts' background executor. A null or missing file returns without a message,
     * leaving the dialog to be dismissed by onFinish or onFail.
     */
    private void downloadImage(String url) {
        ImageDownloader.Companion.downloadToFile(activity, Uri.parse(url), new ImageLoader.Callback() {

            private void dismissOnFail() {
                dismissLoading();
            }

            private void dismissOnFinish() {
                dismissLoading();
            }

            private void showDownloading() {
                showLoadingDialog("下载中...");
            }

            private void saveFile(File file) {
                boolean saveResult = ImageUtils.saveImageFile(activity, file.getPath());
                if (saveResult) {
                    ToastUtils.showToast("图片已保存至您相册");
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }

            @Override
            public void onStart() {
                AsyncUtil.runOnUiThread(this::showDownloading);
            }

            @Override
            public void onSuccess(File file) {
                if (file == null || TextUtils.isEmpty(file.getPath())) {
                    return;
                }
                if (!FileUtils2.isFileExists(file.getPath())) {
                    return;
                }
                Task.BACKGROUND_EXECUTOR.execute(() -> saveFile(file));
            }

            @Override
            public void onFail(Exception e) {
                AsyncUtil.runOnUiThread(this::dismissOnFail);
            }

            @Override
            public void onFinish() {
                AsyncUtil.runOnUiThread(this::dismissOnFinish);
            }

            @Override
            public void onProgress(int be) {

            }

            @Override
            public void onCacheMiss(int size, File file) {

            }

            @Override
            public void onCacheHit(int imageSize, File cacheFile) {

            }
        });
    }

    private void pickImageAction() {
        pickImage();
    }

    /**
     * Runs the lookup off the main thread, because queryCacheExists blocks on Glide's future.
     */
    private void checkFileExistsAsync(String url, ValueConsumer<Boolean> consumer) {
        Task.BACKGROUND_EXECUTOR.execute(() -> {
            queryCacheExists(url, consumer);
        });
    }

    private void queryCacheExists(String url, ValueConsumer<Boolean> consumer) {
        boolean result;
        try {
            // onlyRetrieveFromCache(true) makes Glide fail instead of fetching over the network. A
            // cache miss therefore surfaces as an ExecutionException and is reported as false,
            // meaning "not cached".
            result = Glide.with(activity)
                    .downloadOnly()
                    .load(url)
                    .onlyRetrieveFromCache(true)
                    .submit()
                    .get()
                    .exists();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            result = false;
        }

        boolean finalResult = result;
        // The result is always delivered on the UI thread, since consumers touch views.
        AsyncUtil.runOnUiThread(() -> notifyResult(consumer, finalResult));
    }

    private static void notifyResult(ValueConsumer<Boolean> consumer, boolean result) {
        if (consumer != null) {
            consumer.accept(result);
        }
    }

    private void onImageClick(View v) {
        pickImageAction();
    }

    /**
     * Example: a cached original switches the holder to originUrl and hides the control. With no
     * cached original and state NO_LOAD, the smaller url is shown and the control appears. If the
     * user has already asked for the original, the state is no longer NO_LOAD and the control
     * stays hidden.
     */
    private void onOriginLoaded(AtomicReference<String> url, Boolean onResult) {
        if (onResult) {
            url.set(picture.originUrl);
        }
        showImage(url.get());
        checkOriginLayout.setVisibility(loadState == LoadState.NO_LOAD && !onResult ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts only on ACTION_UP, so one Back press closes the screen once instead of on both down and
     * up; returning true consumes the event.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            pickImageAction();
            return true;
        }
        return false;
    }

    /**
     * Always returns true so the long press is not also handled as a tap. Nothing happens until
     * the image file exists on disk.
     */
    private boolean onImageLongClick(View view) {
        File imageFile = bigImageView.getCurrentImageFile();
        if (imageFile == null || !FileUtils2.isFileExists(imageFile.getAbsolutePath())) {
            return true;
        }
        QrCodeDecoder.decodeFromUrl(
                activity,
                imageFile.getAbsolutePath(),
                new ValueConsumer<Result>() {
                    @Override
                    public void accept(@Nullable Result result) {
                        // With saving disabled and no QR code found, there is no action to offer.
                        if (!enableSaveImg && result == null) {
                            return;
                        }
                        actionHelper.handleResult(
                                activity,
                                enableSaveImg,
                                result,
                                this::downloadOrigin,
                                () -> showResult(result),
                                this::loadImage
                        );
                    }

                    // Saves the original when one exists, otherwise the displayed url.
                    private void downloadOrigin() {
                        if (picture == null) {
                            return;
                        }
                        String url;
                        if (!TextUtils.isEmpty(picture.originUrl)) {
                            url = picture.originUrl;
                        } else {
                            url = picture.url;
                        }
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        checkPermissionAndSave(url);
                    }

                    private void showResult(Result result) {
                        AppRouterService appRouterService = AppRouterService.getInstance();
                        if (appRouterService != null) {
                            appRouterService.handleScanResult(activity, result);
                        }
                    }

                    // Passes the original address when present, else the display url.
                    private void loadImage() {
                        checkAndLoad(source, title, TextUtils.isEmpty(picture.originUrl) ? picture.url : picture.originUrl);
                    }
                }
        );
        return true;
    }

    /**
     * A local image always loads localFilePath and ignores the url argument; exceptions thrown
     * while starting the display are caught and ignored.
     */
    private void showImage(String url) {
        try {
            if (picture.isLocalImg) {
                bigImageView.showImage(FileUtils2.getUri(new File(picture.localFilePath)));
            } else {
                bigImageView.showImage(Uri.parse(url));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Arguments go in a Bundle so the fragment can read them back in onViewCreated.
     */
    public static PreviewImagePreviewFragment newInstance(PreviewImage image, int position, boolean enableSaveImg, String title, String source) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_IMAGE, image);
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SOURCE, source);
        bundle.putBoolean(KEY_ENABLE_SAVEIMG, enableSaveImg);
        PreviewImagePreviewFragment fragment = new PreviewImagePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Closes first, then toasts; getActivity is still attached inside onViewCreated.
     */
    private void showEmptyError() {
        pickImageAction();
        Toast.makeText(getActivity(), "图片地址为空", Toast.LENGTH_LONG).show();
    }

    /**
     * Every registered page receives each event. Example: with pages 0, 1 and 2 alive and
     * currentSelectPos 1, only page 1 reaches checkPermissionAndSave. The event's originUrl is
     * preferred over its url, and an event with neither is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewSelected(ImageSelectedEvent event) {
        if (position < 0 || event == null) {
            return;
        }
        String url;
        if (!TextUtils.isEmpty(event.originUrl)) {
            url = event.originUrl;
        } else {
            url = event.url;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (position != event.currentSelectPos) {
            return;
        }
        checkPermissionAndSave(url);
    }

    /**
     * A method reference bound to this fragment, shared by the direct-save and permission-granted
     * paths.
     */
    private final ValueConsumer<String> downloadCallback = this::downloadImage;

    /**
     * One dialog is created lazily and reused; later calls only change its message.
     */
    @Override
    public void showLoadingDialog(String msg) {
        if (null == loadingDialog2) {
            loadingDialog2 = new MiniLoadingDialog(getActivity(), R.style.LoadingDialog, msg);
            loadingDialog2.setCancelable(true);
        } else {
            loadingDialog2.updateMessage(msg);
        }
        DialogUtils.show(loadingDialog2);
    }

    /**
     * 额外检查该文件中是否已经加载了原图
     */
    private enum LoadState {
        NO_LOAD,
        LOADING,
        LOADED
    }

    @Override
    public void showLoading() {
        showLoadingDialog("数据加载中...");
    }

    @Override
    public void dismissLoading() {
        DialogUtils.dismiss(loadingDialog2);
    }

    /**
     * Example: after the check-origin click the state is LOADING, and at progress 50 it becomes
     * LOADED and the control hides. During the first, smaller load the state is NO_LOAD, so the
     * control stays. Values outside 0–100 or arriving before getView has run are ignored.
     */
    private class MyProgressPieIndicator extends ProgressPieIndicator {
        private ProgressPieView progressView;

        @Override
        public View getView(BigImageView parent) {
            progressView = (ProgressPieView) LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ui_progress_pie_indicator, parent, false/*attachToRoot*/);
            return progressView;
        }

        @Override
        public void onProgress(int progress) {
            if (progress >= 0 && progress <= 100 && null != progressView) {
                if ((loadState == LoadState.LOADING || loadState == LoadState.LOADED) && progress >= 50) {
                    loadState = LoadState.LOADED;
                    checkOriginLayout.setVisibility(View.GONE);
                }
                progressView.setProgress(progress);
            }
        }
    }
}
