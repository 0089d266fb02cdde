/*
 * Abstract Fragment base that tracks whether the page is visible to the user, runs lazyLoad once
 * the first time a view exists while visible, and manages one loading dialog. The pause, resume
 * and hidden callbacks and the pager visibility hint all update the userVisible flag. They forward
 * the change to the empty hooks onForegroundChanged and onVisibilityChanged, which subclasses
 * override. onCreate and onDestroy reset the flags, so a recreated instance lazy-loads again.
 * ARouter injects fields in onCreateView before the layout is inflated.
 */
package com.tool.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.common.R;
import com.tool.common.util.DialogUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * <pre>
 *
 *     desc  : Fragment基类
 * </pre>
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, so a host that is not a FragmentActivity fails there
     * with ClassCastException.
     */
    protected FragmentActivity activity;
    /**
     * Once set by the first onViewCreated it is kept until resetState; setUserVisibleHint ignores
     * calls while it is null.
     */
    private View contentView; //缓存的view
    /**
     * True until lazyLoad has run once for this instance; onCreate and onDestroy set it back to
     * true.
     */
    private boolean needsLazyLoad;
    /**
     * Picks the view passed to super in onViewCreated: the first cached view (the default) or the
     * freshly created one.
     */
    private boolean useCachedView;
    private boolean userVisible;
    public BaseFragment() {
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called from onCreate and again after super.onDestroy, so a reused instance starts with no
     * cached view and a pending lazy load.
     */
    private void resetState() {
        needsLazyLoad = true;
        userVisible = false;
        contentView = null;
        useCachedView = true;
    }

    private MiniLoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //注入属性
        ARouter.getInstance().inject(this);
        // Fragment's own onCreateView inflates the layout id given to the one-argument
        // constructor; with the no-argument constructor it returns null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 关闭加载动画
     */
    protected void dismissLoading() {
        // Only acts when the dialog exists and is showing, so repeated calls, or calls before any
        // showLoading, do nothing.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            DialogUtils.dismiss(loadingDialog);
        }
    }

    /**
     * 显示加载动画
     */
    protected void showLoading() {
        showLoadingDialog("数据加载中...");
    }

    protected View getContentView() {
        return contentView;
    }

    protected boolean isUserVisible() {
        return userVisible;
    }

    /**
     * 用来懒加载对应额UI数据处理
     */
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and released before super.onDestroy, so it is not kept past the
        // fragment.
        dismissLoading();
        loadingDialog = null;
        super.onDestroy();
        resetState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            userVisible = false;
        } else {
            userVisible = true;
        }
        onForegroundChanged(!hidden);
    }

    /**
     * UI发生隐藏或显示的时候调用
     */
    protected void onForegroundChanged(Boolean show) {

    }

    @Override
    public void onPause() {
        super.onPause();
        userVisible = false;
        // A hidden fragment was already reported as not in the foreground by onHiddenChanged, so
        // only a shown one reports again on pause.
        if (!isHidden()) {
            onForegroundChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a hidden fragment resumes with userVisible false and gets no
        // onForegroundChanged call.
        userVisible = !isHidden() && getUserVisibleHint();
        if (!isHidden()) {
            onForegroundChanged(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view creation after resetState enters here; the hint defaults to true
        // outside old-style pagers, so lazyLoad runs immediately in that case.
        if (contentView == null) {
            contentView = view;
            if (getUserVisibleHint()) {
                if (needsLazyLoad) {
                    lazyLoad();
                    needsLazyLoad = false;
                }
                onVisibilityChanged(true);
                userVisible = true;
            }
        }
        // With useCachedView true, a later view creation hands the first cached view to super
        // instead of the new one.
        super.onViewCreated(useCachedView ? contentView : view, savedInstanceState);
    }

    /**
     * UI可见导致的ViewPager切换引起的UI回调
     */
    protected void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the first view exists are dropped; onViewCreated reads
        // getUserVisibleHint itself instead.
        if (contentView == null) {
            return;
        }
        // 这里可以处理懒加载。
        if (needsLazyLoad && isVisibleToUser) {
            lazyLoad();
            needsLazyLoad = false;
        }
        // A visible hint fires onVisibilityChanged(true) every time, while false fires only if the
        // page was marked visible, so repeated hide hints report once.
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            userVisible = true;
        } else if (userVisible) {
            userVisible = false;
            onVisibilityChanged(false);
        }
    }

    /**
     * 设置onViewCreated时是否传入缓存的contentView
     */
    protected void setUseCachedView(boolean useCachedView) {
        this.useCachedView = useCachedView;
    }

    /**
     * 显示加载动画
     *
     * @param message 提示文字
     */
    protected void showLoadingDialog(String message) {
        // The first call builds a cancelable dialog with the LoadingDialog style from
        // getContext(); later calls reuse it and only change the text.
        if (loadingDialog == null) {
            loadingDialog = new MiniLoadingDialog(getContext(), R.style.LoadingDialog, message);
            loadingDialog.setCancelable(true);
        } else {
            if (loadingDialog != null) {
                loadingDialog.updateMessage(message);
            }
        }
        DialogUtils.show(loadingDialog);
    }
}
