/*
 * Holds the tracker sections used across mail features as static constants, each wrapping either a
 * tracking2 event or a plain pixel name string. Related sections share one private view event, so
 * a screen's view and the taps or results on it point to the same event object. Callers hand these
 * sections to the tracker together with an account and, where needed, extra interaction info.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking.tracking2.TechnicalEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * Tracker sections for mail features.
 */
class MailTrackerSections : MailListTrackerSections() {
    companion object {

        private const val DIALOG_RELOGIN = "relogin-dialog"
        /**
         * Built once from the dialog name, it is both the dialog's view section and the screen
         * that the shared action event refers back to.
         */
        private val DIALOG_RELOGIN_VIEW = ScreenViewEvent(DIALOG_RELOGIN)
        // Shared by both buttons of the relogin dialog
        private val DIALOG_RELOGIN_ACTION = UserActionEvent(ApplicationArea.LOGIN, DIALOG_RELOGIN, DIALOG_RELOGIN_VIEW, PageType.LOGIN)

        /**
         * The three alert center sections are mail drawer events: the red dot on the account, the
         * red dot in the account list, and a tap on it.
         */
        @JvmField val ALERT_CENTER_ICON_PRESENTED_EXPOSE = TrackerSection(Tracking2Event.NavDrawer.MailDrawer.RedDotAccount)
        @JvmField val ALERT_CENTER_ICON_ON_OTHER_ACCOUNTS_EXPOSE = TrackerSection(Tracking2Event.NavDrawer.MailDrawer.RedDotInAccountList)
        @JvmField val ALERT_CENTER_ICON_CLICKED = TrackerSection(Tracking2Event.NavDrawer.MailDrawer.OnRedDotAccountTap)

        @JvmField val LOGIN_FAILED_RELOGIN_DIALOG_VIEW = TrackerSection(DIALOG_RELOGIN_VIEW)
        /**
         * This section and the next wrap the very same event object, so the event alone does not
         * say which button was tapped.
         */
        @JvmField val CLICK_LOGIN_FAILED_DIALOG_REENTER_PASSWORD = TrackerSection(DIALOG_RELOGIN_ACTION)
        @JvmField val CLICK_LOGIN_FAILED_DIALOG_REMOVE_ACCOUNT = TrackerSection(DIALOG_RELOGIN_ACTION)

        /**
         * The drawer's own event marks it opening, and its nested events mark the upselling entry
         * being shown or tapped.
         */
        @JvmField val NAVIGATION_DRAWER_OPEN = TrackerSection(Tracking2Event.NavDrawer.MailDrawer)
        @JvmField val NAVIGATION_DRAWER_UP_SELLING_CLICK = TrackerSection(Tracking2Event.NavDrawer.MailDrawer.UpsellingTap)
        @JvmField val NAVIGATION_DRAWER_UP_SELLING_EXPOSE = TrackerSection(Tracking2Event.NavDrawer.MailDrawer.ShowUpselling)

        /**
         * All smart service sections are taps in the mail detail screen, including the expand of
         * the shipping details.
         */
        @JvmField val SMART_SERVICE_CATEGORY_CLICK = TrackerSection(Tracking2Event.Mail.MailDetail.TapSmartHeader)
        @JvmField val SMART_SERVICE_LINK_CLICK = TrackerSection(Tracking2Event.Mail.MailDetail.TapUnsupportedCarrierLink)
        @JvmField val SMART_SERVICE_LINK_NL_UNSUBSCRIBE_CLICK = TrackerSection(Tracking2Event.Mail.MailDetail.TapNewsletterUnsubscribe)
        @JvmField val SMART_SERVICE_NOTIFICATION_MANAGEMENT_CLICK = TrackerSection(Tracking2Event.Mail.MailDetail.TapNotificationManagement)
        @JvmField val TNT_EVENT_SMART_SERVICE_EXPAND_INFO = TrackerSection(Tracking2Event.Mail.MailDetail.TapShippingDetails)

        /**
         * The attachment viewer's screen view, which the tap and expose sections below name as
         * their screen.
         */
        @JvmField val ATTACHMENT_PREVIEW_PI = TrackerSection(Tracking2Event.Mail.AttachmentViewer)
        /**
         * Not a section but extra interaction info for a tap on the navigation bar's more-options
         * entry, of the kind passed to the tracker beside a section.
         */
        @JvmField val moreMenuTapExtra = UserInteractionInfo(componentPath = "navigationbar.more-options", userAction = "tap")

        /**
         * MORE_MENU_TAP, OPTIONS_MENU_ITEM_TAP and BOTTOM_MENU_TAP are built from identical
         * arguments, so they carry the same user action data and differ only by constant name.
         */
        @JvmField val MORE_MENU_TAP = TrackerSection(UserActionEvent("attachment-viewer", Tracking2Event.Mail.AttachmentViewer))
        @JvmField val MORE_MENU_EXPOSE = TrackerSection(ExposeEvent("attachment-viewer", "save-dialog", Tracking2Event.Mail.AttachmentViewer))
        @JvmField val OPTIONS_MENU_ITEM_TAP = TrackerSection(UserActionEvent("attachment-viewer", Tracking2Event.Mail.AttachmentViewer))

        /**
         * Exposed when the saved-to-cloud snackbar appears; opening the local folder is tracked as
         * a mail detail tap instead.
         */
        @JvmField val ATTACHMENT_PREVIEW_EVENT_SAVED_CLOUD = TrackerSection(ExposeEvent("attachment-viewer", "snackbar.saved-to-cloud-success", Tracking2Event.Mail.AttachmentViewer))
        @JvmField val ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN = TrackerSection(Tracking2Event.Mail.MailDetail.TapOpenFolder)

        @JvmField val SETTINGS_OVERVIEW = TrackerSection(Tracking2Event.Settings.Display)
        @JvmField val SETTINGS_OVERVIEW_SWITCH_TO_ACCOUNT = TrackerSection(Tracking2Event.Settings.Display.switchOfAccount)

        /**
         * The profile image sections split into exposes, of the avatar and its bottom sheet, and
         * taps, on the avatar and on the sheet's camera, gallery and delete choices.
         */
        @JvmField val ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_EXPOSED = TrackerSection(Tracking2Event.AccountSettings.AccountSetting.profileAvatarBottomSheetExposeEvent)
        @JvmField val ACCOUNT_SETTINGS_PROFILE_IMAGE_DISPLAYED = TrackerSection(Tracking2Event.AccountSettings.AccountSetting.profileAvatarExposeEvent)
        @JvmField val ACCOUNT_SETTINGS_PROFILE_IMAGE_CLICK = TrackerSection(Tracking2Event.AccountSettings.AccountSetting.profileAvatarTap)
        @JvmField val ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_CAMERA = TrackerSection(Tracking2Event.AccountSettings.AccountSetting.profileAvatarBottomSheetCameraTap)
        @JvmField val ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_GALLERY = TrackerSection(Tracking2Event.AccountSettings.AccountSetting.profileAvatarBottomSheetGalleryTap)
        @JvmField val ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_DELETE = TrackerSection(Tracking2Event.AccountSettings.AccountSetting.profileAvatarBottomSheetDeleteTap)
        @JvmField val BOTTOM_MENU_TAP = TrackerSection(UserActionEvent("attachment-viewer", Tracking2Event.Mail.AttachmentViewer))

        /**
         * The relogin screen that a failed login opens. Its taps and results count against it,
         * like the relogin dialog's.
         */
        private val RELOGIN_VIEW = ScreenViewEvent("relogin")
        /**
         * Like the dialog's action, this event sits in the login area on a login page and points
         * back to RELOGIN_VIEW.
         */
        private val RELOGIN_ACTION = UserActionEvent(ApplicationArea.LOGIN, "relogin", RELOGIN_VIEW, PageType.LOGIN)
        @JvmField val LOGIN_FAILED_RELOGIN_VIEW = TrackerSection(RELOGIN_VIEW)
        /**
         * The notification tap and the forgot-password and remove-account taps on the relogin
         * screen all wrap this one action event.
         */
        @JvmField val CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN = TrackerSection(RELOGIN_ACTION)
        @JvmField val CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD = TrackerSection(RELOGIN_ACTION)
        @JvmField val CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT = TrackerSection(RELOGIN_ACTION)
        /**
         * The relogin's result, and below the news pushes, the post-avise error and the PGP
         * setup's end, are plain pixels: their callers send labels or nothing.
         */
        @JvmField val LOGIN_FAILED_RELOGIN_VIEW_SUCCCESS = TrackerSection("event.relogin.success")
        @JvmField val LOGIN_FAILED_RELOGIN_VIEW_ERROR = TrackerSection("event.relogin.error")

        /**
         * The editorial news event is both the news screen view section and the screen that the
         * news taps and the attention message expose refer to.
         */
        private val NEWS = Tracking2Event.Editorial.News
        @JvmField val SCREEN_VIEW_NEWS = TrackerSection(NEWS)
        /**
         * The refresh tap and the notification tap are built from the same arguments, with no page
         * type.
         */
        @JvmField val NEWS_REFRESH_CLICK = TrackerSection(UserActionEvent(ApplicationArea.EDITORIAL, "news", NEWS, null))
        @JvmField val NEWS_NOTIFICATION_CLICK = TrackerSection(UserActionEvent(ApplicationArea.EDITORIAL, "news", NEWS, null))
        /**
         * The expose names the attention message element inside the news screen.
         */
        @JvmField val NEWS_ATTENTION_MESSAGE_DISPLAYED =
            TrackerSection(ExposeEvent(ApplicationArea.EDITORIAL, "news", "news.attention-message", NEWS, null))
        /**
         * Sent when a new account is registered for news pushes without the user asking.
         */
        @JvmField val NEWS_PUSH_ON_AUTO = TrackerSection("event.news.push.on.auto")
        /** Sent when an account the user chose is registered for news pushes. */
        @JvmField val NEWS_PUSH_ON = TrackerSection("event.news.push.on")
        @JvmField val NEWS_PUSH_RECEIVED = TrackerSection("event.news.push.received")

        /**
         * The post-avise web page; both ways of closing it count against it.
         */
        private val POST_AVISE_VIEW = TechnicalEvent(ApplicationArea.MAIL, BusinessEventType.SCREEN_VIEW, "post-avise", null)
        /**
         * The post-avise view is a technical event of the screen-view type in the mail area rather
         * than a ScreenViewEvent, and opening the page sends it as is.
         */
        @JvmField val POST_AVISE_WEBPAGE_OPEN = TrackerSection(POST_AVISE_VIEW)
        /**
         * The user's close and the close caused by an event are built from the same arguments.
         */
        @JvmField val POST_AVISE_WEBPAGE_CLOSE_BY_USER = TrackerSection(UserActionEvent("post-avise", POST_AVISE_VIEW))
        @JvmField val POST_AVISE_WEBPAGE_CLOSE_BY_EVENT = TrackerSection(UserActionEvent("post-avise", POST_AVISE_VIEW))
        @JvmField val POST_AVISE_WEBPAGE_ERROR = TrackerSection("event.postavise.error")

        /** The PGP key list was opened, and a PGP setup finished. */
        @JvmField val PGP_KEY_MANAGEMENT_OPENED =
            TrackerSection(TechnicalEvent(ApplicationArea.MAIL, BusinessEventType.SCREEN_VIEW, "pgp.key-management", null))
        /**
         * The key list view is a technical screen-view event in the mail area, while the finished
         * setup is only a pixel name.
         */
        @JvmField val PGP_ACTIVATION_FINISHED = TrackerSection("event.pgp.activation.finished")
    }
}
