/*
 * Builds fixed-size thread pools through Executors, with the thread count and thread factory
 * chosen by the caller.
 */
package com.tool.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService newFixedThreadPool(int threads, ThreadFactory factory) {
        return Executors.newFixedThreadPool(threads, factory);
    }
}
