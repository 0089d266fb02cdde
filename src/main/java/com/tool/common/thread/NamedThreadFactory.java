package com.tool.common.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names its threads prefix + number and runs each at the given Android thread priority (a
 * {@link Process} nice value, e.g. THREAD_PRIORITY_BACKGROUND).
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final int priority;
    private final boolean daemon;
    private final AtomicInteger count = new AtomicInteger(1);

    public NamedThreadFactory(String prefix, int priority, boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, prefix + count.getAndIncrement());
        thread.setDaemon(daemon);
        return thread;
    }
}
