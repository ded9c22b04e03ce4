/*
 * Redraws the ad row whose uuid the view model reports as refreshed, locating it by scanning the
 * adapter's current list.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.EndlessMailListGoogleAdItem
import timber.log.Timber

internal suspend fun MailListFragment.observeRefreshMailList() {
    viewModel.refreshMailListFlow.collect { uuid ->
        Timber.d("EndlessIba: Refreshed Google Ad uuid: $uuid")
        val refreshedAdItem = mailListAdapter.currentList.find { mailListItem ->
            (mailListItem is EndlessMailListGoogleAdItem && mailListItem.uuid == uuid)
        }
        // With no matching ad, indexOf(null) gives -1, so the guard below skips unknown uuids.
        val position = mailListAdapter.currentList.indexOf(refreshedAdItem)
        Timber.d("EndlessIba: Refreshed Google Ad at position: $position with uuid: $uuid")
        if (position != -1) mailListAdapter.notifyItemChanged(position)
    }
}
