package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import kotlinx.coroutines.withContext

internal suspend fun MailListFragmentViewModel.mailListItemSwiped(mailEntry: MailListItem) {
    // Swipes do nothing while the endless IBA feature is disabled.
    if (isEndlessIbaFeatureDisabled()) return

    // Only content items are accepted; other item types throw ClassCastException.
    val uuid = (mailEntry as MailListContentItem).uuid

    updateEndlessAdDeleteVisibility(uuid)

    endlessIbaApi.markEndlessAdAsDeletedByUuid(uuid)

    // A null uuid yields an empty list here.
    mailListRepo.deleteByUuid(listOfNotNull(uuid))

    // Nothing is tracked when no ad or URL list exists.
    inboxAdsRepository.endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)?.deleteTrackingUrls.apply {
        this?.forEach { withContext(backgroundDispatcher) { trackSwipedDeleteUrl(it) } }
    }
}
