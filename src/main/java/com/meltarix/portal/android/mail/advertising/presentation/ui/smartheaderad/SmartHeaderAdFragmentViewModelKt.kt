/*
 * Suspend helpers that send an ad entity's tracking URLs through the tracker: either the URLs
 * stored on the entity for delete and click, or the ones the repository returns when it records a
 * display.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.tracking.Tracker

// Marks the ad as displayed if due and tracks the returned URLs one after another.
internal suspend fun InboxAdsRepository.trackSmartHeaderAdDisplayed(
    entity: SmartHeaderAdEntity,
    timeRetriever: TimeRetriever,
    tracker: Tracker
) {
    val adId = entity.adId
    val currentEpochMilli = timeRetriever.currentEpochMilli
    // Passes the current time so the repository can decide whether a display is due; an empty
    // result means nothing is tracked.
    val urlsToTrack = markSmartHeaderAdDisplayedIfDue(adId, currentEpochMilli)
    urlsToTrack.forEach { tracker.trackCustomUrl(it) }
}

internal suspend fun trackDeleteTrackingUrls(entity: SmartHeaderAdEntity, tracker: Tracker) {
    entity.deleteTrackingUrls.forEach { tracker.trackCustomUrl(it) }
}

internal suspend fun trackClickTrackingUrls(entity: SmartHeaderAdEntity, tracker: Tracker) {
    entity.clickTrackingUrls.forEach { tracker.trackCustomUrl(it) }
}
