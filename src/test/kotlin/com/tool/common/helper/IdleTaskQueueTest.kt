/*
 * Checks that IdleTaskQueue runs nothing before register and then runs its queued tasks in the
 * order they were enqueued once the main looper goes idle.
 */
package com.tool.common.helper

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdleTaskQueueTest {

    @Test
    fun tasksRunInOrderOnlyOnceRegisteredAndIdle() {
        val ran = mutableListOf<Int>()
        val queue = IdleTaskQueue().enqueue { ran += 1 }.enqueue { ran += 2 }
        // Idling before register must not run any task.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), ran)
        queue.register()
        // Each round posts an empty message and idles, giving the main looper an idle moment. Two
        // rounds are used for the two tasks.
        repeat(2) {
            Handler(Looper.getMainLooper()).post {}
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1, 2), ran)
    }
}
