/*
 * Receives gesture events from GestureHelper: taps, scroll deltas, fling velocities, horizontal
 * drag positions and touch end.
 */
package com.norvozo.ui_base_module.view.gesture;

public interface GestureCallback {

    void onSingleTap();

    void onScrolled(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onHorizontalScroll(float x, float y);

    void onTouchEnd();

    void onDoubleTap();

}
