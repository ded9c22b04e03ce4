/*
 * Gives every known entry point a fixed string identifier, and builds from it the identifier
 * variant used for premium accounts.
 */
package com.meltarix.portal.android.mail.premium

/**
 * Enum class to hold one value for every known entry point.
 *
 * @property entryPointId identifier of the entry point.
 */
enum class EntryPoint(
    val entryPointId: String,
) {

    MAIL_NAV_DRAWER("mail_navdrawer"),
    MAIL_ACCOUNT_SETTINGS("mail_accountsettings"),
    MAIL_SWIPE_TO_DELETE("mail_swipeToDelete"),
    MAIL_COMPOSE_ATTACHMENT_SIZE("mail_composeAttachmentSize"),
    MAIL_COMPOSE_STORAGE_FULL("mail_composeMailStorageFull"),
    MAIL_TRACK_FREE("mail_trackFree"),
    MAIL_QUOTA_NOTIFICATION("mail_quotaFullNotification"),
    MAIL_FOLDER_QUOTA("premium_quotaExceeded_folders"),
    MAIL_ONBOARDING_TIP("mail_onboarding_general_upsell"),
    MAIL_FEEDBACK_HOTLINE("mail_feedback_hotline_upsell"),
    MAIL_CATEGORY_NOTIFICATION("mail_set_category_notification"),

    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object {

        /**
         * Lets Java callers invoke the function as a static method of EntryPoint.
         */
        @JvmStatic
        @Deprecated(
            message = "Will be removed with upsell, use getEntryPointIdForAccountIn(...) instead",
            replaceWith = ReplaceWith(
                "getEntryPointIdForAccountIn(accountIn, entryPoint)"
            )
        )
        /**
         * Appends "_int" only for premium accounts: MAIL_NAV_DRAWER with true gives
         * "mail_navdrawer_int", and with false just "mail_navdrawer".
         */
        fun getEntryPointForAccount(
            premiumAccount: Boolean,
            entryPoint: EntryPoint,
        ): String = entryPoint.entryPointId + if (premiumAccount) "_int" else ""
    }
}
