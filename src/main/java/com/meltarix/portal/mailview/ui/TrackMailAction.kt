/*
 * Sends one tracking event for the mail from currentMailFlow, using the view model's folder type
 * and account and passing the labels as the action. first() suspends until the flow emits, and a
 * null mail tracks nothing.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import kotlinx.coroutines.flow.first

internal suspend fun MailViewFragmentViewModel.trackMailAction(
    trackerSection: HostTrackerSection,
    additionalLabels: String,
    tracking2Info: List<AdditionalTracking2Info>
) {
    val mail = currentMailFlow.first() ?: return
    val mailUid = mail.id

    moduleAdapter.trackSingleMailAction(
        section = trackerSection,
        folderType = moduleAdapter.getFolderType(folder),
        accountId = accountId,
        mailId = mailUid,
        action = additionalLabels,
        additionalInfos = tracking2Info,
    )
}
