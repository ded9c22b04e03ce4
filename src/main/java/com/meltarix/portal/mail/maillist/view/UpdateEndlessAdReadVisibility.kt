/*
 * Marks an endless ad as read in the loaded-ads flow, matching it by uuid to the given list item.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.EndlessMailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListContentItem

private suspend fun MailListFragmentViewModel.updateEndlessAdReadVisibility(mailItem: MailListContentItem) {
    // Works on a copy so the new map is emitted as a fresh state
    val endlessAdsFlowValue = _endlessAdsLoadedFlow.value.toMutableMap()
    (endlessAdsFlowValue.values.find { it as MailListContentItem
        it.uuid == mailItem.uuid } as? EndlessMailListAdItem)
        ?.let { currentAd ->
            endlessAdsFlowValue.keys.forEach { index ->
                if ((endlessAdsFlowValue[index] as? MailListContentItem)?.uuid == currentAd.uuid) {
                    endlessAdsFlowValue[index] = currentAd.copy(isRead = true)
                }
            }
        }
    // Assigned even when nothing matched, leaving the map's contents unchanged.
    _endlessAdsLoadedFlow.value = endlessAdsFlowValue
}
