/*
 * Reloads the smart inbox permissions of one account in an RxWorker. Enqueuer skips negative ids
 * and schedules per-account unique work that needs a connected network, passing the id as input.
 * createWork looks the account up in preferences and downloads its permissions on the io
 * scheduler. Completion maps to success, and any error maps to failure, so the work is never
 * retried.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SmartInboxPermissionsReloadWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    private val smartInboxPermissionStore: SmartInboxPermissionStore
    private val preferences: Preferences

    init {
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        smartInboxPermissionStore = applicationComponent.smartInboxPermissionStoreProvider.get()
        preferences = applicationComponent.providePreferencesProvider.get()
    }

    override fun createWork(): Single<Result> {
        // A missing key yields -333, which is passed to getAccount. A null account ends the work
        // with failure and no download.
        val accountId = inputData.getLong("account.id", -333L)
        val account = preferences.getAccount(accountId)
        if (account == null) {
            return Single.just(Result.failure())
        }
        // Emitted items are discarded: only completion or error matters, and onErrorReturn turns
        // any error into false and then into failure. subscribeOn runs the download on an io
        // thread.
        return smartInboxPermissionStore.downloadPermissions(account.uuid).ignoreElements().toSingleDefault(true).onErrorReturn { false }
            .map { success ->
                if (success) Result.success() else Result.failure()
            }.subscribeOn(Schedulers.io())
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(accountId: Long) {
            // Only ids of -1 and below are dropped, so an id of 0 is still scheduled.
            if (accountId <= -1L) {
                return
            }

            val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val crashManager = applicationComponent.getCrashManager()

            crashManager.addBreadcrumb(GenericBreadcrumb(message = "Scheduling: SmartInboxPermissionsUpdateWorker", category = "Worker"))
            val request = OneTimeWorkRequestBuilder<SmartInboxPermissionsReloadWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setInputData(
                    workDataOf(
                        "account.id" to accountId,
                    ),
                )
                .build()

            // The unique name includes the account id, so REPLACE affects only the same account's
            // reload. For example, accounts 7 and 8 keep separate works named
            // "SmartInboxPermissionsUpdateWorker.7" and "SmartInboxPermissionsUpdateWorker.8".
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork("SmartInboxPermissionsUpdateWorker.$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
