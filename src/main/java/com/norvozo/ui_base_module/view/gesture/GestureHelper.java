/*
 * Turns raw touches on one view into callbacks. The touch listener set in init reports touch end
 * on up or cancel, then hands every event to a GestureDetector, whose two listeners route drags,
 * flings and taps to the current callback. The enabled flag gates only scroll and fling reports,
 * so taps and touch end still go through. The callback may be set after construction, and each use
 * checks it for null.
 */
package com.norvozo.ui_base_module.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds a view's touches to a GestureDetector and reports horizontal drags, other scrolls, flings,
 * taps and touch end to a GestureCallback. It replaces any OnTouchListener already on the view.
 */
public class GestureHelper {

    /**
     * Null until setCallback is called; events arriving before then are dropped.
     */
    private GestureCallback callback;

    private View gestureView;
    public Context context;

    private boolean enabled = true;

    protected View view;

    private GestureDetector detector;

    /**
     * Set by a horizontal drag and reset on up or cancel, so it spans one touch sequence at most.
     */
    private boolean scrolling = false;

    private final GestureDetector.OnGestureListener detectorListener = new GestureDetector.OnGestureListener() {

        private float downX;

        @Override
        public boolean onDown(MotionEvent e) {
            downX = e.getX();
            // Returning true here makes the detector report the down as handled, so the view keeps
            // getting the rest of the gesture's events.
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!enabled) {
                return false;
            }
            // Without both the start and current events there are no positions to report, so the
            // scroll is ignored.
            if (e1 == null ||
                    e2 == null) {
                return false;
            }

            // 横向大于纵向, 处理水平拖拽
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                scrolling = true;

                if (scrolling) {
                    if (callback != null) {
                        // Passes absolute positions, not deltas: a press at x 100 now at x 160
                        // reports (100, 160).
                        callback.onHorizontalScroll(e1.getX(), e2.getX());
                    }
                    // Consumes the event so the drag is treated as handled.
                    return true;
                }
            } else if (callback != null) {
                // Ties count as vertical, e.g. distanceX 3 with distanceY -3 lands here; the
                // values are the detector's per-event distances, last position minus current.
                callback.onScrolled(distanceX, distanceY);
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (enabled && callback != null) {
                callback.onFling(velocityX, velocityY);
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Single taps are reported from onSingleTapConfirmed instead, which fires only once no
            // second tap follows.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    };

    public GestureHelper(Context context, View view) {
        this.context = context;
        this.view = view;
        init();
    }

    private void init() {
        detector = new GestureDetector(context, detectorListener);

        // 处理拖动
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // This runs before the detector sees the up, so onTouchEnd reaches the callback
                // before any onFling for the same release.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // 触摸事件结束
                    if (callback != null) {
                        callback.onTouchEnd();
                    }
                    scrolling = false;
                }

                // The detector's result is the listener's result, so touches are consumed only
                // when the detector handles them.
                return detector.onTouchEvent(event);
            }
        });


        // 处理点击
        detector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(final MotionEvent e) {
                if (callback != null) {
                    callback.onSingleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(final MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Does not stop taps or touch end, only scroll, horizontal drag and fling reports.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setCallback(GestureCallback callback) {
        this.callback = callback;
    }

    public void setView(View view) {
        this.gestureView = view;
    }
}
