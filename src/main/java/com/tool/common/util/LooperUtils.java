/*
 * Queues a runnable to run once, the next time the calling thread's looper queue goes idle, and
 * returns a canceller.
 */
package com.tool.common.util;

import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;

public class LooperUtils {
    private LooperUtils() {
    }

    private static boolean runNow(Runnable runnable) {
        runnable.run();
        // Returning false tells the MessageQueue to drop the idle handler, so the runnable runs at
        // most once.
        return false;
    }

    private static void removeIdleHandler(MessageQueue messageQueue, MessageQueue.IdleHandler idleHandler) {
        messageQueue.removeIdleHandler(idleHandler);
    }

    public static Runnable runWhenIdle(@NonNull Runnable runnable) {
        if (Looper.myLooper() == null) {
            throw new AssertionError("当前线程不是Looper线程");
        }
        MessageQueue messageQueue = Looper.myQueue();
        MessageQueue.IdleHandler idleHandler = () -> runNow(runnable);
        messageQueue.addIdleHandler(idleHandler);

        // Running the returned Runnable unregisters the handler, which cancels the call if it has
        // not run yet.
        return () -> removeIdleHandler(messageQueue, idleHandler);
    }
}
