// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): a popup laid over the activity's window.
// A touch outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupAnimation popupAnimation = PopupAnimation.NoAnimation;
    public boolean isDestroyOnDismiss;
    private View content;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    protected abstract int getImplLayoutId();

    protected int getPopupWidth() {
        return 0;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, after the content is inflated and the popup is on screen. */
    protected void onCreate() {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public BasePopupView show() {
        if (showing) return this;
        boolean first = content == null;
        if (first) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            int width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
            addView(content, new LayoutParams(width, LayoutParams.WRAP_CONTENT, getContentGravity()));
        }
        ViewGroup decor = (ViewGroup) activityOf(getContext()).getWindow().getDecorView();
        // No dimmed backdrop is drawn behind the content, unlike XPopup's default shadow
        // background.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (first) onCreate();
        content.post(this::animateIn);
        return this;
    }

    private void animateIn() {
        switch (popupAnimation) {
            case TranslateFromTop: content.setTranslationY(-content.getBottom()); break;
            case TranslateFromBottom: content.setTranslationY(getHeight() - content.getTop()); break;
            case TranslateFromLeft: content.setTranslationX(-content.getRight()); break;
            case TranslateFromRight: content.setTranslationX(getWidth() - content.getLeft()); break;
            default: return;
        }
        content.animate().translationX(0).translationY(0).setDuration(250).start();
    }

    /**
     * Removal is immediate, with no exit animation and no onDismiss hook, whereas XPopup animates
     * the popup out first.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (isDestroyOnDismiss) {
            removeAllViews();
            content = null;
        }
    }

    public boolean isShow() {
        return showing;
    }
}
