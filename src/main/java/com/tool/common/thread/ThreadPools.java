package com.tool.common.thread;

import android.os.Process;

import java.util.concurrent.ExecutorService;

/** The app's shared thread pools, each made on first use: IO (network, files), COMPUTATION (CPU work), DEFAULT (the rest). */
public enum ThreadPools {
    IO(8, Process.THREAD_PRIORITY_BACKGROUND),
    COMPUTATION(Math.max(2, Runtime.getRuntime().availableProcessors()), Process.THREAD_PRIORITY_DEFAULT),
    DEFAULT(4, Process.THREAD_PRIORITY_DEFAULT);

    private final int threads;
    private final int priority;
    private volatile ExecutorService executor;

    ThreadPools(int threads, int priority) {
        this.threads = threads;
        this.priority = priority;
    }

    public ExecutorService get() {
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = ExecutorFactory.newFixedThreadPool(threads, new NamedThreadFactory(name().toLowerCase() + "-", priority, true));
                }
            }
        }
        return executor;
    }
}
