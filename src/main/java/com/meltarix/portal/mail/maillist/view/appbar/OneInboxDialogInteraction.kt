/*
 * Models the taps a user can make in and around the inbox-mode dialog as a sealed hierarchy. Each
 * subclass builds its own UserInteractionInfo with a fixed component path and the "tap" action.
 * getTrackerData wraps that single info, the given event and an account id into a TrackerData, so
 * a caller picks a subclass and then asks it for tracker data.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

sealed class OneInboxDialogInteraction(val accountId: AccountId?) {

    abstract fun getUserInteractionInfo(): UserInteractionInfo

    /**
     * Builds the payload from the id argument rather than the accountId property. The info list
     * always holds exactly one entry, which comes from the subclass's getUserInteractionInfo.
     */
    fun getTrackerData(
        id: AccountId?,
        event: Tracking2Event
    ) = TrackerData(
        accountId = id,
        trackerSection = TrackerSection(
            tracking2Event = event
        ),
        tracking2InfoList = listOf(getUserInteractionInfo())
    )

    data class CategoryNotificationTap(val accountIdParam: AccountId?) :
        OneInboxDialogInteraction(accountIdParam) {
        override fun getUserInteractionInfo(): UserInteractionInfo {
            return UserInteractionInfo(
                componentPath = "oneinbox-toggle-dialog.mailcategorynotifications-button",
                userAction = "tap"
            )
        }
    }

    data class OneInboxToggleTap(val accountIdParam: AccountId?) :
        OneInboxDialogInteraction(accountIdParam) {
        override fun getUserInteractionInfo(): UserInteractionInfo {
            return UserInteractionInfo(
                componentPath = "navigationbar.oneinbox-toggle",
                userAction = "tap"
            )
        }
    }

    data class OneInboxInfoTextToggled(
        val accountIdParam: AccountId?,
        val isExpanded: Boolean
    ) :
        OneInboxDialogInteraction(accountIdParam) {
        override fun getUserInteractionInfo(): UserInteractionInfo {
            // Maps the flag to the result state: isExpanded = true reports "expanded", and false
            // reports "collapsed".
            val state = if (isExpanded) "expanded" else "collapsed"
            return UserInteractionInfo(
                componentPath = "oneinbox-toggle-dialog.about-categories",
                componentResultState = state,
                userAction = "tap"
            )
        }
    }

    /**
     * Shares one implementation between both mode choices. Each subclass supplies only its
     * component path, and the result state is always "selected".
     */
    sealed class InboxModeSelected(id: AccountId?, val componentPath: String) :
        OneInboxDialogInteraction(id) {
        override fun getUserInteractionInfo(): UserInteractionInfo {
            return UserInteractionInfo(
                componentPath = componentPath,
                componentResultState = "selected",
                userAction = "tap"
            )
        }

        /**
         * Reported with the categories path, while ClassicInboxSelected uses the classic path.
         */
        data class OneInboxSelected(val accountIdParam2: AccountId?) :
            InboxModeSelected(accountIdParam2, "oneinbox-toggle-dialog.categories")

        data class ClassicInboxSelected(val accountIdParam2: AccountId?) :
            InboxModeSelected(
                accountIdParam2,
                "oneinbox-toggle-dialog.classic"
            )
    }
}
