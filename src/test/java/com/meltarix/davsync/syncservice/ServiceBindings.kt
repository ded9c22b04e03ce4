package com.meltarix.davsync.syncservice

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helper: bindService with [intent] gets the binder of the service that the manifest resolves for it, as on a device. */
fun bindsManifestService(intent: Intent) {
    val context = RuntimeEnvironment.getApplication()
    val service = context.packageManager.resolveService(intent, 0)!!.serviceInfo
    val binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java), intent).create().get().onBind(intent)
    shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(service.packageName, service.name), binder)
}

/** Test helper: waits for a background task's result while the main looper delivers the service connections it waits for. */
fun awaitWithMainLooper(task: AsyncTask<*, *, *>): Any? = awaitWithMainLooper(task::get)

fun <T> awaitWithMainLooper(future: Future<T>): T = awaitWithMainLooper(future::get)

private fun <T> awaitWithMainLooper(get: (Long, TimeUnit) -> T): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        try {
            return get(10, TimeUnit.MILLISECONDS).also { shadowOf(Looper.getMainLooper()).idle() }
        } catch (ignored: TimeoutException) {
        }
    }
    throw TimeoutException("no result after 30 s")
}
