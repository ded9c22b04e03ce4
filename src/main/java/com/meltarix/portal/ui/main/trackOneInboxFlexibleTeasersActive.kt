/*
 * Reports the OneInbox flexible teasers active section to the tracker for the current account, but
 * only when the folder is the general smart folder.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.tracking.MailListTrackerSections

internal suspend fun trackOneInboxFlexibleTeasersActive(
        folderType: FolderType,
        model: MainFragmentViewModel
) {
    if (folderType is FolderType.SmartFolder.General) {
        model.tracker.callTracker(model.accountChangeFlow.value, MailListTrackerSections.ONE_INBOX_FLEXIBLE_TEASERS_ACTIVE)
    }
}
