package com.tool.common.thread;

import java.util.concurrent.ExecutorService;

/**
 * The app's shared thread pools, each created on first use: IO (network, disk), COMPUTATION (CPU
 * work) and DEFAULT (everything else).
 */
public enum ThreadPools {
    IO(8, "pool-io"),
    COMPUTATION(Math.max(2, Runtime.getRuntime().availableProcessors()), "pool-computation"),
    DEFAULT(4, "pool-default");

    private final int threads;
    private final String prefix;
    private volatile ExecutorService executor;

    ThreadPools(int threads, String prefix) {
        this.threads = threads;
        this.prefix = prefix;
    }

    public ExecutorService get() {
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = ExecutorFactory.newFixedThreadPool(threads,
                            new NamedThreadFactory(prefix, android.os.Process.THREAD_PRIORITY_DEFAULT, true));
                }
            }
        }
        return executor;
    }
}
