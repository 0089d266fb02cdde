/*
 * A plain view that installs a GestureHelper on itself at construction and forwards its callbacks
 * to an optional GestureListener. While the screen lock is set, scrolls, flings, horizontal drags,
 * double taps and touch end are swallowed, but single taps still pass, so a locked screen can
 * still react to a tap. The scrolled flag records a horizontal drag within the current touch and
 * is handed to onTouchEnd.
 */
package com.norvozo.ui_base_module.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GestureView extends View {
    protected GestureHelper helper;
    private Context context;
    /**
     * Null until setOnGestureListener; every forward checks it first.
     */
    private GestureListener gestureListener = null;
    private boolean screenLocked = false;
    private boolean scrolled = false;


    /**
     * Runs from the constructor before the context field is assigned, which is why it uses
     * getContext().
     */
    private void initGestureHelper() {
        helper = new GestureHelper(getContext(), this);
        helper.setView(this);
        helper.setCallback(new GestureCallback() {
            @Override
            public void onSingleTap() {
                if (null != gestureListener) {
                    gestureListener.onSingleTap();
                }
            }

            @Override
            public void onScrolled(float x, float y) {
                if (screenLocked) {
                    return;
                }
                if (null != gestureListener) {
                    gestureListener.onScrolled(x, y);
                }
            }
            @Override
            public void onFling(float x, float y) {
                if (screenLocked) {
                    return;
                }
                if (null != gestureListener) {
                    gestureListener.onFling(x, y);
                }
            }
            @Override
            public void onHorizontalScroll(float x, float y) {
                // Set before the lock check, so a drag made while locked still counts if the lock
                // is lifted before the finger is raised.
                scrolled = true;
                if (screenLocked) {
                    return;
                }
                if (null != gestureListener) {
                    gestureListener.onHorizontalScroll(x, y);
                }
            }

            @Override
            public void onTouchEnd() {
                if (screenLocked) {
                    // Cleared here too, so a drag made while locked cannot show up as scrolled in
                    // the next unlocked gesture.
                    scrolled = false;
                    return;
                }
                if (null != gestureListener) {
                    // Tells the listener whether any horizontal scroll happened since the last
                    // touch end.
                    gestureListener.onTouchEnd(scrolled);
                }
                // Cleared on every touch end, so the flag never carries into the next gesture.
                scrolled = false;
            }

            @Override
            public void onDoubleTap() {
                if (screenLocked) {
                    return;
                }
                if (null != gestureListener) {
                    gestureListener.onDoubleTap();
                }
            }
        });
    }

    public void setOnGestureListener(GestureListener listener) {
        this.gestureListener = listener;
    }

    /**
     * Only filters what reaches the listener; the helper still receives and consumes touches while
     * locked.
     */
    public void setScreenLockStatus(boolean locked) {
        this.screenLocked = locked;
    }

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureHelper();
        this.context = context;
    }

    /**
     * onScrolled and onFling have empty defaults, so an implementer must supply only taps,
     * horizontal drag and touch end.
     */
    public interface GestureListener {
        void onSingleTap();
        default void onScrolled(float x, float y) {

        }
        default void onFling(float x, float y) {

        }
        void onHorizontalScroll(float x, float y);// 按下时与当前手指的横坐标

        /**
         * True when at least one horizontal drag was reported since the previous touch end.
         */
        void onTouchEnd(boolean scrolled);

        void onDoubleTap();
    }


}
