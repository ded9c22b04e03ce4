package com.meltarix.portal.android.mail.tracking.adtracker

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.lib.util.Io
import java.io.IOException
import java.net.URI
import java.util.concurrent.BlockingQueue
import timber.log.Timber

/**
 * Thread that processes an internal queue containing URLs which are finally passed to a request. The URLs contain all
 * the tracking data of a tracking event.
 */
class WorkerRunnable constructor(context: Context, private val connectivityManager: ConnectivityManager) : Runnable {
    private val workQueue: BlockingQueue<URI> = TrackerCommon.WORK_QUEUE
    private val sleepOnNoConnection: Int = 10 * 60 * 1000
    private val sleepBetweenBatchSend: Int = 2 * 60 * 1000
    private val trackingSender: TrackingSender = TrackingSender()
    val cookieStore: PersistentCookieStore = PersistentCookieStore(context)
    private val httpClientProvider: HttpClientProvider = HttpClientProvider()
    private val requestBuilderProvider: RequestBuilderProvider = RequestBuilderProvider()

    /**
     * Returns 0 when a network is connected or connecting. Otherwise it returns 10 * 60 * 1000 =
     * 600000 ms (10 minutes) to wait before checking again.
     */
    private fun calcSleepTimeDependingOnNetworkState(): Long {
        val networkInfo = connectivityManager.activeNetworkInfo
        return when (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            false -> 0L
            else -> {
                Timber.d("Not connected")
                sleepOnNoConnection.toLong()
            }
        }
    }

    override fun run() {
        // The loop exits once the queue is empty or the thread is interrupted. URLs that fail with IOException are put
        // back, so they keep it running.
        while (!workQueue.isEmpty()) {
            try {
                val sleepTime = calcSleepTimeDependingOnNetworkState()

                // With no connection it only waits and checks again, sending nothing.
                if (sleepTime != 0L) {
                    Thread.sleep(sleepTime)
                    continue
                }

                sendQueue()
                // After each pass it waits 2 * 60 * 1000 = 120000 ms (2 minutes) before the next
                // one.
                Thread.sleep(sleepBetweenBatchSend.toLong())
            } catch (exception: InterruptedException) {
                Timber.d(exception, "Background job for sending tracking events was interrupted before finishing.")
                // Restores the interrupt flag, which was cleared when InterruptedException was
                // thrown.
                Thread.currentThread().interrupt()
                break
            } catch (exception: RuntimeException) {
                Timber.w(exception, "Unexpected runtime error while sending tracking events.")
            } catch (error: OutOfMemoryError) {
                Timber.w(error, "Out of memory while sending tracking events. Cleaning queue to conserve memory. The application should be stopped as soon as possible. ")
                // Drops every pending URL, so the outer loop ends on its next check.
                workQueue.clear()
            }
        }

        // This runs after the loop has found the queue empty or was interrupted.
        synchronized(TrackerCommon) {
            TrackerCommon.WORKER_THREAD = null
        }
    }

    private fun sendQueue() {
        var stopSendQueue = false

        // The first IOException ends this pass, and the remaining URLs wait for the next one.
        while (!workQueue.isEmpty() && !stopSendQueue) {
            val url = workQueue.poll()
            if (url != null) {
                try {
                    val body = trackingSender.send(httpClientProvider, requestBuilderProvider, cookieStore, url)
                    // The body is never read, only closed.
                    if (body != null) {
                        Io.closeQuietly(body)
                    }
                } catch (ex: IOException) {
                    Timber.w(ex, "Device connection issues. Could not send tracking events to url=%s", url)
                    stopSendQueue = true

                    // Put the url back so it is retried later, dropping the oldest entry when the queue is full
                    synchronized(TrackerCommon::class.java) {

                        val queue = TrackerCommon.WORK_QUEUE
                        val remainingCapacity = queue.remainingCapacity()
                        // add() throws IllegalStateException on a full bounded queue, so the
                        // oldest entry is dropped first. The failed URL goes to the tail and is
                        // retried after older entries.
                        if (remainingCapacity < 1) {
                            Timber.w("Acme Tracking: queue full, removing oldest element")
                            queue.poll()
                        }

                        queue.add(url)
                    }
                } catch (exception: Exception) {
                    // Any other failure drops the URL without putting it back.
                    Timber.e(exception, "Unknown issue while sending tracking events. Skipping url=%s", url)
                } catch (error: OutOfMemoryError) {
                    workQueue.clear()
                    Timber.e(error, "Out of memory while sending tracking events.")
                }
            }
        }
    }
}
