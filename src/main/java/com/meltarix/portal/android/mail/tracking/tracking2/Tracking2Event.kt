/*
 * Defines a closed hierarchy of analytics event descriptors, each holding an application area, a
 * business event type, a content name, and an optional component path and page type. Screen-level
 * events are mostly singletons grouped by product area. Their bodies derive child expose and
 * user-action events through createExposeEvent and createUserActionEvent. These pass the screen
 * itself as the owning event, and the child inherits the screen's area and content name unless
 * told otherwise. toEventData flattens any event into an EventData record, filling in a default
 * page type and, for child events, the owning screen's content name. Child events are built once,
 * when their owning object is first initialized.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea.CLOUD
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea.EDITORIAL
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea.MAIL
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea.PREMIUM
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea.SETTING
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea.SETTINGS
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType.EXPOSE
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType.SCREEN_VIEW
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType.USER_ACTION
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType

/**
 * Events in the context of the tracking2 toolkit.
 *
 * When creating a Tracking2Event, please:
 * - use singletons / data objects whenever possible
 * - (if it fits) place the events in parent / sealed classes
 */
sealed class Tracking2Event(
    internal val applicationArea: ApplicationArea,
    internal val businessEventType: BusinessEventType,
    open val contentName: String,
    internal val componentPath: String? = null,
    internal val pageType: PageType? = null,
) {
    /**
     * Creates an [ExposeEvent] for the given component path that belongs to this [Tracking2Event].
     */
    internal fun createExposeEvent(
        componentPath: String,
        contentName: String? = null,
        pageType: PageType? = null,
    ): ExposeEvent {
        // The new event inherits this event's area, and also its content name unless one is
        // passed. This event goes in as the owner, which toEventData later reads back as
        // belongsToScreenView. For example, MailList.ExposeMailItem keeps content name "maillist"
        // and receives component path "mailitem".
        val newExposeEvent =
            ExposeEvent(applicationArea, contentName ?: this.contentName, componentPath, this, pageType)
        // The check runs after the event is constructed. Calling this on an ExposeEvent therefore
        // still builds one, then throws IllegalArgumentException, with this event's toString in
        // the message.
        require(this !is ExposeEvent) { "This Tracking2Event is already an ExposeEvent: $this" }
        return newExposeEvent
    }

    /**
     * Creates a [UserActionEvent] that belongs to this [Tracking2Event].
     */
    internal fun createUserActionEvent(
        applicationArea: ApplicationArea? = null,
        contentName: String? = null,
        pageType: PageType? = null,
    ): UserActionEvent {
        // Both area and content name can be overridden, but the owner is always this event. For
        // example, Settings.Display.switchOfAccount gets area SETTING and name "accounts" while
        // still belonging to the "settings" screen.
        val newUserActionEvent =
            UserActionEvent(applicationArea ?: this.applicationArea, contentName ?: this.contentName, this, pageType)
        // Rejects chaining a user action from a user action in the same way: the event is built
        // first, then IllegalArgumentException is thrown.
        require(this !is UserActionEvent) { "This Tracking2Event is already an UserActionEvent: $this" }
        return newUserActionEvent
    }

    /**
     * Open so that Premium can replace the page type. Traced for MailDetail, this gives
     * SCREEN_VIEW, "maildetail", APPLICATION, MAIL, a null component path and a null
     * belongsToScreenView.
     */
    open fun toEventData(): EventData {
        // Only ExposeEvent and UserActionEvent carry an owner. belongsToScreenView is therefore
        // the owner's content name for them and null for every other subclass; MailDetail.TapStar,
        // for instance, reports "maildetail". A missing pageType falls back to APPLICATION.
        return EventData(
            businessEventType = businessEventType,
            contentName = contentName,
            pageType = pageType ?: PageType.APPLICATION,
            applicationArea = applicationArea,
            componentPath = componentPath,
            belongsToScreenView =
                when (this) {
                    is ExposeEvent -> belongsToScreenView.contentName
                    is UserActionEvent -> belongsToScreenView.contentName
                    else -> null
                },
        )
    }

    /**
     * This override is not final, so the data objects and data classes below generate their own
     * toString. This version only applies to subclasses that declare none.
     */
    override fun toString(): String {
        return contentName
    }

    // region Mail
    sealed class Mail(contentName: String) : Tracking2Event(MAIL, SCREEN_VIEW, contentName) {
        /**
         * Mail screens are fixed to MAIL and SCREEN_VIEW with no component path or page type, so
         * they report APPLICATION. TapFolderLimitReached takes no arguments and keeps MAIL and
         * "folder-settings".
         */
        data object FolderManagement : Mail("folder-settings") {
            val ExposeFolderLimitReached = createExposeEvent("folderlimit-reached-layer")
            val TapFolderLimitReached = createUserActionEvent()
        }

        /**
         * Every dialog event here passes LAYER, so toEventData reports LAYER instead of
         * APPLICATION. The user actions receive identical constructor arguments, so nothing passed
         * in tells them apart.
         */
        data object Compose : Mail("mail-compose") {
            val ExposeMailQuotaLimitReachedDialog =
                createExposeEvent("mail-compose.mail-quota-layer", pageType = PageType.LAYER)
            val TaOkMailQuotaLimitReached = createUserActionEvent(pageType = PageType.LAYER)
            val TapUpgradeMailQuotaLimitReached = createUserActionEvent(pageType = PageType.LAYER)
            val dismissMailQuotaLimitReached = createUserActionEvent(pageType = PageType.LAYER)
            val ExposeMailAttachmentSizeLimitReachedDialog =
                createExposeEvent("mail-compose.attachment-to-large-layer", pageType = PageType.LAYER)
            val TapOkMailAttachmentSizeLimitReached = createUserActionEvent(pageType = PageType.LAYER)
            val TapUpgradeMailAttachmentSizeLimitReached = createUserActionEvent(pageType = PageType.LAYER)
            val dismissMailAttachmentSizeLimitReached = createUserActionEvent(pageType = PageType.LAYER)
        }

        /**
         * Declares no child events, so it only ever acts as a screen view.
         */
        data object AttachmentViewer : Mail("attachment-viewer")

        /**
         * The content name contains a dot, while the expose event's component path is a separate
         * "orderlist.groupedorders" string.
         */
        data object GroupedOrdersMailList : Mail("orders.order-maillist") {
            val Expose = createExposeEvent("orderlist.groupedorders")
        }

        /**
         * All six user actions inherit MAIL, "help-feedback" and no page type, so each reports
         * APPLICATION.
         */
        data object HelpAndFeedback : Mail("help-feedback") {
            val TabHelpChat = createUserActionEvent()
            val TabHotlineCall = createUserActionEvent()
            val TabFaqLink = createUserActionEvent()
            val TabShowMoreQuestions = createUserActionEvent()
            val TabReportTechnicalIssue = createUserActionEvent()
            val TabNavigationCloseIcon = createUserActionEvent()
        }

        data object LockScreen : Mail("lockscreen")

        /**
         * Most children here are user actions sharing the "maildetail" owner. CarrierLogoExpose
         * uses a component path outside the "maildetail" prefix, but its owner is still this
         * screen.
         */
        data object MailDetail : Mail("maildetail") {
            val Expose = createExposeEvent("maildetail")
            val SwipeToDifferentMail = createUserActionEvent()
            val ClickLink = createUserActionEvent()
            val Scroll = createUserActionEvent()
            val TapDelete = createUserActionEvent()
            val TapStar = createUserActionEvent()
            val TapReply = createUserActionEvent()
            val TapReplyFab = createUserActionEvent()
            val TapReplyAllFab = createUserActionEvent()
            val TapReplyAll = createUserActionEvent()
            val TapForward = createUserActionEvent()
            val TapMarkAsUnread = createUserActionEvent()
            val TapMoveToFolder = createUserActionEvent()
            val TapMarkAsSpam = createUserActionEvent()
            val TapPrint = createUserActionEvent()
            val TapResend = createUserActionEvent()
            val TapMarkAsNoSpam = createUserActionEvent()
            val TapBackToMailList = createUserActionEvent()
            val TapMenuUnsubscribe = createUserActionEvent()
            val TapMoreOptions = createUserActionEvent()
            val TapReportSpamInNewsletterDialog = createUserActionEvent()
            val TapUnsubscribeInNewsletterDialog = createUserActionEvent()
            val TapRfcHeadersClose = createUserActionEvent()
            val TapMessageDetailsVisibilityToggle = createUserActionEvent()
            val TapShowExternalContent = createUserActionEvent()
            val TapRfcHeaderOpen = createUserActionEvent()
            val TapAttachmentClip = createUserActionEvent()
            val TapOpenFolder = createUserActionEvent()
            val TapSmartHeader = createUserActionEvent()
            val TapNewsletterUnsubscribe = createUserActionEvent()
            val TapNotificationManagement = createUserActionEvent()
            val TapUnsupportedCarrierLink = createUserActionEvent()
            val TapShippingDetails = createUserActionEvent()
            val TapCarrierLinkMailDetail = createUserActionEvent()
            val CarrierLogoExpose = createExposeEvent("smartservice-orders.shipment.carrier-logo")
        }

        /**
         * Names such as TapMailItem and TapOneInboxTabItem also exist on MailList. Their owners
         * differ, so belongsToScreenView distinguishes them: "orders" here versus "maillist"
         * there.
         */
        data object OrdersList : Mail("orders") {
            val Expose = createExposeEvent("smartservice.category")
            val CarrierLogoExpose = createExposeEvent("orderlist.groupedorders.carrier-logo")
            val TapCarrierLinkMailList = createUserActionEvent()
            val TapMailItem = createUserActionEvent()
            val OneInboxDialogActionEvent = createUserActionEvent()
            val TapOneInboxTabItem = createUserActionEvent()
        }

        /**
         * The UCL, ad-free and profile-avatar events all belong to "maillist". ExposeMailItem
         * reports content name "maillist", not a per-item name.
         */
        data object MailList : Mail("maillist") {
            val Expose = createExposeEvent("maillist")
            val ExposeMailItem = createExposeEvent("mailitem")
            val ExposeAdFreeBottomSheet = createExposeEvent("maillist.bottom-sheet.adfree-layer")
            val TapAdFreeBottomSheetUpgrade = createUserActionEvent()
            val TapAdFreeBottomSheetCancel = createUserActionEvent()
            val AdFreeBottomSheetDismiss = createUserActionEvent()
            val TapMailItem = createUserActionEvent()
            val OneInboxDialogActionEvent = createUserActionEvent()
            val TapOneInboxTabItem = createUserActionEvent()
            val UclExpose = createExposeEvent("ucl")
            val UclUserAction = createUserActionEvent()
            val ProfileAvatarPictureExpose = createExposeEvent("maillist.profile-picture")
            val ProfileAvatarBadgeExpose = createExposeEvent("maillist.profile.alerts-icon")
            val ProfileAvatarTapUserAction = createUserActionEvent()
        }

        /**
         * The AI search expose and tap both inherit MAIL and "search".
         */
        data object SearchMailList : Mail("search") {
            val AiSearchIconExpose = createExposeEvent("search-toolbar.ai-search-icon")
            val AiSearchIconTap = createUserActionEvent()
        }
    }

    // region Cloud
    sealed class Cloud(contentName: String) : Tracking2Event(CLOUD, SCREEN_VIEW, contentName) {
        /**
         * Area and type are fixed to CLOUD and SCREEN_VIEW, so Folder reports "cloud.folder" with
         * page type APPLICATION.
         */
        data object Folder : Cloud("cloud.folder")
    }

    // region Editorial
    sealed class Editorial(
        applicationArea: ApplicationArea,
        businessEventType: BusinessEventType,
        contentName: String,
        pageType: PageType? = null,
    ) : Tracking2Event(applicationArea, businessEventType, contentName, pageType = pageType) {
        /**
         * Unlike Mail, each Editorial object passes its own area, type and optional page type.
         * News passes no page type, so it reports APPLICATION.
         */
        data object News : Editorial(EDITORIAL, SCREEN_VIEW, "news")
    }

    // region NavDrawer
    sealed class NavDrawer(
        applicationArea: ApplicationArea,
        businessEventType: BusinessEventType,
        contentName: String,
        pageType: PageType? = null,
    ) : Tracking2Event(applicationArea, businessEventType, contentName, pageType = pageType) {
        /**
         * The drawer sits under NavDrawer but declares MAIL as its area, and every child inherits
         * MAIL and "navdrawer".
         */
        data object MailDrawer : NavDrawer(MAIL, SCREEN_VIEW, "navdrawer") {
            val RedDotAccount = createExposeEvent("navdrawer.profile.alerts")
            val RedDotInAccountList = createExposeEvent("navdrawer.accounts")
            val OnRedDotAccountTap = createUserActionEvent()
            val UpsellingTap = createUserActionEvent()
            val ShowUpselling = createExposeEvent("navdrawer.upgrade-mail-button")
        }
    }

    // region Premium
    sealed class Premium(
        contentName: String,
        businessEventType: BusinessEventType,
    ) : Tracking2Event(PREMIUM, businessEventType, contentName) {
        /**
         * Each Premium class overrides contentName and passes the same value up, so the base field
         * and the override hold one string. Generated equality depends only on contentName and
         * class. SingleLandingPage("x") equals another SingleLandingPage("x") but not
         * MultiLandingPage("x").
         */
        data class SingleLandingPage(override val contentName: String) : Premium(contentName, SCREEN_VIEW)
        /**
         * Typed EXPOSE but built directly rather than through createExposeEvent. It therefore has
         * no owner, and belongsToScreenView and componentPath stay null.
         */
        data class SingleLandingPageExpose(override val contentName: String) : Premium(contentName, EXPOSE)

        data class MultiLandingPage(override val contentName: String) : Premium(contentName, SCREEN_VIEW)
        data class MultiLandingPageExpose(override val contentName: String) : Premium(contentName, EXPOSE)
        data class MultiLandingPageSwipe(override val contentName: String) : Premium(contentName, USER_ACTION)
        data class MultiLandingPagePurchaseClick(override val contentName: String) : Premium(contentName, USER_ACTION)

        data class OnePager(override val contentName: String) : Premium(contentName, SCREEN_VIEW)

        data class OnePagerExpose(override val contentName: String) : Premium(contentName, EXPOSE)

        data class OnePagerPurchaseClick(override val contentName: String) : Premium(contentName, USER_ACTION)

        data class TabClickOnePager(override val contentName: String) : Premium(contentName, USER_ACTION)

        /**
         * Purchase results use TECHNICAL_EVENT, but they still pass through the LANDING override
         * below.
         */
        data class IapSuccess(override val contentName: String) :
            Premium(contentName, BusinessEventType.TECHNICAL_EVENT)

        data class IapFail(override val contentName: String) :
            Premium(contentName, BusinessEventType.TECHNICAL_EVENT)

        /**
         * Being final, no Premium subclass can change it. Every Premium event, IapFail included,
         * reports LANDING whatever pageType the base computed.
         */
        final override fun toEventData(): EventData =
            super.toEventData().copy(
                pageType = PageType.LANDING,
            )
    }

    /**
     * Callers choose area, type and page type per object, as in Editorial.
     */
    sealed class Settings(
        applicationArea: ApplicationArea,
        businessEventType: BusinessEventType,
        contentName: String,
        pageType: PageType? = null,
    ) : Tracking2Event(applicationArea, businessEventType, contentName, pageType = pageType) {
        /**
         * The screen uses SETTINGS, while switchOfAccount switches to the separate SETTING area
         * and the name "accounts".
         */
        data object Display : Settings(SETTINGS, SCREEN_VIEW, "settings") {
            val switchOfAccount = createUserActionEvent(SETTING, "accounts")
        }
    }

    /**
     * Alert screens are fixed to MAIL and SCREEN_VIEW.
     */
    sealed class AlertCenterEvent(alertCenterContentName: String) :
        Tracking2Event(MAIL, SCREEN_VIEW, alertCenterContentName) {
        /**
         * Exposes keep MAIL, but every user action passes SETTINGS, so the reported area differs
         * from the owning screen's. Content name stays "alerts".
         */
        data object AlertsDisplay : AlertCenterEvent("alerts") {
            val AlertListExposeOrUpdate = createExposeEvent("alerts.alertlist")
            val alertTap = createUserActionEvent(SETTINGS)
            val alertButtonTap = createUserActionEvent(SETTINGS)
            val alertSwipeToArchive = createUserActionEvent(SETTINGS)
            val alertClickArchive = createUserActionEvent(SETTINGS)
        }

        /**
         * Both displays declare alertButtonTap; belongsToScreenView tells them apart as "alerts"
         * versus "archive".
         */
        data object ArchiveDisplay : AlertCenterEvent("archive") {
            val ArchiveListExposeOrUpdate = createExposeEvent("archive.alertlist")
            val alertBackToAlertList = createUserActionEvent(SETTINGS)
            val alertButtonTap = createUserActionEvent(SETTINGS)
        }
    }

    /**
     * Callers choose area, type and page type per object, as in Settings.
     */
    sealed class AccountSettings(
        applicationArea: ApplicationArea,
        businessEventType: BusinessEventType,
        contentName: String,
        pageType: PageType? = null,
    ) : Tracking2Event(applicationArea, businessEventType, contentName, pageType = pageType) {
        /**
         * Children default to MAIL and "settings-account", and two of them override the content
         * name.
         */
        data object AccountSetting : AccountSettings(MAIL, SCREEN_VIEW, "settings-account") {
            val mailQuotaExposeEvent = createExposeEvent("quota-mail")
            val alertIconExposeEvent = createExposeEvent("accountnotification.alerticon")
            val upgradeButtonTap = createUserActionEvent()
            val accountNotificationTap = createUserActionEvent()
            val profileAvatarExposeEvent = createExposeEvent("account.profile.image")
            /**
             * The content name becomes "account", but the owner is unchanged, so
             * belongsToScreenView still reports "settings-account".
             */
            val profileAvatarBottomSheetExposeEvent =
                createExposeEvent("settings-account.profile.image.options", contentName = "account")
            val profileAvatarTap = createUserActionEvent()
            val profileAvatarBottomSheetCameraTap = createUserActionEvent()
            val profileAvatarBottomSheetGalleryTap = createUserActionEvent()
            val profileAvatarBottomSheetDeleteTap = createUserActionEvent()
            /**
             * The name "settings-notifications" replaces the screen's name for this tap only,
             * while the owner stays the account settings screen.
             */
            val mailCategoryNotificationToggleTap =
                createUserActionEvent(contentName = "settings-notifications")
        }
    }

    /**
     * Callers choose area, type and page type per object.
     */
    sealed class WelcomeTour(
        applicationArea: ApplicationArea,
        businessEventType: BusinessEventType,
        contentName: String,
        pageType: PageType? = null,
    ) : Tracking2Event(applicationArea, businessEventType, contentName, pageType = pageType) {
        /**
         * Passes area SETUP and page type SETUP, so toEventData never falls back to APPLICATION.
         * Equality depends on contentName alone.
         */
        data class PageScreenView(override val contentName: String) :
            WelcomeTour(ApplicationArea.SETUP, SCREEN_VIEW, contentName, PageType.SETUP)
    }
// endregion
}
