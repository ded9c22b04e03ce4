/*
 * Keeps a StateFlow of the selected account's quota, refreshed immediately and then every five
 * minutes, on manual request, and repeatedly while quota is low and transfers wait. The three
 * triggers are merged and debounced, and each one calls the network. When that fails, the value
 * saved in preferences is used. Every non-null result is saved under the account id. The low-quota
 * path reads `state.value` through `isUserQuotaLow`, so it relies on `state` already holding a
 * quota.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.database.ContentObserver
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.tickerFlow
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.awaitClose

/**
 * Fetches the user's quota every 5 minutes and additionally while the quota is low and transfers are pending.
 * The last value is stored in the preferences and provided via a StateFlow.
 */
class QuotaRepository(
    private val context: Context,
    private val accountManager: OnlineStorageAccountManager,
    private val fastQuotaNetworkCommunicator: FastQuotaNetworkCommunicator,
    private val transferQueueHelper: TransferQueueHelper,
    private val quotaStore: QuotaStore,
    private val ioDispatcher: CoroutineContext,
) {
    /**
     * The supervisor job keeps a failure in one child from cancelling the scope that `stateIn`
     * runs in.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    // emits whenever the upload queue changes
    private val lowQuotaUploadQueueTrigger = callbackFlow {
        val contentObserver = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                // `trySend` never suspends, so it can be called from the observer callback; a send
                // that fails on a full buffer is ignored.
                trySend(Unit).isSuccess
            }
        }
        // Passing true also reports changes to URIs below the upload queue URI.
        context.contentResolver.registerContentObserver(transferQueueHelper.uploadQueueUri, true, contentObserver)
        // `awaitClose` keeps the observer registered until collection is cancelled.
        awaitClose { context.contentResolver.unregisterContentObserver(contentObserver) }
    }.debounce(UPLOAD_CHECK_DELAY)

    // true if the user is below the minimum free quota or uploads failed because of the quota
    private val isUserQuotaLow: Flow<Boolean> = lowQuotaUploadQueueTrigger
        .map {
            val minimumFreeQuota =
                DigitalStorage(DigitalStorageUnit.MEGABYTES.convert(25, DigitalStorageUnit.BYTES))
            // Either case counts as low: free space at or under the threshold, or at least one
            // upload row that failed for quota reasons.
            isUserQuotaLow(minFreeQuota = minimumFreeQuota) ||
                transferQueueHelper.getCountForSelection("upload_queue", TransferQueueHelper.QUOTA_FAILED_SELECTION) > 0
        }

    // passes only if the quota is low and uploads or downloads are pending or paused
    private val areDownloadsOrUploadsLeft = isUserQuotaLow
        .filter {
            // False values are dropped, so no refresh fires while quota is fine. Counts of pending
            // or paused rows in both queues are checked only when quota is low.
            it && (
                transferQueueHelper.getCountForSelection("upload_queue", TransferQueueHelper.PENDING_OR_PAUSED_SECTION) > 0 ||
                    transferQueueHelper.getCountForSelection("download_queue", TransferQueueHelper.PENDING_OR_PAUSED_SECTION) > 0
                )
        }
        .flowOn(CDispatchers.IO)

    // sampled every 5 seconds and mapped to a refresh signal
    private val isSomethingToTransfer = areDownloadsOrUploadsLeft.sample(5.seconds).map { }

    /**
     * A buffer of one lets `tryEmit` succeed while the collector is busy; a second request at that
     * moment is dropped, and the debounce would merge it anyway.
     */
    val manualRefreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Triggers less than 250 ms apart collapse into one fetch. For example, a tick and a manual
     * refresh 100 ms later cause a single network call.
     */
    private val quotaRefreshTrigger: Flow<Unit> = merge(
        // fires immediately, then every 5 minutes
        tickerFlow(initialDelay = 0.seconds, interval = 5.minutes),
        isSomethingToTransfer,
        manualRefreshTrigger,
    ).debounce(APPLICATION_SWITCH_DELAY)

    /**
     * The stored value is the initial state, so `isUserQuotaLow` has data before the first fetch.
     * `WhileSubscribed()` stops the ticker and the observer as soon as the last subscriber leaves.
     */
    val state: StateFlow<FastQuotaInfo?> = quotaRefreshTrigger.map {
        getFastQuota().getOrNull() ?: quotaStore.getStoredFastQuotaInfo()
    }.onEach { quota ->
        if (quota != null) {
            // Nothing is saved when no account is selected. `apply()` writes asynchronously.
            quotaStore.accountManager.selectedAccountId?.let { accountId ->
                quotaStore.preferencesEditor
                    .putLong("${accountId}_fastquota_max", quota.contentSize.max)
                    .putLong("${accountId}_fastquota_current", quota.contentSize.current)
                    .apply()
            }
        }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), quotaStore.getStoredFastQuotaInfo())

    /**
     * Fails without a network call when no account is selected.
     */
    suspend fun getFastQuota(): Result<FastQuotaInfo> {
        val accountId = accountManager.selectedAccount?.accountId
            ?: return Result.failure(IllegalStateException("Selected AccountId is null"))

        // `mapCatching` turns a null payload into a failure, so `state` falls back to the stored
        // quota.
        return fastQuotaNetworkCommunicator.getFastQuota(accountId, isAutoBackupFastQuotaCall = false).mapCatching {
            it ?: throw IllegalStateException("FastQuota is null")
        }
    }

    /**
     * Returns false while no quota is known.
     */
    fun isUserQuotaLow(minFreeQuota: DigitalStorage): Boolean {
        return state.value?.contentSize?.let { contentSize ->
            val (maxQuota, usedQuota) = contentSize
            // Usage above the maximum is clamped to zero left. For example, max 1000 and used 1200
            // give 0, which is at or under any non-negative threshold.
            val quotaLeft = max(maxQuota - usedQuota, 0L).toStorageSize()

            quotaLeft <= minFreeQuota
        } ?: false
    }

    /**
     * Delays for the debounces on queue changes and on the merged refresh triggers.
     */
    companion object {
        private val UPLOAD_CHECK_DELAY = 200.milliseconds
        private val APPLICATION_SWITCH_DELAY = 250.milliseconds
    }
}
