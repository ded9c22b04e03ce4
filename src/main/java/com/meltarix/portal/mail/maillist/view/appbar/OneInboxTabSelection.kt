/*
 * Records which tab the user tapped in the tab menu, identified by its folder type. getTrackerData
 * builds a TrackerData for the given event and id, with one UserInteractionInfo whose component
 * path is "tabmenu." followed by folderType.toFolderName(). The account id comes from the
 * argument.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType

data class OneInboxTabSelection(val accountId: AccountId?, val folderType: FolderType) {

    fun getTrackerData(id: AccountId?, event: Tracking2Event) = TrackerData(
        accountId = id,
        trackerSection = TrackerSection(
            tracking2Event = event
        ),
        tracking2InfoList = listOf(
            UserInteractionInfo(
                componentPath = "tabmenu." + folderType.toFolderName(),
                userAction = "tap"
            )
        )
    )
}
