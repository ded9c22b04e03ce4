/*
 * Drains a queue of tracking URIs on a background thread. run loops while the queue has items: it
 * waits sleepOnNoConnection when there is no active network, and otherwise calls sendQueue and
 * then pauses for sleepBetweenBatchSend. sendQueue polls URIs one at a time and passes each to
 * TrackingSender with one shared Request.Builder, cookie store and client provider. Once the queue
 * is empty or the thread is interrupted, run calls TrackerCommon.clearWorkerThread.
 */
package com.meltarix.portal.android.lib.tracking

import android.content.Context
import android.net.ConnectivityManager

import com.meltarix.portal.android.lib.util.Io

import java.io.IOException
import java.net.URI
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

import okhttp3.Request
import okhttp3.ResponseBody

import timber.log.Timber

class WorkerRunnable private constructor(
        context: Context,
        private val connectivityManager: ConnectivityManager,
        private val workQueue: BlockingQueue<URI>,
        private val sleepOnNoConnection: Long,
        private val sleepBetweenBatchSend: Long,
        private val trackingSender: TrackingSender = TrackingSender()
) : Runnable {

    /**
     * The default wiring uses TrackerCommon.WORK_QUEUE, a 600000 ms offline wait and a 120000 ms
     * pause between batches.
     */
    constructor(context: Context, connectivityManager: ConnectivityManager) : this(context, connectivityManager, TrackerCommon.WORK_QUEUE, SLEEP_ON_NO_CONNECTION, SLEEP_BETWEEN_BATCHSEND, TrackingSender())

    constructor(context: Context, connectivityManager: ConnectivityManager, workQueue: BlockingQueue<URI>, trackingSender: TrackingSender) : this(context, connectivityManager, workQueue, SLEEP_ON_NO_CONNECTION, SLEEP_BETWEEN_BATCHSEND, trackingSender)

    private val cookieStore = PersistentCookieStore(context)
    private val httpClientProvider: HttpClientProvider = HttpClientProvider()
    private val requestBuilder: Request.Builder

    init {
        requestBuilder = Request.Builder()
    }

    override fun run() {
        while (!workQueue.isEmpty()) {
            try {
                val sleepBeforeSending = calcSleepTimeDependingOnNetworkState()
                // Zero marks a usable network. Any other value is the offline wait before the next
                // check.
                if (sleepBeforeSending != NETWORKOK_NOSLEEP) {
                    Thread.sleep(sleepBeforeSending)
                } else {
                    sendQueue()

                    Thread.sleep(sleepBetweenBatchSend)
                }
            } catch (e: InterruptedException) {
                Timber.d(e, "Background job for sending tracking events was interrupted before finishing.")
                // Restores the interrupt flag that sleep cleared, then leaves the loop so
                // clearWorkerThread still runs.
                Thread.currentThread().interrupt()
                break
            } catch (e: RuntimeException) {
                Timber.w(e, "Unexpected runtime error while sending tracking events.")
            } catch (oom: OutOfMemoryError) {
                Timber.w(oom, "Out of memory while sending tracking events. Cleaning queue to conserve memory. " +
                        "The application should be stopped as soon as possible. ")
                // Emptying the queue makes the while condition false, so the worker ends after
                // this pass.
                workQueue.clear()
            }
        }

        TrackerCommon.clearWorkerThread()
    }

    fun setUseCookies(useCookies: Boolean) {
        cookieStore.setUseCookies(useCookies)
    }

    private fun isDisconnected(): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as connected, so sending can start before the
        // link is fully up.
        return activeNetwork == null || !activeNetwork.isConnectedOrConnecting
    }

    fun calcSleepTimeDependingOnNetworkState(): Long {
        val sleepTime: Long
        if (isDisconnected()) {
            Timber.d("Not connected")
            sleepTime = sleepOnNoConnection
        } else {
            sleepTime = NETWORKOK_NOSLEEP
        }
        return sleepTime
    }

    fun sendQueue() {
        var retry: Boolean
        do {
            retry = true
            // Inside a do-while, continue jumps to the condition. An empty poll with retry still
            // true just rechecks isEmpty.
            val url = workQueue.poll() ?: continue
            var responseBody: ResponseBody? = null
            try {
                responseBody = trackingSender.send(httpClientProvider, requestBuilder, cookieStore, url)
            } catch (e: IOException) {
                Timber.w(e, "Device connection issues. Could not send tracking events to url=%s", url)
                // Re-queue the url and end this batch
                retry = false
                // Other exceptions drop the URI, but this path puts it back and stops the batch.
                // run then waits 120000 ms before the next attempt.
                TrackerCommon.addToWorkQueue(url)
            } catch (e: Exception) {
                Timber.e(e, "Unknown issue while sending tracking events. Skipping url=%s", url)
            } catch (oom: OutOfMemoryError) {
                workQueue.clear()
                Timber.e(oom, "Out of memory while sending tracking events.")
            } finally {
                // Only a body returned by send is closed. After an exception, responseBody is
                // still null.
                responseBody?.let { Io.closeQuietly(it) }
            }
        } while (!workQueue.isEmpty() && retry)
    }

    companion object {
        /**
         * 120 seconds become 120000 ms. The no-connection wait below works out to 600000 ms.
         */
        val SLEEP_BETWEEN_BATCHSEND = TimeUnit.MILLISECONDS.convert(120, TimeUnit.SECONDS)
        val SLEEP_ON_NO_CONNECTION = TimeUnit.MILLISECONDS.convert(600, TimeUnit.SECONDS)
        const val NETWORKOK_NOSLEEP: Long = 0

        const val TIMEOUT_CONNECTION = 30000
        const val TIMEOUT_SOCKET = 30000
    }
}
