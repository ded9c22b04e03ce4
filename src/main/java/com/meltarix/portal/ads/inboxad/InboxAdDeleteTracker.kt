/*
 * Records deletion of a stored inbox ad by fetching it by id, calling each of its delete tracking
 * URLs, then saving it as read and deleted.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.advertising.room.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.repository.InboxAdsRepository

class InboxAdDeleteTracker(
    private val inboxAdsRepository: InboxAdsRepository,
    private val tracker: Tracker
) {

    suspend fun trackDeletedInboxAd(adUid: String) {
        // An id with no stored ad returns here, so nothing is tracked or saved.
        val inboxAdData: InboxAdData = inboxAdsRepository.getInboxAdByUuid(adUid) ?: return

        for (trackingUrl in inboxAdData.deleteTrackingUrls) {
            tracker.trackCustomUrl(trackingUrl)
        }

        // The flags change only after all tracking calls have been made.
        inboxAdData.read = true
        inboxAdData.deleted = true
        inboxAdsRepository.updateSuspend(inboxAdData)
    }
}
