/*
 * Re-validates the endless ads held in _endlessAdsLoadedFlow, keyed by list position, against what
 * endlessIbaApi stores for each ad's uuid. Ads that are still stored, not deleted and not expired
 * stay, with their read state refreshed. The rest drop out, and deleted ones have their position
 * recorded for the account and folder. Nothing changes while the feature is disabled.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.domain.inboxad.EndlessAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.EndlessMailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import timber.log.Timber

suspend fun MailListFragmentViewModel.refreshEndlessCoroutine() {
    _endlessAdsLoadedFlow.apply {
        if (isEndlessIbaFeatureDisabled()) {
            return
        }
        // Built fresh so that dropped positions disappear, and the flow gets a single new value at
        // the end.
        val tempMap = mutableMapOf<Int, EndlessAd>()
        value.forEach { (position, entry) ->
            val endlessReceivedAd = (entry as MailListContentItem).uuid
                ?.let { endlessIbaApi.getEndlessItem(it) } as? EndlessInboxAdDataEntity
            if (endlessReceivedAd != null && !endlessReceivedAd.isDeleted && !endlessReceivedAd.isExpired(System.currentTimeMillis())) {
                tempMap[position] = if (entry is EndlessMailListAdItem) {
                    entry.copy(isRead = endlessReceivedAd.isRead)
                } else {
                    entry
                }
            } else {
                Timber.d("refreshEndless: Ad at position $position is deleted or expired, removing it from mail list")
                // Expired ads are only dropped, while deleted ones also have their position
                // recorded, but only when an account uuid is found.
                if (endlessReceivedAd != null && endlessReceivedAd.isDeleted) {
                    getAccountUuidOrDefaultIfUnifiedInbox()?.let {
                        endlessIbaApi.addDeletedPositionForEndlessAd(
                            accountId = it,
                            folderType = folderType,
                            adPosition = position
                        )
                    }
                }
            }
        }
        value = tempMap
    }
}
