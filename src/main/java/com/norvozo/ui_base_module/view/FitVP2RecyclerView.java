/*
 * Decides on each touch event whether the parent may intercept the gesture. The down point is
 * stored, and each move is measured from it to pick the main axis. The parent is blocked from
 * intercepting while this list can still scroll the way the finger moves, and released on up or
 * cancel.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for a ViewPager2 page: a drag goes to this list while it can scroll in the drag's
 * main direction, and to the pager otherwise.
 */
public class FitVP2RecyclerView extends RecyclerView {

    /**
     * Set on each down and kept for the whole gesture, so each offset is total travel, not travel
     * since the last move.
     */
    private float startX;
    private float startY;

    public FitVP2RecyclerView(Context context) {
        super(context);
    }

    public FitVP2RecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitVP2RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Claims the gesture at once so the parent cannot take it before the first move
                // decides.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                // A finger moving right (dx > 0) shows earlier content, hence direction -1. For
                // example, dx 30 and dy 10 is horizontal: at the left edge
                // canScrollHorizontally(-1) is false and the pager gets the drag. A tie goes to
                // the vertical check.
                boolean canScroll = Math.abs(dx) > Math.abs(dy)
                        ? canScrollHorizontally(dx > 0 ? -1 : 1)
                        : canScrollVertically(dy > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Every event still goes through the normal dispatch; only the parent's right to intercept
        // changes.
        return super.dispatchTouchEvent(ev);
    }
}
