package com.tool.common.helper;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 空闲任务队列管理工具类
 *
 *  <p>
 * 该工具类在消息循环的空闲期间执行任务。当调用 register() 的线程处于空闲状态时，
 * 队列会按先进先出（FIFO）顺序逐个执行排队的任务。
 * </p>
 * <p>
 * 排队的任务在调用 register() 的线程上执行。
 * </p>
 *
 */
public class IdleTaskQueue {

    /**
     * 存储空闲时执行的待处理任务。
     * 使用LinkedList提供先进先出（FIFO）的任务执行行为。
     */
    private final Queue<Runnable> pendingTasks = new LinkedList<>();

    /**
     * 检测线程何时处于空闲状态的 IdleHandler。
     * 注册后，每次线程空闲时执行一个任务。
     */
    private final MessageQueue.IdleHandler idleHandler = () -> {
       // Returning false removes the handler once the queue drains; tasks enqueued after that need
       // another register() call.
       return runNextTask();
    };

    /**
     * 执行队列中的下一个任务（如果可用）。
     * 该方法由 IdleHandler 在线程空闲期间调用。
     *
     * @return 如果队列中还有更多任务，则为真；否则为假
     */
    private boolean runNextTask() {
        // Only one task runs per idle pass, so a long queue does not hold off input and drawing
        // between tasks.
        if (pendingTasks.size() > 0) {
            Runnable nextTask = pendingTasks.poll();
            // A null passed to enqueue is accepted by the LinkedList and skipped here.
            if (nextTask != null) {
                nextTask.run();
            }
        }

        return !pendingTasks.isEmpty();
    }

    /**
     * 将任务添加到应在空闲时执行的队列中。
     * 在此调用 register() 之前，任务不会被执行。
     *
     * @param r 要执行任务
     * @return 此 IdleTaskQueue 以便于链接
     */
    public IdleTaskQueue enqueue(Runnable r) {
        // LinkedList is not thread-safe; enqueue only from the thread that calls register().
        pendingTasks.add(r);
        return this;
    }

    /**
     * 注册空闲处理程序以开始处理队列中的任务。
     * 队列使用当前线程的消息队列来检测空闲状态，
     * 并按提交顺序执行任务。
     */
    public void register() {
        // The current thread must have a Looper. Calling this twice adds the same handler twice.
        Looper.myQueue().addIdleHandler(idleHandler);
    }
}
