/*
 * Lets callers post Runnables, delayed, periodic or direct, onto RxJava's io or computation
 * scheduler, and also serves as a plain Executor. When RxSchedulerSetup's hooks are in place, that
 * work runs on the ThreadPools pools.
 */
package com.tool.common.net;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public enum SchedulerType implements Executor {

    Io {
        @Override
        Scheduler.Worker getScheduler() {
            return Schedulers.io().createWorker();
        }
    },
    Computation {
        @Override
        Scheduler.Worker getScheduler() {
            return Schedulers.computation().createWorker();
        }
    };

    /**
     * Each call creates a new worker, so tasks from separate calls are not guaranteed to run in
     * order. The returned Disposable cancels only that task.
     */
    public Disposable scheduleDelayed(@NonNull Runnable runnable, int delay, TimeUnit timeUnit) {
        return getScheduler().schedule(runnable, delay, timeUnit);
    }

    public Disposable schedulePeriodically(@NonNull Runnable runnable, int initDelay, int delay, TimeUnit timeUnit) {
        return getScheduler().schedulePeriodically(runnable, initDelay, delay, timeUnit);
    }

    public Disposable scheduleDirect(@NonNull Runnable runnable) {
        return getScheduler().schedule(runnable);
    }

    /**
     * The Disposable is dropped, so work passed through execute cannot be cancelled.
     */
    @Override
    public void execute(@NonNull Runnable command) {
        scheduleDirect(command);
    }

    // each call hands out a fresh worker of the matching scheduler
    abstract Scheduler.Worker getScheduler();
}
