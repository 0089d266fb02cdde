/*
 * Shows a popup inflated from popup_top_request_permission_reason at full screen width, and calls
 * a listener once the popup is created. The listener must be set before creation, because onCreate
 * reads it only then.
 */
package com.norvozo.util_base_module.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.R;
import com.norvozo.util_base_module.utils.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;

public class TopRequestPermissionReasonPopup extends PositionPopupView {

    public TopRequestPermissionReasonPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_top_request_permission_reason;
    }


    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        // super.onCreate() runs first, so the popup's base setup is finished before onInit sees
        // it.
        super.onCreate();
        if (onInitListener != null) {
            onInitListener.onInit(this);
        }

    }

    public void setOnInitPopupListener(OnInitPopupListener onInitListener) {
        this.onInitListener = onInitListener;
    }

    private OnInitPopupListener onInitListener;

    public interface OnInitPopupListener {
        void onInit(TopRequestPermissionReasonPopup popView);
    }
}
