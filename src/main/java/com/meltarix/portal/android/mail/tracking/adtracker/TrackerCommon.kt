package com.meltarix.portal.android.mail.tracking.adtracker

import android.content.Context
import android.net.ConnectivityManager
import java.net.URI
import java.util.concurrent.ArrayBlockingQueue
import kotlin.jvm.JvmStatic

/**
 * Shares one background tracker thread and a bounded URI queue across the app. spawnWorkerThread
 * is synchronized, so callers cannot start two threads at once. It creates a new WorkerRunnable
 * and thread only when none exists or the last one has died.
 */
object TrackerCommon {
    val useCookie = true
    var WORKER_THREAD: Thread? = null
    var workerRunnable: WorkerRunnable? = null
    /**
     * Holds at most 256 URIs. Once the queue is full, an insert blocks or is rejected, depending
     * on which method is used.
     */
    val WORK_QUEUE = ArrayBlockingQueue<URI>(256) // Up to 256 entries

    /**
     * Starts the thread for the work queue if it isn't running
     */
    @Synchronized
    @JvmStatic
    fun spawnWorkerThread(context: Context) {
        if (WORKER_THREAD == null || !WORKER_THREAD!!.isAlive) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val runnable = WorkerRunnable(context, manager)
            workerRunnable = runnable
            runnable.cookieStore.useCookies = useCookie
            WORKER_THREAD = Thread(workerRunnable, "tracker-thread")
            WORKER_THREAD!!.priority = Thread.MIN_PRIORITY
            // As a daemon thread, it does not keep the JVM alive.
            WORKER_THREAD!!.isDaemon = true
            WORKER_THREAD!!.start()
        }
    }
}
