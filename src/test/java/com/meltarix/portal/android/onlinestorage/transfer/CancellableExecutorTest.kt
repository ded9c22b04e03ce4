/*
 * Checks that a CancellableExecutor over a single-thread executor can cancel a task by tag while
 * it runs, even right after the task before it was cancelled. Task's two latches hold each task
 * inside run(), so each cancelByTag call lands while its task is still running.
 */
package com.meltarix.portal.android.onlinestorage.transfer

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.Test

/** The transfers' executor runs tagged tasks one at a time and cancels them by tag (J20). */
class CancellableExecutorTest {
    /**
     * run() signals started, then blocks until the test counts down mayEnd.
     */
    private class Task : CancellableRunnable() {
        val started = CountDownLatch(1)
        val mayEnd = CountDownLatch(1)

        override fun run() {
            started.countDown()
            mayEnd.await()
        }
    }

    @Test
    fun cancellingTheRunningTaskStillLetsTheNextOneBeCancelledWhileItRuns() {
        val executor = CancellableExecutor(Executors.newSingleThreadExecutor())
        val first = Task()
        val second = Task()
        executor.execute("manualuploads", first)
        executor.execute("autouploads", second)
        executor.execute("downloads", object : CancellableRunnable() { override fun run() {} })
        first.started.await()

        executor.cancelByTag("manualuploads")
        first.mayEnd.countDown()
        second.started.await()
        executor.cancelByTag("autouploads")

        assertTrue(second.isCancelled)
        second.mayEnd.countDown()
    }
}
