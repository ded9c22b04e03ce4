/*
 * Refreshes the list only when it is a Folder, then notifies any tracker.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

internal suspend fun MailListFragmentViewModel.onPullToRefresh() {
    (mailList as? Folder)?.also {
        refreshFolder(it, true)
    }
    mailModuleTracker?.onPullToRefresh()
}
