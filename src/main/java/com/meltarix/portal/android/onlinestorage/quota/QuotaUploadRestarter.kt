/*
 * Watches the repository's quota state and, for each non-null value it emits, checks every account
 * for free content space and requeues that account's uploads that failed for lack of storage. The
 * activation flow drives triggerPendingReupload, which fetches each account's user info and calls
 * reuploadMedia once at least 50 megabytes remain. reuploadMedia rewrites matching rows of the
 * upload_queue table and, when any change, notifies observers of the queue URI and starts
 * transfers. All work runs in one scope on the given dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.quota

import android.content.ContentValues
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.megabytes
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Tries to re-upload pending jobs that have not been uploaded, due to low quota, when the quota changes
 */
class QuotaUploadRestarter(
    repository: QuotaRepository,
    private val transferQueueHelper: TransferQueueHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dispatcher: CoroutineContext
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later quota changes can
     * still start new reupload runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Collects the repository state only while something subscribes, with no replay; each non-null
     * quota info triggers a reupload run as a side effect before it is passed on.
     */
    internal val activation: SharedFlow<FastQuotaInfo> =
        repository.state
            .filterNotNull()
            .onEach { triggerPendingReupload() }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Returns at once: each call launches its own coroutine in the scope, which waits the given
     * delay (zero by default) before checking the accounts.
     */
    internal fun triggerPendingReupload(initialDelay: Duration = Duration.ZERO) {
        scope.launch {
            delay(initialDelay)
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: QuotaUploadRestarter", "autobackup"))
            onlineStorageAccountManager.listOfAccounts.forEach {
                it
                    .smartDriveCommunicator
                    .downloadUserInfosAndSystemFolders(false)?.let { userinfo ->
                        val quotas = userinfo.quotas
                        // An account with no user info or no content-size quota is skipped. For
                        // example, 40 MB remaining stays below the 50 MB threshold and nothing is
                        // requeued, while 60 MB requeues.
                        val freeSpace = quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)?.remaining ?: return@let
                        val threshold = 50.megabytes
                        if (freeSpace >= threshold) {
                            reuploadMedia(it.accountId)
                        }
                    }
            }
        }
    }

    private fun reuploadMedia(accountId: AccountId) {
        // Failed uploads of this account whose failure was a lack of storage
        val whereClause = "status == 3" +
                " AND " +
                "failureType" +
                " IN (" +
                StringUtils.join(
                    TransferQueueHelper.INSUFFICIENT_STORAGE_ERRORS
                        .map { "'" + it.value + "'" }
                        .toTypedArray()
                ) +
                ")" +
                " AND " +
                "account" +
                "  = ? "

        val updatedValues = ContentValues(3)
        updatedValues.put("status", 1)
        updatedValues.putNull("failureType")
        updatedValues.put("failureCounter", 0)

        val db = transferQueueHelper.dbHelper.writableDatabase
        // The account id is bound as a selection argument, while the failure types come from the
        // helper's constant list and are quoted inline.
        val rowsUpdated = db.update(
            "upload_queue",
            updatedValues,
            whereClause,
            arrayOf(accountId.value)
        )
        // Notifies and starts transfers only when at least one row changed, so a run with nothing
        // to requeue leaves the queue untouched.
        if (rowsUpdated > 0) {
            transferQueueHelper.notifyChange(transferQueueHelper.uploadQueueUri)
            transferQueueHelper.startTransfers()
        }
    }
}
