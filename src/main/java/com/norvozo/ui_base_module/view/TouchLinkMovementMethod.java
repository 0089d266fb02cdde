/*
 * A LinkMovementMethod shared as one lazily created instance. It swallows move events while the
 * static moveAllowed flag is false and leaves all other touch actions to the normal link handling.
 */
package com.norvozo.ui_base_module.view;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TouchLinkMovementMethod extends LinkMovementMethod {
    private static TouchLinkMovementMethod instance;
    private static Object noCopySpan = new NoCopySpan.Concrete();
    /**
     * A static flag, so it applies to every widget using this method. It starts false, so moves
     * are blocked until it is set.
     */
    public static boolean moveAllowed;

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new TouchLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !moveAllowed) {
            // Returning true consumes the move, so the base class never sees it.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
