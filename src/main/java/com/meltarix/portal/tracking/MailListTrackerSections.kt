/*
 * Collects the fixed tracking identifiers for the mail list screen. These are interaction extras
 * for the photo backup permission dialog, the snackbar and the system permission prompt, along
 * with tracker sections that wrap mail list events. All of them sit in the companion object and
 * are built once. Each expose section carries the same page name as its matching expose extra. The
 * tap sections wrap a UserActionEvent with no page name, and only the tap extras carry the
 * suffixed page names that tell one tap from another.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * Declared open but has no instance members; everything is reached through the companion.
 */
open class MailListTrackerSections {

    companion object {

        /**
         * Shortcut for the mail list event group; each section below is built from it or from one
         * of its members.
         */
        private val MAIL_LIST = Tracking2Event.Mail.MailList
        /**
         * The expose extras use the same page names as the matching ExposeEvent sections below.
         * Tap extras add a suffix such as ".ignore", ".allow" or ".settings" and set userAction to
         * "tap".
         */
        val permissionDialogExposeExtra = UserInteractionInfo(
            "permission-dialog.paused-need-permissions",
            componentName = "photobackup.permissions",
        )
        /**
         * Same page and component as the paused-need-permissions expose extra, extended with the
         * .ignore suffix.
         */
        val permissionDialogIgnoreTapExtra = UserInteractionInfo(
            "permission-dialog.paused-need-permissions.ignore",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )
        /**
         * Sibling of the ignore extra for the same dialog, using the .allow suffix.
         */
        val permissionDialogGrantTapExtra = UserInteractionInfo(
            "permission-dialog.paused-need-permissions.allow",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )
        /**
         * Page name matches PERMISSION_SNACKBAR_EXPOSE below, which links this extra to that
         * section.
         */
        val permissionSnackbarExposeExtra = UserInteractionInfo(
            "permission-dialog.allow-full-access.resurfaced",
            componentName = "photobackup.permissions",
        )
        val permissionSnackbarOkTapExtra = UserInteractionInfo(
            "permission-dialog.allow-full-access.resurfaced.allow",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )
        /**
         * This extra has no userAction, like the other expose extras, because it marks the denied
         * message being shown.
         */
        val permissionSnackbarDeniedExtra = UserInteractionInfo(
            "permission-dialog.need-permissions",
            componentName = "photobackup.permissions",
        )
        /**
         * Tap extra paired with permissionSnackbarDeniedExtra, adding the .settings suffix to its
         * page.
         */
        val permissionSnackbarDeniedSettingsTapExtra = UserInteractionInfo(
            "permission-dialog.need-permissions.settings",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )
        /**
         * Describes the system runtime permission prompt rather than the app's own dialog; its
         * three tap extras below add .limited, .allow and .reject.
         */
        val androidPermissionDialogExposeExtra = UserInteractionInfo(
            "permission-controller",
            componentName = "photobackup.permissions",
        )
        val androidPermissionDialogTapLimitedExtra = UserInteractionInfo(
            "permission-controller.limited",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )
        val androidPermissionDialogTapAllowExtra = UserInteractionInfo(
            "permission-controller.allow",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )
        val androidPermissionDialogTapRejectExtra = UserInteractionInfo(
            "permission-controller.reject",
            componentName = "photobackup.permissions",
            userAction = "tap",
        )

        /**
         * These four ad-free bottom sheet sections cover showing the sheet, dismissing it, tapping
         * cancel and tapping upgrade.
         */
        val BOTTOM_TEASER_UPSELL_EXPOSE = TrackerSection(MAIL_LIST.ExposeAdFreeBottomSheet)
        val BOTTOM_TEASER_UPSELL_DISMISS = TrackerSection(MAIL_LIST.AdFreeBottomSheetDismiss)
        val BOTTOM_TEASER_UPSELL_CANCEL = TrackerSection(MAIL_LIST.TapAdFreeBottomSheetCancel)
        val BOTTOM_TEASER_UPSELL_ACTION = TrackerSection(MAIL_LIST.TapAdFreeBottomSheetUpgrade)

        /**
         * Wraps the mail item expose event, and MAIL_CLICKED below wraps the tap on the same item.
         */
        val MAILLIST_TRUSTED = TrackerSection(MAIL_LIST.ExposeMailItem)
        val MAIL_CLICKED = TrackerSection(MAIL_LIST.TapMailItem)

        /** Auto Media Upload Permissions Dialog Sections */
        val AUTO_UPLOAD_PERMISSIONS_DIALOG_SCREENVIEW = TrackerSection(MAIL_LIST)
        /**
         * Page name equals the one in permissionDialogExposeExtra, which ties this section to that
         * extra.
         */
        val AUTO_UPLOAD_PERMISSIONS_DIALOG_EXPOSE = TrackerSection(
            ExposeEvent("maillist", "permission-dialog.paused-need-permissions", MAIL_LIST),
        )
        /**
         * Built from the same arguments as the snackbar and system-dialog tap sections below.
         */
        val AUTO_UPLOAD_PERMISSIONS_DIALOG_CLICKED = TrackerSection(
            UserActionEvent("maillist", MAIL_LIST),
        )

        /** Auto Media Upload Permissions Snackbar Sections */
        val PERMISSION_SNACKBAR_EXPOSE = TrackerSection(
            ExposeEvent("maillist", "permission-dialog.allow-full-access.resurfaced", MAIL_LIST),
        )
        val PERMISSION_SNACKBAR_OK_TAP = TrackerSection(
            UserActionEvent("maillist", MAIL_LIST),
        )
        val PERMISSION_SNACKBAR_DENIED_EXPOSE = TrackerSection(
            ExposeEvent("maillist", "permission-dialog.need-permissions", MAIL_LIST),
        )
        val PERMISSION_SNACKBAR_DENIED_SETTINGS_TAP = TrackerSection(
            UserActionEvent("maillist", MAIL_LIST),
        )

        /** Auto Media Upload Android Permission Dialog */
        val ANDROID_PERMISSION_DIALOG_EXPOSE = TrackerSection(
            ExposeEvent("maillist", "permission-controller", MAIL_LIST),
        )
        val ANDROID_PERMISSION_DIALOG_TAP = TrackerSection(
            UserActionEvent("maillist", MAIL_LIST),
        )

        /**
         * Page name carries a maillist prefix, unlike the page names of the permission sections.
         */
        val ONE_INBOX_FLEXIBLE_TEASERS_ACTIVE = TrackerSection(
            ExposeEvent("maillist", "maillist.flexible-teasers", MAIL_LIST),
        )
    }
}
