package com.meltarix.portal.android.mail.advertising.domain.deletion

import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.tracking.Tracker

class InboxAdDeleteTracker(
    private val inboxAdsRepository: InboxAdsRepository,
    private val tracker: Tracker
) {
    suspend fun trackDeletedInboxAd(mailUid: String) {
        // An unknown uid tracks and updates nothing.
        val ad = inboxAdsRepository.inboxAdDao.getSuspendInboxAdByUuid(mailUid) ?: return

        // With no tracking URLs, the ad is still marked read and deleted.
        ad.deleteTrackingUrls.forEach {
            tracker.trackCustomUrl(it)
        }

        // now that the deletion tracker was sent out,
        // also mark this ad as "read and deleted", so it no longer shows the unread dot.
        ad.isRead = true
        ad.isDeleted = true
        // Writes back the same ad object changed above.
        inboxAdsRepository.inboxAdDao.update(ad)
    }
}
