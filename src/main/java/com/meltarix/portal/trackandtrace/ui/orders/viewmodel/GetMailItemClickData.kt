/*
 * Loads all mail uuids of single mails and inbox ads for the current account and posts them as a
 * one-shot event, together with the clicked folder id and mail id.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.util.viewmodel.Event

internal suspend fun ShoppingListViewModel.getMailItemClickData(
    folderId: Long,
    clickedItemMailId: Long
) {
    val account = getAccount()

    val allMailIds = if (account != null) {
        trackAndTraceRepo
            .getAllMailUuIdsOfSingleMailsAndInboxAds(account.mUuid)
            .toList()
    } else {
        listOf()
    }

    // When there is no account or the list is empty, no event is posted at all.
    if (allMailIds.isNotEmpty()) {
        _mailItemClickLiveData.postValue(
            Event(
                MailItemClickData(
                    folderId = folderId,
                    clickedItemMailId = clickedItemMailId,
                    mailUuids = allMailIds
                )
            )
        )
    }
}
