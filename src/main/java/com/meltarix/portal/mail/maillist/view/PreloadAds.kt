/*
 * Preloads inbox ads up to a position capped at the folder's mail count, and picks which account
 * the ads are loaded for.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType

internal suspend fun MailListFragmentViewModel.preloadAds(lastAdPositionToLoad: Int) {
    val folder = mailListModuleAdapter.getFolderForType(accountId, folderType)
    val itemCountInMailList =
        folder?.let { mailListModuleAdapter.getMailItemCount(it) } ?: lastAdPositionToLoad
    // In the unified inbox, ads load only when the adapter returns a default account uuid.
    if (folderType == FolderType.Special.UnifiedInbox &&
        mailListModuleAdapter.getDefaultAccountUuidIfNoPremiumOrMissingConsent() == null
    ) {
        return
    }

    val inboxWrapper = programmaticInboxAdLoaderWrapper

    val adAccountId = if (folderType != FolderType.Special.UnifiedInbox) {
        accountId
    } else {
        val smartFolderAccountUuid =
            mailListModuleAdapter.getDefaultAccountUuidIfNoPremiumOrMissingConsent()!!

        mailListModuleAdapter.getAccountId(smartFolderAccountUuid)!!
    }

    // Takes the smaller value: position 20 with 12 mails loads up to 12.
    val lastElementToLoad = if (lastAdPositionToLoad <= itemCountInMailList) {
        lastAdPositionToLoad
    } else {
        itemCountInMailList
    }

    inboxWrapper.preloadAds(adAccountId, lastElementToLoad, folderType)
}
