/*
 * TransferServiceExecutor is a one-thread pool with a SynchronousQueue and DiscardPolicy, so a
 * task submitted while the thread is busy is silently dropped rather than queued. close() shuts
 * the pool down and blocks until it terminates.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.google.common.util.concurrent.ThreadFactoryBuilder

import java.util.concurrent.Executors
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class TransferServiceExecutor :
    ThreadPoolExecutor(
        1, 1,
        60, TimeUnit.SECONDS,
        SynchronousQueue(),
        ThreadFactoryBuilder()
            .setThreadFactory(Executors.defaultThreadFactory())
            .setUncaughtExceptionHandler(ThreadFactoryExceptionHandler())
            .build(),
        ThreadPoolExecutor.DiscardPolicy(),
    ),
    AutoCloseable {

    override fun close() {
        if ((this as Any) === ForkJoinPool.commonPool()) {
            return
        }

        var terminated = isTerminated
        if (terminated) {
            return
        }
        shutdown()
        var interrupted = false
        while (!terminated) {
            try {
                // The wait repeats in one-day slices until the pool actually terminates.
                terminated = awaitTermination(1, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                if (!interrupted) {
                    // Only the first interrupt forces shutdownNow, which interrupts running tasks;
                    // later interrupts just keep waiting.
                    shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) {
            // The catch cleared the caller's interrupt status, so it is restored before returning.
            Thread.currentThread().interrupt()
        }
    }

}
