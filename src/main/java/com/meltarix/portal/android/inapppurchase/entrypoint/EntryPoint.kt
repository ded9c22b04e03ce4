package com.meltarix.portal.android.inapppurchase.entrypoint

/**
 * The entry points whose upsell the entry point service personalises.
 *
 * @property identifier the id the service knows the entry point by; all of them are requested at once.
 */
enum class EntryPoint(val identifier: String) {

    MAIL_NAV_DRAWER("mail_navdrawer"),
    MAIL_ACCOUNT_SETTINGS("mail_accountsettings"),
    MAIL_SWIPE_TO_UPSELL("mail_swipeToDelete"),
    MAIL_COMPOSE_ATTACHMENT_SIZE("mail_composeAttachmentSize"),
    MAIL_COMPOSE_MAIL_STORAGE_FULL("mail_composeMailStorageFull"),
    MAIL_QUOTA_FULL_NOTIFICATION("mail_quotaFullNotification"),
    MAIL_FOLDER_COUNT_EXCEEDED("premium_quotaExceeded_folders"),
    MAIL_HELP_AND_FEEDBACK_HOTLINE("mail_feedback_hotline_upsell"),
    MAIL_MOBILE_BUNDLE("mail_mobileBundle"),
    CLOUD_NAV_DRAWER("cloud_navdrawer"),
    CLOUD_PROFILE("cloud_profile"),
    CLOUD_UPLOAD_QUEUE("cloud_upload_queue"),
    CLOUD_NOTIFICATION_QUOTA_EXCEEDED("cloud_notification"),
    CLOUD_PREMIUM_SETTINGS_PHOTO_BACKUP_ACTIVATED_QUOTA_EXCEEDED("premium_cloud_settings_photobackup_activated_quotaExceeded"),
    CLOUD_PREMIUM_CLOUD_PHOTO_BACKUP_STATUS_QUOTA_EXCEEDED("premium_cloud_photobackup_status_quotaExceeded"),
    ;

    companion object {

        /**
         * Whether the service is asked about the entry point: every one listed here is.
         */
        @JvmStatic
        fun isEntryPointSupported(entryPoint: EntryPoint): Boolean = entryPoint in entries
    }
}
