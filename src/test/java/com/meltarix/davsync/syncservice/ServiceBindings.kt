package com.meltarix.davsync.syncservice

import android.accounts.Account
import android.app.Service
import android.content.ComponentName
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Process
import android.os.AsyncTask
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import com.meltarix.davsync.syncservice.utils.SetupServiceIntents
import com.meltarix.portal.mail.R
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

/** Test helper: bindService with [intent] gets the binder of the service that the manifest resolves for it, as on a device. */
fun bindsManifestService(intent: Intent) {
    val context = RuntimeEnvironment.getApplication()
    val service = context.packageManager.resolveService(intent, 0)!!.serviceInfo
    val binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java), intent).create().get().onBind(intent)
    shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(service.packageName, service.name), binder)
}

/** Test helper: runs one sync of [authority] for [account] as the system's sync manager starts it, through the sync adapter that [service] binds. */
fun syncAsTheSystem(service: Class<out Service>, authority: String, account: Account): SyncResult {
    val finished = CompletableFuture<SyncResult>()
    val binder = Robolectric.buildService(service).create().get().onBind(Intent("android.content.SyncAdapter"))
    ShadowBinder.setCallingUid(Process.SYSTEM_UID)
    ISyncAdapter.Stub.asInterface(binder).startSync(object : ISyncContext.Stub() {
        override fun sendHeartbeat() {}
        override fun onFinished(result: SyncResult) { finished.complete(result) }
    }, authority, account, Bundle())
    return awaitWithMainLooper(finished)
}

/** Test helper: the account settings bind the sync setup service of each synced authority; they get the manifest's. */
fun bindsSyncSetupServices() {
    val context = RuntimeEnvironment.getApplication()
    SetupServiceIntents(context, context.getString(R.string.account_type), listOf(ContactsContract.AUTHORITY, CalendarContract.AUTHORITY))
        .forEach { bindsManifestService(it) }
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
