// Stand-in for PullRefreshLayout (com.yan:pullrefreshlayout, not served): holds the target view, how far it is pulled,
// the load-more state, and tells the pull listeners; the members ClassicsFooterView calls.
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PullRefreshLayout extends FrameLayout {
    private final List<OnPullListener> pullListeners = new ArrayList<>();
    private View targetView;
    private int moveDistance, loadTriggerDistance, footerShowGravity;
    private boolean loadMoreEnable, autoLoadingEnable = true, dispatchTouchAble = true, footerFront;
    private boolean refreshing, loading, dragDown, dragUp;
    private float lastY;
    private Interpolator mainInterpolator, overScrollInterpolator;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPullListener {
        void onPullChange(float percent);

        void onPullHoldTrigger();

        void onPullHoldUnTrigger();

        void onPullHolding();

        void onPullFinish(boolean flag);

        void onPullReset();
    }

    public void addOnPullListener(OnPullListener listener) {
        pullListeners.add(listener);
    }

    public View getTargetView() {
        if (targetView == null && getChildCount() > 0) targetView = getChildAt(0);
        return targetView;
    }

    public int getMoveDistance() {
        return moveDistance;
    }

    /** Moves the target by offset px (negative = pulled up) and reports the pull to the listeners. */
    public void moveChildren(int offset) {
        moveDistance = offset;
        if (getTargetView() != null) targetView.setTranslationY(offset);
        float percent = loadTriggerDistance > 0 ? (float) offset / loadTriggerDistance : offset;
        for (OnPullListener l : pullListeners) l.onPullChange(percent);
    }

    public void autoLoading() {
        if (!loadMoreEnable || loading || refreshing) return;
        loading = true;
        for (OnPullListener l : pullListeners) l.onPullHolding();
    }

    public void loadMoreComplete() {
        if (!loading) return;
        loading = false;
        for (OnPullListener l : pullListeners) l.onPullFinish(false);
    }

    public void cancelAllAnimation() {
        if (getTargetView() != null) targetView.animate().cancel();
    }

    /**
     * In this stub touch only records which way the finger last moved, and the layout never drags
     * its target itself. The library's PullRefreshLayout moves its children as the user pulls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!dispatchTouchAble) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragDown = ev.getY() > lastY;
            dragUp = ev.getY() < lastY;
        } else if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragDown = dragUp = false;
        }
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    public boolean isLoadMoreEnable() { return loadMoreEnable; }

    public void setLoadMoreEnable(boolean enable) { loadMoreEnable = enable; }

    public void setAutoLoadingEnable(boolean enable) { autoLoadingEnable = enable; }

    public void setDispatchTouchAble(boolean able) { dispatchTouchAble = able; }

    public void setFooterFront(boolean front) { footerFront = front; }

    public void setFooterShowGravity(int gravity) { footerShowGravity = gravity; }

    public void setLoadTriggerDistance(int distance) { loadTriggerDistance = distance; }

    /**
     * The interpolators, footer placement and auto-loading flag are stored but never read in this
     * stub. The library uses them to run its scroll animations and to place its footer.
     */
    public void setAnimationMainInterpolator(Interpolator interpolator) { mainInterpolator = interpolator; }

    public void setAnimationOverScrollInterpolator(Interpolator interpolator) { overScrollInterpolator = interpolator; }

    public boolean isRefreshing() { return refreshing; }

    public boolean isLoading() { return loading; }

    public boolean isLayoutMoving() { return moveDistance != 0; }

    public boolean isHoldingTrigger() { return loading && moveDistance != 0; }

    public boolean isDragDown() { return dragDown; }

    public boolean isDragUp() { return dragUp; }
}
