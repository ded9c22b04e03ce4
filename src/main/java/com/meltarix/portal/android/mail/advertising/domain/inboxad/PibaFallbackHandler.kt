/*
 * Reacts to an ad that failed to show by switching it to its fallback, and resets placement when
 * nothing visible is left for that account and folder. handlePibaFallback looks the UUID up in the
 * inbox table first, then in the endless table, and enables the fallback through the matching DAO.
 * It then either refreshes inbox ads or publishes the old and new endless UUIDs on
 * endlessPibaFallBack. Three one-slot shared flows broadcast events to collectors, and
 * lastAdPositionMap, keyed by inboxAdJobKey, caps which positions count as visible.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.tracking.Tracker

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

class PibaFallbackHandler(
    private val inboxAdDao: InboxAdDao,
    private val endlessInboxAdDao: EndlessInboxAdDao,
    private val inboxAdPositioningRepository: InboxAdPositioningRepository,
    private val adDependencyProvider: AdDependencyProvider,
    private val tracker: Tracker,
) {

    /**
     * No replay and one buffer slot that drops the oldest value, so tryEmit never fails or
     * suspends; an event sent while no collector is active is lost.
     */
    private val _adLoadFinished = MutableSharedFlow<AdLoadFinished>(0, 1, BufferOverflow.DROP_OLDEST)

    internal val _endlessPibaLoaded = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    private val _endlessPibaFallBack = MutableSharedFlow<Pair<String, String>>(0, 1, BufferOverflow.DROP_OLDEST)

    fun emitAdLoadFinished() {
        _adLoadFinished.tryEmit(AdLoadFinished)
    }

    val adLoadFinished: SharedFlow<AdLoadFinished> = _adLoadFinished.asSharedFlow()

    val endlessPibaLoaded: SharedFlow<Any> = _endlessPibaLoaded.asSharedFlow()

    val endlessPibaFallBack: SharedFlow<Pair<String, String>> = _endlessPibaFallBack.asSharedFlow()

    internal val lastAdPositionMap = ConcurrentHashMap<String, Int>()

    /**
     * Returns false only when the UUID is in neither table; otherwise it returns true, even when
     * no fallback could be enabled.
     */
    suspend fun handlePibaFallback(uuid: String): Boolean {
        val inboxAd = inboxAdDao.getInboxAdByUuid(uuid)
            ?: endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)
            ?: run {
                Timber.d("PibaFallbackHandler: Return from handlePibaFallback because inboxAd is null for uuid=$uuid")
                return false
            }
        Timber.d("PibaFallbackHandler: Try to enable the fallback for uuid=$uuid")
        when (inboxAd) {
            is InboxAdData -> {
                // Inbox ads are refreshed only when the DAO reports that the fallback was enabled.
                if (inboxAdDao.enableFallbackOf(inboxAd)) {
                    Timber.d("PibaFallbackHandler: Enabled fallback for uuid=$uuid")
                    adDependencyProvider.refreshInboxAds(inboxAd.accountUuid)
                }
            }

            is EndlessInboxAdDataEntity -> {
                val fallbackEndlessAd = endlessInboxAdDao.enableFallbackOf(inboxAd)
                if (fallbackEndlessAd != null) {
                    _endlessPibaFallBack.tryEmit(Pair(inboxAd.uuid, fallbackEndlessAd.uuid))
                } else {
                    Timber.d("PibaFallbackHandler: No fallback available for endless ad uuid=%s", inboxAd.uuid)
                }
            }
        }
        val allAdsForJob = inboxAdDao.getAllInboxAdByAccountUuidWithoutFilter(
            inboxAd.accountUuid,
            inboxAd.folderType,
        )
        val key = inboxAdJobKey(inboxAd.accountUuid, inboxAd.folderType)
        // A missing entry means no cap, so every ad counts as visible; for example, with a cap of
        // 5, ads at positions 3 and 8 leave one visible ad, but an ad at 8 alone leaves none.
        val lastAdPosition = lastAdPositionMap[key] ?: Int.MAX_VALUE
        val visibleAds = allAdsForJob.filter { it.position <= lastAdPosition }
        if (visibleAds.isNotEmpty()) return true
        Timber.d("PibaFallbackHandler: No visible ads left after failure, deleting all ads and requesting new placement")
        // Positioning data, the stored ads and the cap are all cleared before a new placement is
        // requested for this account and folder.
        inboxAdPositioningRepository.deletePositioningData(inboxAd.folderType, inboxAd.accountUuid)
        inboxAdDao.deleteAll(allAdsForJob)
        lastAdPositionMap.remove(key)
        adDependencyProvider.retrieveAdPlacementForFolderTypeOnDemand(inboxAd.accountUuid, inboxAd.folderType)
        return true
    }
}
