/*
 * Reports welcome-tour screen views and permission-dialog events for the account last entered.
 * Each ScreenId maps to a fixed content name that labels a PageScreenView. Permission events also
 * map the screen to a component name, and either send the view as an expose event or attach a tap
 * interaction. The Tracker and AccountManager are taken from Dagger Lazy on each call, so neither
 * is created before the first event.
 */
package com.meltarix.portal.welcometour.tracking

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.permissions.PermissionResult

import dagger.Lazy

class WelcomeTourTrackerImpl(
    val accountManagerLazy: Lazy<AccountManager>,
    val trackerLazy: Lazy<Tracker>,
) {

    companion object {
        @JvmStatic
        fun getContentName(id: ScreenId): String = when (id) {
            ScreenId.AUTO_UPLOAD -> "app-setup.cloud-auto-file-upload"
            ScreenId.AUTO_UPLOAD_GMX_U30 -> "app-setup.cloud-auto-file-upload-gmx-u30"
            ScreenId.CALENDAR_SYNC -> "app-setup.calendar-sync"
            ScreenId.CONTACTS_SYNC -> "app-setup.contacts-sync"
            ScreenId.NEWS_NOTIFICATIONS -> "app-setup.news-notifications"
            ScreenId.NOTIFICATION_PERMISSION -> "app-setup.notifications"
            ScreenId.SUCCESS_GMX_U30 -> "app-setup.thankyou-gmx-u30"
            ScreenId.SUCCESS_DEFAULT -> "app-setup.thankyou"
        }

        @JvmStatic
        fun permissionComponentName(id: ScreenId): String = when (id) {
            ScreenId.AUTO_UPLOAD,
            ScreenId.AUTO_UPLOAD_GMX_U30 -> "photobackup.permissions"
            ScreenId.NOTIFICATION_PERMISSION -> "notification.permissions"
            else -> throw IllegalArgumentException("Permission dialog is not supported for screenId: $id")
        }
    }

    fun trackPermissionDialogAction(
        id: ScreenId,
        result: PermissionResult,
    ) {
        val contentName = getContentName(id)
        // Maps the dialog outcome to the path of the tapped button, e.g. DENIED gives
        // "permission-controller.reject".
        val buttonValue = when (result) {
            PermissionResult.ALLOWED -> "permission-controller.allow"
            PermissionResult.DENIED -> "permission-controller.reject"
            PermissionResult.LIMITED_ALLOWED -> "permission-controller.limited"
        }

        val component: String? = permissionComponentName(id)
        val userAction = listOf(
            UserInteractionInfo(
                componentPath = buttonValue,
                componentName = component,
                eventType = "tap",
            ),
        )

        // The same screen view serves as both view area and click area
        val view = Tracking2Event.WelcomeTour.PageScreenView(contentName)
        // Sends one user-action event built from the screen view, together with the single tap
        // interaction, tagged with the current account's id.
        getTracker().callTracker(
            currentAccount().accountId,
            TrackerSection(view.createUserActionEvent()),
            userAction,
        )
    }

    fun trackScreenShown(id: ScreenId) {
        val view = Tracking2Event.WelcomeTour.PageScreenView(getContentName(id))
        // A plain screen view carries no interactions, hence the empty list.
        getTracker().callTracker(currentAccount().accountId, TrackerSection(view), emptyList())
    }

    fun trackPermissionDialogImpression(id: ScreenId) {
        trackPermissionExpose(id, permissionComponentName(id))
    }

    // The permission is asked for again after the user rejected it.
    fun trackPermissionResurfaced(id: ScreenId) {
        // For NOTIFICATION_PERMISSION this exposes "notification.permissions.resurfaced" on the
        // view "app-setup.notifications", so it is kept apart from the first impression.
        trackPermissionExpose(id, permissionComponentName(id) + ".resurfaced")
    }

    private fun trackPermissionExpose(id: ScreenId, componentPath: String) {
        val view = Tracking2Event.WelcomeTour.PageScreenView(getContentName(id))
        getTracker().callTracker(currentAccount().accountId, TrackerSection(view.createExposeEvent(componentPath)), emptyList())
    }

    fun currentAccount(): Account2 {
        // error() throws IllegalStateException when no account was last entered, so every tracking
        // call needs an entered account.
        return accountManagerLazy.get().getLastEnteredAccount() ?: error("Current account should not be null")
    }

    fun getTracker(): Tracker = trackerLazy.get()
}
