/*
 * Switches off the manual-refresh flag and the load-more indicator when a representation arrives,
 * emitting only for flags that are currently true.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

internal suspend fun MailListFragmentViewModel.selectedMailListRepresentationFlow(
    representation: MailListRepresentation
) {
    // A folder that is still refreshing returns early, so both flags keep their current values.
    if (representation is FolderRepresentation && representation.isRefreshing) return
    if (_isManualRefreshFlow.value) _isManualRefreshFlow.emit(false)
    if (_showLoadMoreMailsLoadingIndicator.value) {
        _showLoadMoreMailsLoadingIndicator.emit(false)
    }
}
