/*
 * A NestedScrollView that reports when scrolling happens and when it stops. Each scroll change
 * calls onScrolling and restarts a 200 ms timer. When no further change arrives within that time,
 * the handler calls onScrollStopped. With no listener set, no messages are queued.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    public interface OnScrollStatusListener {
        void onScrolling();
        void onScrollStopped();
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the view. Message 1 means scrolling has stopped.
     */
    private final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && scrollStatusListener != null) {
                scrollStatusListener.onScrollStopped();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    private OnScrollStatusListener scrollStatusListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending stop message so no callback fires after the view is detached.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStatusListener != null) {
            scrollStatusListener.onScrolling();
            // Removing earlier messages first means only the last change in a burst leads to a
            // stop callback. For example, changes at 0, 100 and 150 ms give one onScrollStopped at
            // about 350 ms.
            scrollHandler.removeCallbacksAndMessages(null);//清除消息
            scrollHandler.sendEmptyMessageDelayed(1, 200);//发送停止滚动的消息
        }
    }

    public void setOnScrollStatusListener(OnScrollStatusListener l) {
        this.scrollStatusListener = l;
    }
}
