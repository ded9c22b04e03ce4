/*
 * Marks an endless inbox ad deleted by its uuid, then removes its mail by id.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.viewitem.InboxAdViewItem

internal suspend fun MailViewFragmentViewModel.deleteEndlessAd(item: InboxAdViewItem) {
    inboxAdsRepository.endlessInboxAdDao.markEndlessIbaAsDeletedByUuid(item.uuid)
    moduleAdapter.deleteMailById(item.mailId)
}
