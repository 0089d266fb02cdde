/*
 * Shows a permission-reason popup that slides in from the top, with the given title and
 * description. The popup is destroyed when dismissed, and it is returned so callers can close it
 * later.
 */
package com.norvozo.util_base_module.permissions;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.norvozo.util_base_module.R;
import com.norvozo.util_base_module.popup.TopRequestPermissionReasonPopup;

public class PermissionPopupHelper {

    private  static  void fillPopupText(String title, String desc,TopRequestPermissionReasonPopup popup){
        TextView tvTitle = popup.findViewById(R.id.tv_title);
        TextView tvDesc = popup.findViewById(R.id.tv_desc);
        tvTitle.setText(title);
        tvDesc.setText(desc);
    }

    public static TopRequestPermissionReasonPopup showReasonPopup(Context context, String title, String desc) {
        TopRequestPermissionReasonPopup popup = new TopRequestPermissionReasonPopup(context);
        // The text is applied through the init listener, so the view lookups in fillPopupText run
        // when the popup initialises rather than at construction.
        popup.setOnInitPopupListener(it -> fillPopupText(title,desc,it));
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(popup)
                .show();
        return popup;
    }

}
