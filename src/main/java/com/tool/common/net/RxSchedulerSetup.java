/*
 * Points RxJava's io and computation schedulers at the app's own thread pools and installs a
 * global error handler. Once setupRxSchedulers has run, its hooks make Schedulers.io() and
 * Schedulers.computation() return schedulers backed by ThreadPools, whatever the default would
 * have been.
 */
package com.tool.common.net;

import android.util.Log;

import com.norvozo.util_base_module.utils.AppContext;
import com.tool.common.thread.ThreadPools;
import com.tool.common.util.optional.Maybe;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RxSchedulerSetup {

    private RxSchedulerSetup() {
    }

    private static void logError(Throwable it) {
        Log.e("rxjava-request-error:", it.toString());
    }

    /**
     * With a handler installed, RxJava no longer passes undeliverable errors to the thread's
     * uncaught-exception handler. Here they are logged only when AppContext.isDebug() is true, and
     * only through their cause, so an error without a cause leaves no log.
     */
    private static void handleUndeliverable(Throwable throwable) throws Exception {
        if (AppContext.isDebug()) {
            Maybe.ofNullable(throwable)
                    .map(Throwable::getCause)
                    .ifPresent(RxSchedulerSetup::logError);
        }
    }

    public static void setupRxSchedulers() {
        // Each pool is wrapped once, and every hook below returns these same two Scheduler
        // objects.
        final Scheduler io = Schedulers.from(ThreadPools.IO.get());
        final Scheduler computation = Schedulers.from(ThreadPools.COMPUTATION.get());

        // these hooks always hand out the scheduler backed by the IO pool
        RxJavaPlugins.setInitIoSchedulerHandler(callable -> initIoHandler(io, callable));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> wrapIoHandler(io, scheduler));
        RxJavaPlugins.initIoScheduler(() -> ioSchedulerSupplier(io));

        // these hooks always hand out the scheduler backed by the computation pool
        RxJavaPlugins.setInitComputationSchedulerHandler(callable -> initComputationHandler(computation, callable));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> wrapComputationHandler(computation, scheduler));
        RxJavaPlugins.initComputationScheduler(() -> computationSchedulerSupplier(computation));

        // Global handling for RxJava errors
        RxJavaPlugins.setErrorHandler(RxSchedulerSetup::handleUndeliverable);
    }

    /**
     * Each handler ignores its argument, whether the default scheduler or its factory, and returns
     * the captured pool scheduler.
     */
    private static Scheduler initIoHandler(Scheduler io, Callable it) throws Exception {
        return io;
    }

    private static Scheduler wrapIoHandler(Scheduler io, Scheduler it) throws Exception {
        return io;
    }

    private static Scheduler ioSchedulerSupplier(Scheduler io) throws Exception {
        return io;
    }

    private static Scheduler initComputationHandler(Scheduler computation, Callable it) throws Exception {
        return computation;
    }

    private static Scheduler wrapComputationHandler(Scheduler computation, Scheduler it) throws Exception {
        return computation;
    }

    private static Scheduler computationSchedulerSupplier(Scheduler computation) throws Exception {
        return computation;
    }

}
