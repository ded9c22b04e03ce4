/*
 * Defines immutable tracking descriptors and a catalog of shared preset instances in the companion
 * object. Each descriptor pairs a required analytics key with an optional path-like trop value and
 * an optional structured Tracking2Event. Callers pick a preset and read its values through the
 * getters; the class itself sends nothing. Presets are created once, when the companion
 * initializes, and every caller gets the same objects. Only PI_FILE_LIST carries a Tracking2Event,
 * so getTracking2EventData returns null for every other preset defined here.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * As a data class, equals and hashCode compare all three constructor properties, including the
 * private tracking2Event. The overridden toString prints only the first two, so two sections can
 * print the same text and still be unequal. brainPixelValue is the only required argument.
 * TrackerSection("x") therefore has neither a trop value nor a structured event.
 */
data class TrackerSection(
    val brainPixelValue: String,
    val tropValue: String? = null,
    private val tracking2Event: Tracking2Event? = null
) : HostTrackerSection {

    /**
     * Returns the same value as the brainPixelValue property. It is never null, because the
     * constructor only accepts a non-null String.
     */
    fun getBrainPixelSection(): String {
        return brainPixelValue
    }

    /**
     * Returns tropValue, which is null for every preset built with a single argument, so callers
     * must handle null. For example, APP_LOCK yields null, while APP_TO_FOREGROUND yields the
     * shared folder-list path.
     */
    fun getTropPixelSection(): String? {
        return tropValue
    }

    /**
     * Calls toEventData() on each invocation and caches nothing here. The safe call makes the
     * result null whenever the section was built without a Tracking2Event.
     */
    override fun getTracking2EventData(): EventData? {
        return tracking2Event?.toEventData()
    }

    /**
     * Wraps both values in single quotes inside braces. String interpolation renders a missing
     * trop value as the text null, so APP_LOCK prints {'event.lockapp', 'null'}. Unlike the
     * generated data-class string, tracking2Event is left out entirely.
     */
    override fun toString(): String {
        return "{'$brainPixelValue', '$tropValue'}"
    }

    companion object {
        /**
         * Shared trop value for eight presets: APP_TO_FOREGROUND, ITEM_SELECT_ALL, GALLERY_TOGGLE
         * and the five sorting presets. Editing this string changes all eight at once.
         */
        private const val ANDROID_STORAGE_PI_FOLDERLIST = "android/storage/pi/folderlist"

        /**
         * These public strings match the last segment of the brain values of PI_SHARE_SHARED_BY_ME
         * and PI_SHARE_SHARED_WITH_ME. Those presets are not built from these constants, though,
         * so changing one side leaves the other unchanged.
         */
        const val UIVARIANT_SHARED_BY_ME = "sharedbyme"
        const val UIVARIANT_SHARED_WITH_ME = "sharedwithme"

        /**
         * APP_TO_FOREGROUND and PI_APP_STATE_FOREGROUND further down are separate presets, with
         * different brain values and different trop values.
         */
        @JvmField
        val APP_TO_FOREGROUND = TrackerSection("event.app.to_foreground", ANDROID_STORAGE_PI_FOLDERLIST)
        val APP_LOCK = TrackerSection("event.lockapp")

        /**
         * CREATE_NEW_FOLDER and UPLOAD_NEW_MANUAL_FOLDER differ in two ways: the .success suffix
         * on the brain value, and the folder_new trop value, which only this preset carries.
         */
        val CREATE_NEW_FOLDER = TrackerSection("event.upload.new_manual_folder.success", "android/storage/pi/folder_new")
        @JvmField
        val UPLOAD_NEW_MANUAL_FOLDER = TrackerSection("event.upload.new_manual_folder")
        val UPLOAD_NEW_MANUAL_DOCUMENT = TrackerSection("event.upload.new_manual_document")
        val UPLOAD_MEW_MANUAL_CAMERA = TrackerSection("event.upload.new_manual_camera")
        /**
         * The camera presets share the prefix event.upload.new_manual_camera. They are told apart
         * only by suffix: none, .proceed, .permission_denied or .abort.
         */
        val UPLOAD_NEW_MANUAL_CAMERA_PROCEED = TrackerSection("event.upload.new_manual_camera.proceed")
        val UPLOAD_NEW_MANUAL_CAMERA_PERMISSION_DENIED = TrackerSection("event.upload.new_manual_camera.permission_denied")
        val UPLOAD_NEW_MANUAL_CAMERA_ABORT = TrackerSection("event.upload.new_manual_camera.abort")
        val UPLOAD_RETRY_WHEN_FAILED_FOR_STORAGE = TrackerSection("event.cloud.upload.retry")
        val SHARE_UPLOAD_NEW_MANUAL_DOCUMENT = TrackerSection("event.share.upload.new_manual_document")
        /**
         * Besides CREATE_NEW_FOLDER, this is the only preset in the upload group with a trop
         * value, here the upload path.
         */
        val UPLOAD_SUCCESSFUL = TrackerSection("event.upload.manual.success", "android/storage/pi/upload")

        val ITEM_DOWNLOAD = TrackerSection("event.item.download")
        /**
         * ITEM_SELECT_ALL is the only item preset with a trop value. The download, share, copy,
         * move, rename and delete presets return null from getTropPixelSection.
         */
        @JvmField
        val ITEM_SELECT_ALL = TrackerSection("event.item.select_all", ANDROID_STORAGE_PI_FOLDERLIST)
        val ITEM_SHARE_FILE = TrackerSection("event.item.share.file")
        val ITEM_SHARE_LINK = TrackerSection("event.item.share.link")
        val ITEM_EXPORT_PREVIEW = TrackerSection("event.item.share_preview")
        @JvmField
        val ITEM_COPY = TrackerSection("event.item.copy")
        @JvmField
        val ITEM_MOVE = TrackerSection("event.item.move")
        @JvmField
        val ITEM_RENAME = TrackerSection("event.item.rename")
        @JvmField
        val ITEM_DELETE = TrackerSection("event.item.delete")


        /**
         * Each sorting option has its own preset, and all five share the folder-list trop value. A
         * consumer can therefore tell them apart only by the brain value.
         */
        val SORTING_BY_NAME = TrackerSection("event.sorting.order_by_name", ANDROID_STORAGE_PI_FOLDERLIST)
        val SORTING_BY_MODIFICATION_DATE = TrackerSection("event.sorting.order_by_modification_date", ANDROID_STORAGE_PI_FOLDERLIST)
        val SORTING_BY_SIZE = TrackerSection("event.sorting.order_by_size", ANDROID_STORAGE_PI_FOLDERLIST)
        val SORTING_BY_CREATION_DATE = TrackerSection("event.sorting.order_by_creation_date", ANDROID_STORAGE_PI_FOLDERLIST)
        val SORTING_BY_TYPE = TrackerSection("event.sorting.order_by_type", ANDROID_STORAGE_PI_FOLDERLIST)

        val INITIAL_UPLOAD_PHOTOS = TrackerSection("event.initialPhotos")
        val INITIAL_UPLOAD_VIDEOS = TrackerSection("event.initialVideos")
        @JvmField
        val INITIAL_UPLOAD_TIME = TrackerSection("event.initialPhotoUpload.took")
        val UPLOAD_IMAGE_AUTO = TrackerSection("event.upload.auto_image")
        val UPLOAD_VIDEO_AUTO = TrackerSection("event.upload.auto_video")
        /**
         * AUTO_UPLOAD_ENABLED and the following AUTO_UPLOAD_ENABLE are distinct presets whose
         * brain values differ by one suffix, enabled versus enable. Equality treats them as
         * unrelated.
         */
        @JvmField
        val AUTO_UPLOAD_ENABLED = TrackerSection("event.autoupload.enabled")
        @JvmField
        val AUTO_UPLOAD_ENABLE = TrackerSection("event.autoupload.enable")
        @JvmField
        val AUTO_UPLOAD_DIALOG_CLICK = TrackerSection("click.cloud.autoupload.cloudicon.enable")
        @JvmField
        val AUTO_UPLOAD_DIALOG_CLICK_ACTIVATE = TrackerSection("click.cloud.autoupload.dialog.activatenow")
        @JvmField
        val AUTO_UPLOAD_DISABLED = TrackerSection("event.autoupload.disabled")
        val AUTO_UPLOAD_MISSING_PERMISSION = TrackerSection("event.autoupload.missing_permission")
        @JvmField
        val AUTO_UPLOAD_DISABLED_QUOTA = TrackerSection("event.autoupload.disabled_quota")
        @JvmField
        val AUTO_UPLOAD_ADVERTISING_VIEW = TrackerSection("event.autouploadnotification.view")
        @JvmField
        val AUTO_UPLOAD_ADVERTISING_DISMISS = TrackerSection("event.autouploadnotification.dismiss")
        @JvmField
        val AUTO_UPLOAD_ADVERTISING_ACTION = TrackerSection("event.autouploadnotification.action")
        /**
         * Of the three initial-auto-upload notification presets, the view uses the event prefix,
         * while both the click and the dismiss use the click prefix.
         */
        @JvmField
        val INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_SHOW = TrackerSection("event.cloud.notification.initialAutoUploadCompleted.view")
        @JvmField
        val INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK = TrackerSection("click.cloud.notification.initialAutoUploadCompleted")
        @JvmField
        val INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_DISMISS = TrackerSection("click.cloud.notification.initialAutoUploadCompleted.dismiss")
        @JvmField
        val GALLERY_TOGGLE = TrackerSection("event.gallery.toggle", ANDROID_STORAGE_PI_FOLDERLIST)
        val GALLERY_LONG_PRESS = TrackerSection("event.gallery.longpress")


        /**
         * SETTINGS_OPEN carries the settings trop path, while PI_SETTINGS further down carries
         * none. The two are not equal and not interchangeable.
         */
        val SETTINGS_OPEN = TrackerSection("event.settings.open", "android/storage/pi/settings")


        /**
         * Only the trash and transfers drawer presets carry trop values. Root, autoupload,
         * space-left and upselling return null from getTropPixelSection.
         */
        val DRAWER_ROOT_CLICK = TrackerSection("event.drawer.root")
        val DRAWER_TRASH_CLICK = TrackerSection("event.drawer.trash", "android/storage/pi/trash")
        val DRAWER_TRANSFERS_CLICK = TrackerSection("event.drawer.updownloads", "android/storage/pi/upload_status")
        val DRAWER_AUTOUPLOAD_CLICK = TrackerSection("click.cloud.drawer.autoupload")
        val DRAWER_SPACE_LEFT_CLICK = TrackerSection("event.drawer.spaceleft")
        val DRAWER_START_UPSELLING = TrackerSection("event.upselling.cloud.drawer.click")


        val INAPP_REVIEW_MIGHT_HAVE_HAPPENED = TrackerSection("event.inapp.review.maybe")


        /**
         * Opening a folder carries the filedetail trop path, but opening a file carries none.
         * ACTION_MANUAL_REFRESH below has its own folderrefresh path.
         */
        val ACTION_FOLDER_OPEN = TrackerSection("event.file.folder.open", "android/storage/pi/filedetail")
        val ACTION_FILE_OPEN = TrackerSection("event.file.open")
        @JvmField
        val ACTION_ACCOUNT_ADD = TrackerSection("event.action.account.add")
        @JvmField
        val ACTION_ACCOUNT_DELETE = TrackerSection("event.action.account.delete")
        val ACTION_MANUAL_REFRESH = TrackerSection("event.file.manual.refresh", "android/storage/pi/folderrefresh")
        @JvmField
        val ACTION_META_DATA_OPEN = TrackerSection("event.action.meta.data.open")
        val ACTION_ACCOUNT_SWITCH = TrackerSection("event.action.account.switch")
        val ACTION_STATIC_UPSELLING = TrackerSection("event.upselling.static")
        val EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL = TrackerSection("event.upselling.cloud.account.information.view")
        @JvmField
        val ACTION_NOTIFICATION_UPSELLING = TrackerSection("event.upselling.notification")
        val ACTION_NOTIFICATION_SHARE_UPDATE_SHOW = TrackerSection("click.cloud.notification.share.update.show")
        @JvmField
        val ACTION_NOTIFICATION_SHARE_UPDATE_OPEN = TrackerSection("click.cloud.notification.share.update.open")
        @JvmField
        val ACTION_NOTIFICATION_PERMISSION_GRANTED = TrackerSection("event.cloud.notification.permission.granted")
        @JvmField
        val ACTION_NOTIFICATION_PERMISSION_DENIED = TrackerSection("event.cloud.notification.permission.denied")
        val ACTION_QUEUE_UPSELLING = TrackerSection("event.upselling.queue")
        @JvmField
        val ACTION_INSTALL_REFERRER_LINK = TrackerSection("event.install.referrer.link")
        @JvmField
        val ACTION_USER_LOGIN_FROM_REFERRER = TrackerSection("event.install.referrer.link.login")

        val ERROR_JOB_SCHEDULER_FAILED = TrackerSection("event.error.job_scheduler_failed")

        /**
         * The small teaser has view, action and dismiss presets, while the big teaser has only
         * action and dismiss in this group.
         */
        val PCL_SMALL_DISPLAYED = TrackerSection("event.smallteaser.view")
        val PCL_SMALL_CONFIG_CLICK = TrackerSection("event.smallteaser.action")
        val PCL_SMALL_CLOSE = TrackerSection("event.smallteaser.dismiss")
        val PCL_BIG_CONFIG_CLICK = TrackerSection("event.bigteaser.action")
        val PCL_BIG_CLOSE = TrackerSection("event.bigteaser.dismiss")

        /**
         * The share presets separate the first click from the completed step by suffix. Delete
         * uses start.clicked then end, pin does the same, and properties uses start.clicked then
         * save.
         */
        @JvmField
        val SHARE_EDIT_SHARE_CLICKED = TrackerSection("event.share.properties.start.clicked")
        @JvmField
        val SHARE_DELETE_CLICKED = TrackerSection("event.share.delete.start.clicked")
        @JvmField
        val SHARE_DELETE_CONFIRMATION_CONFIRMED = TrackerSection("event.share.delete.end")
        val SHARE_SAVE = TrackerSection("event.share.properties.save")
        @JvmField
        val SHARE_READABLE_SHARE = TrackerSection("event.share.rights.read.view")
        @JvmField
        val SHARE_WRITEABLE_SHARE = TrackerSection("event.share.rights.write.view")
        val SHARE_EXPIRATION_SETTINGS_SHOWN = TrackerSection("event.share.lifetime.view")
        @JvmField
        val SHARE_EXPIRATION_SETTINGS_CHANGED = TrackerSection("event.share.lifetime.change")
        @JvmField
        val SHARE_PIN_CLICKED = TrackerSection("event.share.pin.start.clicked")
        val SHARE_PIN_CHANGED = TrackerSection("event.share.pin.end")
        @JvmField
        val SHARE_LINK_CLICKED = TrackerSection("event.share.link.sharing.clicked")
        @JvmField
        val CREATE_SHARE_CLICKED = TrackerSection("event.share.new.start.quick.clicked")

        val CHROMECAST_ENABLED = TrackerSection("event.chromecast.enabled")

        val SEARCH_ACTIVITY_RESULTS_EVENT = TrackerSection("event.cloud.searchresults")

        val HELP_AND_FEEDBACK_FAQ_OPEN = TrackerSection("event.cloud.settings.helpandfeedback.faq.open")
        val HELP_AND_FEEDBACK_MORE_FAQ_OPEN = TrackerSection("event.cloud.settings.helpandfeedback.furtherfaqs.open")
        val HELP_AND_FEEDBACK_USERVOICE_OPEN = TrackerSection("event.cloud.settings.helpandfeedback.uservoice.open")
        val HELP_AND_FEEDBACK_CHATBOT_CLICKED = TrackerSection("click.cloud.settings.helpandfeedback.chatbot")
        val HELP_AND_FEEDBACK_FEEDBACK_MAIL_OPEN = TrackerSection("event.cloud.settings.helpandfeedback.feedbackmailbody.open")

        val UPSELLING_QUEUE = TrackerSection("event.upselling.queue.view")
        @JvmField
        val UPSELLING_NOTIFICATION = TrackerSection("event.upselling.notification.view")

        val ONBOARDING_SHOWN = TrackerSection("event.onboarding.start")

        @JvmField
        val EVENT_IMPORT_NON_SUPPORTED_FILE = TrackerSection("event.import.nonsupported.file")
        @JvmField
        val EVENT_IMPORT_TEXT = TrackerSection("event.cloud.systemsharinglist.import.text")

        val SPOTLIGHT_DIALOG_RESPONSE = TrackerSection("event.cloud.spotlight.response")
        val SPOTLIGHT_DIALOG_C2A = TrackerSection("click.cloud.spotlight.dialog.c2a")

        /**
         * None of the timeline presets carry a trop value. Clicks use the click prefix, and only
         * the search hint view uses event.
         */
        val TIMELINE_FAST_SCROLL_USED = TrackerSection("click.cloud.timeline.fastscroll")
        val TIMELINE_SCROLL_USED = TrackerSection("click.cloud.timeline.scroll")
        val TIMELINE_SEARCH_HINT_SHOWN = TrackerSection("event.cloud.search.hint.view")
        val TIMELINE_SEARCH_OPENED = TrackerSection("click.cloud.timeline.search.start")
        val TIMELINE_SEARCH_HITS_CLICKED = TrackerSection("click.cloud.timeline.search.hits")
        val TIMELINE_FILTER_START_CLICKED = TrackerSection("click.cloud.timeline.filter.start")
        val TIMELINE_FILTER_END_CLICKED = TrackerSection("click.cloud.timeline.filter.end")
        val TIMELINE_FILTER_FROM_CLICKED = TrackerSection("click.cloud.timeline.filter.time.from")
        val TIMELINE_FILTER_TO_CLICKED = TrackerSection("click.cloud.timeline.filter.time.to")
        val TIMELINE_FILTER_PHOTO_CLICKED = TrackerSection("click.cloud.timeline.filter.type.photo")
        val TIMELINE_FILTER_VIDEO_CLICKED = TrackerSection("click.cloud.timeline.filter.type.video")

        // photos
        val ACTION_GALLERY_VIEW_OPEN_FROM_TIMELINE = TrackerSection("click.gallery.view.open.fromtimeline", "android/storage/pi/fotodetail")
        /**
         * This preset and ACTION_DOCUMENT_VIEW_OPEN_FROM_RESOURCES below share the same brain
         * value, but only this one has the fotodetail trop value. getBrainPixelSection therefore
         * cannot tell them apart, while equals can. For the documents preset, getTropPixelSection
         * returns null.
         */
        val ACTION_GALLERY_VIEW_OPEN_FROM_RESOURCES = TrackerSection("click.gallery.view.open.fromresources", "android/storage/pi/fotodetail")

        // documents
        val ACTION_DOCUMENT_VIEW_OPEN_FROM_RESOURCES = TrackerSection("click.gallery.view.open.fromresources")

        /**
         * Paired with PI_NON_BROWSABLE_EXTERNAL_SHARE further down, which shares its
         * nonbrowsable_externalshare segment but uses the pi prefix.
         */
        val ACTION_NON_BROWSABLE_EXTERNAL_SHARE_FOR_QR_UPLOAD = TrackerSection("event.cloud.nonbrowsable_externalshare.qrupload")

        @JvmField
        val AUTO_UPLOAD_SURVEY_CLICKED = TrackerSection("click.cloud.settings.autoupload.survey")
        @JvmField
        val AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN = TrackerSection("event.cloud.backup_permission_revoked.dialog")
        @JvmField
        val AUTO_UPLOAD_SETTINGS_TO_TIMELINE_CLICKED = TrackerSection("click.cloud.settings.autoupload.toPhotosAndVideos")
        val ACCOUNT_DELETION_CLICKED = TrackerSection("event.cloud.accountsettings.account.delete")

        val DOCUMENTS_PROVIDER_SELECT_DOCUMENT = TrackerSection("event.cloud.documentsprovider.select_document")
        val DOCUMENTS_PROVIDER_DOCUMENT_OPEN = TrackerSection("event.cloud.documentsprovider.document_open")
        val DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR = TrackerSection("event.cloud.documentsprovider.document_open_error")
        val DOCUMENTS_PROVIDER_THUMBNAIL_OPEN_ERROR = TrackerSection("event.cloud.documentsprovider.thumbnail_open_error")

        /**
         * The IAP presets use three prefixes: pi for the landing page view, click for user taps,
         * and event for API outcomes such as success, cancellation and error.
         */
        val IAP_LANDINGPAGE_VIEW = TrackerSection("pi.cloud.iap.landingpage.view")
        val IAP_LANDINGPAGE_BACK = TrackerSection("click.cloud.iap.landingpage.back")
        val IAP_API_SUCCESS = TrackerSection("event.cloud.iap.api.success")
        val IAP_API_PURCHASE = TrackerSection("click.cloud.iap.landingpage.purchase")
        val IAP_USER_CANCELLED = TrackerSection("event.cloud.iap.api.user_cancelled")
        val IAP_API_ERROR = TrackerSection("event.cloud.iap.api.error")
        /**
         * These two presets use the mail prefix instead of cloud, unlike the other IAP presets
         * above.
         */
        val IAP_ONE_PAGER_TOGGLE_CLICK = TrackerSection("click.mail.upsell.landingpage.toggle")
        val IAP_ONE_PAGER_DISCOUNT_SHOWN = TrackerSection("event.mail.upsell.landingpage.teaser.view")

        /**
         * The pi presets from here on carry no trop value, with PI_APP_STATE_FOREGROUND as the one
         * exception. PI_FILE_LIST is the only one with a Tracking2Event.
         */
        @JvmField
        val PI_ABOUT = TrackerSection("pi.cloud.about")
        val PI_ACCOUNT_INFORMATION = TrackerSection("pi.cloud.account.information")
        /**
         * The only trop value in this file under android/storage/event; every other trop value
         * sits under android/storage/pi.
         */
        @JvmField
        val PI_APP_STATE_FOREGROUND = TrackerSection("pi.agof", "android/storage/event/stateforeground")
        @JvmField
        val PI_AUTO_UPLOAD_FOLDER_SELECTION = TrackerSection("pi.cloud.settings.autoupload.sourcelist")
        @JvmField
        val PI_AUTO_UPLOAD_SETTINGS = TrackerSection("pi.cloud.settings.autoupload")
        @JvmField
        val PI_DRAWER_OPEN = TrackerSection("pi.cloud.slidein.open")
        /**
         * The named argument skips tropValue, leaving it null, and sets tracking2Event to
         * Tracking2Event.Cloud.Folder. This is the only preset whose getTracking2EventData can
         * return a non-null result.
         */
        val PI_FILE_LIST = TrackerSection("pi.cloud.filelist", tracking2Event = Tracking2Event.Cloud.Folder)
        @JvmField
        val PI_LOGIN = TrackerSection("pi.cloud.login")
        val PI_MEDIA_DETAIL = TrackerSection("pi.cloud.media.detail")
        val PI_MEDIA_PREVIEW_FROM_TIMELINE = TrackerSection("pi.cloud.media.fromtimeline")
        val PI_MEDIA_PREVIEW_FROM_RESOURCES = TrackerSection("pi.cloud.media.fromresources")
        val PI_PCL_BIG = TrackerSection("pi.cloud.bigteaser")
        val PI_PHOTO_TIMELINE = TrackerSection("pi.cloud.phototimeline")
        val PI_SEARCH = TrackerSection("pi.cloud.search")
        @JvmField
        val PI_SETTINGS = TrackerSection("pi.cloud.settings.overview")
        val PI_SETTINGS_GENERAL = TrackerSection("pi.cloud.settings.general")
        @JvmField
        val PI_SHARE_SHARED_BY_ME = TrackerSection("pi.cloud.sharelist.sharedbyme")
        @JvmField
        val PI_SHARE_SHARED_WITH_ME = TrackerSection("pi.cloud.sharelist.sharedwithme")
        @JvmField
        val PI_SHARE_SETTINGS = TrackerSection("pi.cloud.share.properties")
        @JvmField
        val PI_TARGET_LIST = TrackerSection("pi.cloud.targetlist")
        val PI_TARGET_LIST_SYSTEM = TrackerSection("pi.cloud.systemsharinglist")
        val PI_TRANSFER_DOWNLOAD = TrackerSection("pi.cloud.transfer.download")
        val PI_TRANSFER_UPLOAD = TrackerSection("pi.cloud.transfer.upload")
        val PI_TRASH = TrackerSection("pi.cloud.trash")
        val PI_UNLOCK = TrackerSection("pi.cloud.unlock")
        val PI_SHARE_LINK = TrackerSection("pi.cloud.share.link")
        val PI_SHARE_FILE = TrackerSection("pi.cloud.share.file")
        val PI_HELP_AND_FEEDBACK = TrackerSection("pi.cloud.settings.helpandfeedback")
        val PI_EXTERNAL_SHARE = TrackerSection("pi.cloud.externalshare")
        val PI_NON_BROWSABLE_EXTERNAL_SHARE = TrackerSection("pi.cloud.nonbrowsable_externalshare")
        val PI_SPOTLIGHT_DIALOG = TrackerSection("pi.cloud.spotlight.dialog")
        val PI_TIMELINE_SEARCH_RESULTS_VIEW = TrackerSection("pi.cloud.timeline.search.result")

        /**
         * This preset and INFO_IAP_UPSELLING_FAILURE use the info prefix rather than event, click
         * or pi.
         */
        val MEDIA_LOCATION_PERMISSION_DIALOG_DISPLAYED = TrackerSection("info.access_media_location_permission.dialog")

        val INFO_IAP_UPSELLING_FAILURE = TrackerSection("info.cloud.iap.failure")

        /**
         * The file-guardian presets record the warning display and dialog view as events. Each
         * dialog button and each help link is recorded as a separate click preset.
         */
        @JvmField
        val MALWARE_INFECTED_FILE_SHOWN = TrackerSection("event.cloud.fileguardian.warning.displayed")
        val MALWARE_DIALOG_SHOWN = TrackerSection("event.cloud.fileguardian.warning.dialog.view")
        val MALWARE_DIALOG_REMOVE_ACTION_CLICK = TrackerSection("click.cloud.fileguardian.warning.dialog.remove")
        val MALWARE_DIALOG_OPEN_ACTION_CLICK = TrackerSection("click.cloud.fileguardian.warning.dialog.keep")
        val MALWARE_DIALOG_MORE_INFORMATION_URL_CLICK = TrackerSection("click.cloud.fileguardian.warning.dialog.help")
        @JvmField
        val MALWARE_SHARE_MORE_INFORMATION_URL_CLICK = TrackerSection("click.cloud.fileguardian.warning.sharesettings.help")

        /**
         * The scan presets use click for starting a scan and for the snackbar, and event for the
         * success and cancel outcomes.
         */
        val SCAN_DOCUMENT_CLICKED = TrackerSection("click.cloud.upload.manual.scan")
        val SCAN_DOCUMENT_SUCCESSFUL = TrackerSection("event.cloud.upload.manual.scan.success")
        val SCAN_DOCUMENT_CANCELLED = TrackerSection("event.cloud.upload.manual.scan.cancel")
        val SCAN_DOCUMENT_SNACKBAR_CLICKED = TrackerSection("click.cloud.snackbar.scan.open")

        /**
         * The only preset with the encrypthelper prefix. Like most presets it carries no trop
         * value or structured event.
         */
        val TECHNICAL_PIXEL_ENCRYPTION_MIGRATION = TrackerSection("event.encrypthelper.keystore.migration")

        /**
         * The two more-options presets differ only by the item versus toolbar segment, more versus
         * toolbar, in their brain values.
         */
        val ACTION_ITEM_MORE_OPTIONS_ITEM_CLICKED = TrackerSection("event.action.file.more.options")
        val ACTION_TOOLBAR_MORE_OPTIONS_ITEM_CLICKED = TrackerSection("event.action.file.toolbar.options")

        /**
         * PI_SHARE_LIST's brain value is the common prefix of PI_SHARE_SHARED_BY_ME and
         * PI_SHARE_SHARED_WITH_ME, yet it is a separate preset. Nothing here derives one from
         * another.
         */
        @JvmField
        val PI_SHARE_LIST = TrackerSection("pi.cloud.sharelist")
    }
}
