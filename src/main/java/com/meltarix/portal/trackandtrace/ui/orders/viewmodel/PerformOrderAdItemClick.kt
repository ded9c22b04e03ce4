/*
 * Handles a click on an order ad: marks it read, collects the Orders folder id, all single-mail
 * and ad UUIDs, and the ad's row id, and posts them once wrapped in an Event.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.util.viewmodel.Event

internal suspend inline fun ShoppingListViewModel.performOrderAdItemClick(clickedAdUuid: String, account: Account) {
    markInboxAdReadUseCase(clickedAdUuid)
    val folderId = folderManager.getFolderForType(account.accountId, FolderType.SmartFolder.Orders).folderId
    val messages = trackAndTraceRepo.getAllMailUuIdsOfSingleMailsAndInboxAds(account.mUuid).toList()
    val adId: Long? = mailDatabase.mailDao().getMail(account.mUuid, clickedAdUuid)?.id
    // No event is posted if the UUID list is empty or the ad has no stored row.
    if (messages.isNotEmpty() && adId != null) {
        _mailItemClickLiveData.postValue(
            Event(
                MailItemClickData(
                    mailUuids = messages,
                    folderId = folderId,
                    clickedItemMailId = adId,
                )
            )
        )
    }
}
