/*
 * A pager title that scales with page swipes on top of the library's color transition: onEnter
 * grows it from minScale to maxScale and onLeave shrinks it back, both in step with the swipe
 * fraction. Selection and deselection do not call the superclass here; they go only to an optional
 * listener.
 */
package com.norvozo.ui_base_module.view.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Only the minimum is settable; the maximum stays at full size.
     */
    private float minScale = 0.85f;
    private float maxScale = 1.0f;
    private PagerTitleChangeListener titleChangeListener;

    public ScaleColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (titleChangeListener != null) {
            titleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (titleChangeListener != null) {
            titleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入，从小到大
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear in the fraction: enterPercent 0.5 gives 0.85 + 0.15 × 0.5 = 0.925.
        setScaleX(minScale + (maxScale - minScale) * enterPercent);
        setScaleY(minScale + (maxScale - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开，从大到小
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.2 gives 1.0 − 0.15 × 0.2 = 0.97.
        setScaleX(maxScale + (minScale - maxScale) * leavePercent);
        setScaleY(maxScale + (minScale - maxScale) * leavePercent);
    }

    public PagerTitleChangeListener getOnPagerTitleChangeListener() {
        return titleChangeListener;
    }

    /**
     * Not applied at once; the new minimum shows on the next onEnter or onLeave.
     */
    public void setMinScale(float scale) {
        minScale = scale;
    }

    public void setOnPagerTitleChangeListener(PagerTitleChangeListener onPagerTitleChangeListener) {
        this.titleChangeListener = onPagerTitleChangeListener;
    }

    public interface PagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
