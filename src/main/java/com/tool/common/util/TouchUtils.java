/*
 * Turns raw touch events into press, drag and release callbacks for a view. onTouch reads the
 * view's touch slop and fling velocity limits on first use and feeds each event to a
 * VelocityTracker. It then dispatches down, move, and up or cancel to handleDown, handleMove and
 * handleUp. These share the gesture's start and last positions, drag state and direction. handleUp
 * reports the fling velocity, performs a click or long click when the finger never moved, and
 * resets the state for the next gesture.
 */
package com.tool.common.util;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TouchUtils {
    private TouchUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DragDirection {
        int DIRECTION_NONE = 0;
        int DIRECTION_LEFT = 1;
        int DIRECTION_UP = 2;
        int DIRECTION_RIGHT = 4;
        int DIRECTION_DOWN = 8;
    }

    /**
     * A null view or null listener is ignored.
     */
    public static void setTouchListener(View view, DragTouchListener listener) {
        if (view != null && listener != null)
            view.setOnTouchListener(listener);
    }

    /**
     * Subclasses implement onPress, onDrag and onRelease. Raw screen coordinates are used
     * throughout, so positions do not shift when the view itself moves.
     */
    public abstract static class DragTouchListener implements View.OnTouchListener {
        /**
         * Velocity units in milliseconds, so the computed velocities are pixels per second.
         */
        private static final int VELOCITY_UNITS = 1000;
        /**
         * 空闲状态
         */
        private static final int STATE_IDLE = 0;
        /**
         * 移动状态
         */
        private static final int STATE_MOVING = 1;
        /**
         * 手指抬起后继续运动状态
         */
        private static final int STATE_FLING = 2;
        private int dragDirection;  // 记录拖动方向, 左上右下, 只能是其中之一.
        private int dragStarted;  // 拖动是否开始
        private int touchSlop;  // 最小滑动距离, 超过这个距离才触发拖动. 解决因为滑动手指不稳称各个手势抖动的问题.
        private int minFlingVelocity; // 最小滑动速度
        private int maxFlingVelocity; // 最大滑动速度
        /**
         * A startX of -1 marks that no gesture is in progress, which is the state after
         * construction and after handleUp.
         */
        private int startX, startY, lastX, lastY;
        private VelocityTracker velocityTracker;

        public DragTouchListener() {
            resetState(-1, -1);
        }

        public abstract boolean onPress(View view, int rawX, int rawY, MotionEvent motionEvent);

        public abstract boolean onDrag(View view, int dragDirection, int rawX, int rawY, int deltaX,
                                       int deltaY, int horizontalDrag, int verticalDrag, MotionEvent motionEvent);

        public abstract boolean onRelease(View view, int dragDirection, int rawX, int rawY,
                                          int horizontalDrag, int verticalDrag, int velocityX, int velocityY, MotionEvent motionEvent);

        /**
         * 重置状态
         *
         * @param x 起始X坐标
         * @param y 起始Y坐标
         */
        private void resetState(int x, int y) {
            startX = x;
            startY = y;
            lastX = x;
            lastY = y;
            dragStarted = STATE_IDLE;
            dragDirection = DragDirection.DIRECTION_NONE;
            // Only clears the tracker; handleUp is what recycles and releases it.
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }

        /**
         * 手指按下
         */
        public boolean handleDown(View view, MotionEvent motionEvent) {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            resetState(x, y);
            view.setPressed(true);
            return onPress(view, x, y, motionEvent);
        }

        /**
         * 滑动过程中
         */
        public boolean handleMove(View view, MotionEvent motionEvent) {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            // A move that arrives while no gesture is recorded starts a gesture at this point.
            if (startX == -1) {
                resetState(x, y);
                view.setPressed(true);
            }
            if (dragStarted != STATE_MOVING) {
                // A move below the slop on both axes is swallowed: onDrag is not called and
                // lastX/lastY stay put, so the slop is measured from where the gesture began.
                if (Math.abs(x - lastX) < touchSlop && Math.abs(y - lastY) < touchSlop) {
                    return true;
                }
                // The direction is fixed once, on the move that crosses the slop, and kept for the
                // rest of the gesture; a tie goes horizontal. With slop 8, dx -12 and dy 5 give
                // LEFT.
                dragStarted = STATE_MOVING;
                // 移动超过了最小检测距离之后, 开始计算拖动的方向. 以坐标轴为准, 计算偏移量较大的值即为拖动方向.
                if (Math.abs(x - lastX) >= Math.abs(y - lastY)) {  // 水平方向拖动
                    // 水平偏移量大于0, 说明是向x轴正方向拖动. 负方向同理.
                    dragDirection = (x - lastX) < 0 ? DragDirection.DIRECTION_LEFT : DragDirection.DIRECTION_RIGHT;
                } else {  // 竖直方向拖动
                    // 竖直偏移量大于0, 说明是向y轴正方向拖动. 负方向同理.
                    dragDirection = (y - lastY) < 0 ? DragDirection.DIRECTION_UP : DragDirection.DIRECTION_DOWN;
                }
            }
            // onDrag receives the step since the previous event and the total offset since the
            // down.
            boolean consume = onDrag(view, dragDirection, x, y, x - lastX, y - lastY, x - startX, y - startY, motionEvent);
            lastX = x;
            lastY = y;
            return consume;
        }

        /**
         * 手指抬起
         */
        public boolean handleUp(View view, MotionEvent motionEvent) {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            int xVelocity = 0, yVelocity = 0;
            if (velocityTracker != null) {
                // Velocity is capped at maxFlingVelocity, and each axis below minFlingVelocity is
                // zeroed, so a slow release reports no fling.
                velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, maxFlingVelocity);
                xVelocity = (int) velocityTracker.getXVelocity();
                yVelocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                if (Math.abs(xVelocity) < minFlingVelocity) xVelocity = 0;
                if (Math.abs(yVelocity) < minFlingVelocity) yVelocity = 0;
                // The recycled tracker is dropped so that the next onTouch obtains a new one.
                velocityTracker = null;
            }
            view.setPressed(false);
            boolean consume = onRelease(view, dragDirection, x, y, x - startX, y - startY, xVelocity, yVelocity, motionEvent);
            // 如果事件由down触发, 但既不是点击事件,也不是长按事件. 那么就是未发生移动却抬起手指的情况.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && dragStarted == STATE_IDLE) {
                // Reached only on ACTION_UP, not on cancel, when the slop was never crossed. A
                // press of up to 1000 ms performs a click; a longer press performs a long click.
                long pressTimeSpan = motionEvent.getEventTime() - motionEvent.getDownTime();
                if (pressTimeSpan <= 1000L) {
                    view.performClick();
                } else {
                    view.performLongClick();
                }
            }
            // Returns to the -1 marker so that a stray move starts a new gesture.
            resetState(-1, -1);
            return consume;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // 如果是可以拖动的, 那么需要监听各种事件.
            // 按下, 移动, 抬起. 通过这几个事件的组合, 实现拖动.
            if (touchSlop == 0) {
                // Zero means unset, so each limit is read from ViewConfiguration only once, on the
                // first event.
                touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            }
            if (maxFlingVelocity == 0) {
                maxFlingVelocity = ViewConfiguration.get(view.getContext()).getScaledMaximumFlingVelocity();
            }
            if (minFlingVelocity == 0) {
                minFlingVelocity = ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity();
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(motionEvent);
            // Any other action, such as a secondary pointer event, returns false without changing
            // the gesture state.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return handleDown(view, motionEvent);

                case MotionEvent.ACTION_MOVE:
                    return handleMove(view, motionEvent);

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    return handleUp(view, motionEvent);
                default:
                    break;
            }
            return false;
        }
    }
}
