/*
 * Works out the photo backup status shown to the user and lets callers turn backup on or off.
 * Account events, the backup-account preference, a 500 ms ticker, changes to the paused-until
 * preference and quota updates are merged into one trigger stream. Each trigger re-runs
 * decideState, which reads upload counts from the transfer queue, the auto-upload flags and the
 * quota, and the result is held as a StateFlow. The enable and disable calls change the account
 * and the queue on the same IO context, and the state picks up their effects on a later trigger.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState.Completed
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState.Disabled
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState.OutOfStorage
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState.Paused
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState.Pending
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState.Uploading
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.tickerFlow
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext

class PhotoBackupRepository(
    private val transferQueueHelper: TransferQueueHelper,
    val autoUploadManager: AutoUploadManager,
    events: ContainerEvents,
    val accountManager: OnlineStorageAccountManager,
    private val autoUploadStore: AutoUploadStore,
    private val androidPermissions: AndroidPermissions,
    private val quotaRepository: QuotaRepository,
    private val autoUploadEnabler: AutoUploadEnabler,
    internal val ioDispatcher: CoroutineContext,
) {

    /**
     * With a SupervisorJob, a failure in one child coroutine does not cancel the scope that the
     * state flow is shared in.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * The listener is registered only while this flow is collected and is removed in awaitClose.
     * Changes to any other key in the same preferences are ignored.
     */
    private val pausedUntilFlow: Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "autoupload_paused_until") {
                trySend(Unit)
            }
        }

        autoUploadStore.preferences.registerOnSharedPreferenceChangeListener(listener)

        awaitClose {
            autoUploadStore.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * The merged sources emit different types, and their values are discarded: any emission only
     * means "recompute". onStart makes the first collection compute at once instead of waiting for
     * the ticker. The comparator treats two OutOfStorage states as equal even when their counts
     * differ, so count changes are not re-emitted while storage stays low. Other repeats are still
     * dropped by the StateFlow's own equality check. With Lazily sharing, upstream starts at the
     * first subscriber and is not stopped, and the initial value is computed on the constructing
     * thread.
     */
    val state: StateFlow<PhotoBackupState> = merge(
        events.genericAccountEvents,
        accountManager.autobackupAccountPreference.asFlow(),
        tickerFlow(500.toDuration(DurationUnit.MILLISECONDS)),
        pausedUntilFlow,
        quotaRepository.state,
    ).onStart { emit(Unit) }
        .map { decideState() }
        .distinctUntilChanged { oldState, newState ->
            oldState is PhotoBackupState.OutOfStorage &&
                newState is PhotoBackupState.OutOfStorage
        }.stateIn(scope, SharingStarted.Lazily, decideState())

    @VisibleForTesting
    internal fun decideState(): PhotoBackupState {
        val totalTransferItemsCount = transferQueueHelper
            .getNumberOfUploadItems(true)
        // Subtracts the not-cancelled, unfinished rows with a media id from the total and clamps
        // the result at zero. For example, a total of 10 with 3 such rows gives 7, and a total of
        // 10 with 12 such rows gives 0.
        val enqueuedItems = (
            transferQueueHelper.getNumberOfUploadItems(true) -
                transferQueueHelper.getCountForSelection(
                    "upload_queue",
                    "media_id != -1 AND ${TransferQueueHelper.NOT_CANCELLED_SELECTION}" +
                        " AND ${TransferQueueHelper.NOT_FINISHED_SECTION}"
                )
            ).coerceAtLeast(0)

        val isMediaBackupEnabled = autoUploadManager.isAutoUploadEnabled()
        val isMediaBackupRunning = autoUploadManager.isAutoUploadResumed()

        // Branch order sets priority: Disabled beats everything, and low quota is reported before
        // Paused.
        return when {
            !isMediaBackupEnabled -> Disabled
            // Storage counts as low below a threshold of 10 megabytes.
            quotaRepository.isUserQuotaLow(DigitalStorage(10 * DigitalStorageUnit.MEGABYTES.scale)) ->
                OutOfStorage(totalTransferItemsCount, enqueuedItems)
            !isMediaBackupRunning -> Paused(
                totalTransferItemsCount,
                enqueuedItems,
                androidPermissions.isReadPermissionGranted()
            )
            // && binds tighter than ||, and equal counts already cover the 0/0 case. For example,
            // 5 and 5 gives Completed, 5 and 2 gives Uploading(5, 2), and Pending is reached only
            // when enqueuedItems exceeds the total.
            totalTransferItemsCount == 0 && enqueuedItems == 0 ||
                totalTransferItemsCount == enqueuedItems -> Completed
            totalTransferItemsCount > enqueuedItems -> Uploading(
                totalTransferItemsCount,
                enqueuedItems
            )
            else -> Pending
        }
    }

    fun isSelectedAccountPhotoBackupAccount(): Boolean {
        val autobackupAccount = accountManager.autobackupAccount
        // When no backup account is set, this returns false even if no account is selected either.
        return autobackupAccount != null && accountManager.selectedAccount == autobackupAccount
    }

    /**
     * Does nothing when backup is already off. Otherwise it clears the backup account by passing
     * null, then cancels the queued auto-upload items.
     */
    suspend fun disablePhotoBackup() {
        withContext(ioDispatcher) {
            if (autoUploadManager.isAutoUploadEnabled()) {
                autoUploadEnabler.onlineStorageAccountManager.toggleAutobackupForAccount(null)
                autoUploadEnabler.transferQueueHelper.markAutoUploadItemsCancelled()
            }
        }
    }

    suspend fun enablePhotoBackup() {
        withContext(ioDispatcher) {
            // When the feature itself is off, nothing is selected or started.
            if (!autoUploadManager.isAutoUploadFeatureEnabled()) return@withContext

            // An account is chosen only when backup is not already enabled. If it is enabled, only
            // the start call below runs.
            if (!autoUploadManager.isAutoUploadEnabled()) {
                val targetAccount = accountManager.selectedAccount?.accountId
                when {
                    targetAccount != null -> {
                        autoUploadEnabler.onAccountSelected(targetAccount)
                    }
                    else -> {
                        // Fall back to the existing backup account, or the only account there is
                        val enablerAccountManager = autoUploadEnabler.onlineStorageAccountManager
                        val autoBackUpAccount = enablerAccountManager.autobackupAccountId
                        val allAccountsCount = enablerAccountManager.accountsCount
                        when {
                            autoBackUpAccount != null -> {
                                autoUploadEnabler.onAccountSelected(autoBackUpAccount)
                            }
                            // With no backup account and more than one account, no account is
                            // chosen here, but the start call below still runs.
                            allAccountsCount == 1 -> {
                                autoUploadEnabler.onAccountSelected(
                                    enablerAccountManager.selectedAccountId
                                )
                            }
                        }
                    }
                }
            }
            // Runs whenever the feature is enabled, whichever branch was taken above.
            autoUploadManager.startOrStopAutoUpload(true)
        }
    }
}
