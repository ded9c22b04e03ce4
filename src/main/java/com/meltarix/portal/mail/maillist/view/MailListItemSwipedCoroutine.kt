package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import kotlinx.coroutines.withContext

internal suspend fun MailListFragmentViewModel.mailListItemSwiped(mailEntry: MailListItem) {
    // Swipes do nothing while the endless IBA feature is disabled.
    if (isEndlessIbaFeatureDisabled()) return

    // Only content items are accepted; other item types throw ClassCastException. An item without
    // a uuid has no ad to delete.
    val uuid = (mailEntry as MailListContentItem).uuid ?: return

    updateEndlessAdDeleteVisibility(uuid)

    endlessIbaApi.markEndlessAdAsDeletedByUuid(uuid)

    mailListRepo.deleteByUuid(listOf(uuid))

    // Nothing is tracked when no ad or URL list exists.
    inboxAdsRepository.endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)?.deleteTrackingUrls.apply {
        this?.forEach { withContext(backgroundDispatcher) { trackSwipedDeleteUrl(it) } }
    }
}
