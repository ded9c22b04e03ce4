/*
 * Background worker that clears leftover data for one account after that account is removed,
 * running every step on the IO dispatcher. Its dependencies are injected from the application
 * component when the worker is constructed. The work adds a breadcrumb, clears the cached
 * advertisement status, drops the account's smart inbox permissions, and asks a content provider
 * to delete the account's drive database. It then triggers a full refresh of both widget providers
 * and empties the cache directory once no accounts remain. It returns success unless a step
 * outside the database deletion throws, because a failed deletion is only logged.
 */
package com.meltarix.portal.cleaning

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.ui.appwidget.AppWidgetProvider
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class AccountDataCleanerPostWorker(val  context: Context, val params: WorkerParameters): CoroutineWorker(context, params) {

    val accountDeletionHelper = AccountDeletionHelper()

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var permissionStore: SmartInboxPermissionStore

    init {
        // Injection runs in init so that the lateinit fields are set before doWork reads them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    class Enqueuer(val context: Context)

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        crashManager.addBreadcrumb(GenericBreadcrumb(
            message = "Running the: AccountDataCleanerPostWorker",
            category = "Worker"
        ))

        /**
         * The account UUID from the worker input is the key for both the permission cleanup and
         * the database deletion request.
         */
        val accountUuid = params.inputData.getString("AccountUUID") ?: ""
        val accountId = params.inputData.getLong("AccountId",-1)

        payMailManager.cachedAdvertisementStatus.clear()

        permissionStore.permissionDao.cleanPermissionsForAccount(accountUuid)

        try {
            val uri = Uri.parse("content://com.mail.mobile.android.mail.SmartDriveContentProvider/delete_db")
                    .buildUpon()
                    .appendQueryParameter("key_account_id", accountUuid)
                    .build()

            // The provider is reached through a query call with no projection or selection; a
            // non-null cursor is logged as success and then closed.
            val cursor = context.contentResolver.query(uri,null ,null, null, null)
            Timber.i("RestFS DB deletion is success: %s", cursor != null)
            cursor?.close()
        } catch (e: Exception) {
            Timber.w(e, "Failure while deleting cloud database")
        }

        //send refresh for the widgets
        var intent = Intent(AppWidgetProvider.getCompleteRefreshAction(context))
        /**
         * Setting the component makes each broadcast explicit, so only the named widget provider
         * receives the refresh action.
         */
        intent.component = ComponentName(context, AppWidgetProvider::class.java)
        context.sendBroadcast(intent)

        intent = Intent(AppWidgetProvider.getCompleteRefreshAction(context))
        intent.component = ComponentName(context, CompactAppWidgetProvider::class.java)
        context.sendBroadcast(intent)

        /**
         * Cached files are deleted only when preferences list no accounts, and deleteRecursively
         * also removes nested directories.
         */
        if (preferences.accounts.isEmpty()) {
            context.cacheDir?.listFiles()?.forEach { file -> file.deleteRecursively() }
        }
        Result.success()
    }
}
