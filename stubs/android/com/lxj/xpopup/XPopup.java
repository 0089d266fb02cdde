// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): the builder that sets a popup's options.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
    public static class Builder {
        private boolean destroyOnDismiss;
        /**
         * Without popupAnimation a popup simply appears here; XPopup picks an animation by popup
         * type.
         */
        private PopupAnimation animation = PopupAnimation.NoAnimation;

        public Builder(Context context) {
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            this.animation = animation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.isDestroyOnDismiss = destroyOnDismiss;
            popupView.popupAnimation = animation;
            return popupView;
        }
    }
}
