package com.meltarix.portal.mail.maillist.view

import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.Tracking2ListType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery

suspend fun MailListAdapterUpdate.toMailListInfo(
    mailListModuleAdapter: MailListModuleAdapter,
    showCategories: Boolean,
): MailListInfo {
    // Order is checked first, so an Order list is always reported as "virtualfolder" whatever
    // folderUpdate.folderType says.
    val type = when (mailList) {
        is Order -> "virtualfolder"
        else -> when (folderUpdate.folderType) {
            is FolderType.Special.Search -> Tracking2ListType.SEARCH
            is FolderType.Special.UnifiedInbox -> Tracking2ListType.CENTRAL_INBOX
            is FolderType.VirtualFolder -> Tracking2ListType.VIRTUAL_FOLDER
            is FolderType.Special.MailView -> {
                // A MailView update makes the whole mapping throw, so callers must not pass one.
                throw IllegalArgumentException("MailView is not a valid list type for tracking")
            }

            is FolderType.ImapFolder -> Tracking2ListType.PHYSICAL_FOLDER
        }.value
    }

    // For a Folder the adapter's tracking name is used. A search becomes "search", an Order
    // becomes the Orders name, and anything else gets null.
    val folderName = (mailList as? Folder)?.let {
        mailListModuleAdapter.getFolderTrackingName(it, showCategories)
    } ?: when (mailList) {
        is SearchQuery -> "search"
        is Order -> FolderType.SmartFolder.Orders.name
        else -> null
    }

    val unreadMailCount = mailListModuleAdapter.getUnreadMailCount(mailList)
    // Ads are counted within newListItems, and the total below includes them. For example, 10
    // items with 2 ads give 2 ads and 10 emails on display.
    val adsOnDisplay = newListItems.count { GifDrawableBytesTranscoder.isAd(it) }
    val mailsOnDisplay = newListItems.size
    val mailCount = mailListModuleAdapter.getMailItemCount(mailList)

    return MailListInfo(
        listType = type,
        folderName = folderName,
        unreadMailCount = unreadMailCount,
        adsOnDisplay = adsOnDisplay,
        emailsOnDisplay = mailsOnDisplay,
        countOfEmails = mailCount,
    )
}
