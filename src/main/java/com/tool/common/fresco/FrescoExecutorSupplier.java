/*
 * Maps each kind of Fresco pipeline work onto the app's shared thread pools. Local storage reads
 * go to the IO pool, and decode, thumbnail, background and storage-write work go to the DEFAULT
 * pool. Lightweight background work gets its own single-thread pool at background priority, so
 * each instance creates a new thread. No scheduled executor is supplied.
 */
package com.tool.common.fresco;

import android.os.Process;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.tool.common.thread.ExecutorFactory;
import com.tool.common.thread.NamedThreadFactory;
import com.tool.common.thread.ThreadPools;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Fresco 执行器供应器。
 *
 * <p>为 Fresco 的不同类型任务提供线程池，轻量级任务使用单独的单线程执行器。
 *
 */
class FrescoExecutorSupplier implements ExecutorSupplier {
	private static final int THREAD_COUNT = 1;

	private final Executor defaultExecutor;

	private final Executor ioExecutor;

	private final Executor cpuExecutor;

	private final Executor lightWorkExecutor;

	FrescoExecutorSupplier() {
		defaultExecutor = ThreadPools.DEFAULT.get();
		ioExecutor = ThreadPools.IO.get();
		// Decode work shares the DEFAULT pool with background tasks instead of using a separate
		// pool.
		cpuExecutor = ThreadPools.DEFAULT.get();

		int threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
		lightWorkExecutor = ExecutorFactory.newFixedThreadPool(THREAD_COUNT, new NamedThreadFactory("Fresco-Light-Work", threadPriority, false));
	}

	@Override
	public Executor forLocalStorageRead() {
		return ioExecutor;
	}

	@Override
	public Executor forLightweightBackgroundTasks() {
		return lightWorkExecutor;
	}

	@Override
	public Executor forDecode() {
		return cpuExecutor;
	}

	@Override
	public Executor forBackgroundTasks() {
		return defaultExecutor;
	}

	@Override
	public Executor forLocalStorageWrite() {
		return defaultExecutor;
	}

	@Override
	public Executor forThumbnailProducer() {
		return cpuExecutor;
	}

	@Nullable
	@Override
	public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
		// The @Nullable annotation marks null as an allowed answer here.
		return null;
	}
}
