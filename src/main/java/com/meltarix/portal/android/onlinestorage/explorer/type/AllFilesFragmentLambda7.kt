/*
 * A no-argument callback switched by classId: 0 makes the AllFilesFragment's view model show share
 * details for its current resource and then logs an analytics tap event, while any other value
 * sends the ExternalShareFragment to all shares.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout

class AllFilesFragmentLambda7(val f0: Fragment, val classId: Byte ) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0.toByte() -> {
                (f0 as AllFilesFragment).apply {
                    allFilesViewModel.apply {
                        showShareDetails(currentResource)
                        // The event carries the fixed name cloud.folder-empty, the USER_ACTION
                        // type, the root-folder screen and the CLOUD area, and its detail list
                        // holds the Moments folder type with a layout derived from fileViewMode,
                        // followed by a tap on the moments-dialog invitefriends button.
                        trackerHelper.analytics.logEvent(
                            AnalyticsEvent(
                                "cloud.folder-empty",
                                BusinessEventType.USER_ACTION,
                                null,
                                "root-folder",
                                ApplicationArea.CLOUD,
                                arrayListOf(
                                    shownAs(type = AnalyticsFolderType.Moments, layout = toAnalyticsListLayout(fileViewMode)),
                                    UserInteractionInfo(
                                        "moments-dialog.invitefriends-button",
                                        null,
                                        null,
                                        null,
                                        null,
                                        "tap",
                                        null,
                                        null,
                                        null
                                    )
                                ).toList()
                            )
                        )
                    }
                }
            }
            else -> {
                (f0 as ExternalShareFragment).goToAllShares()
            }
        }
    }
}
