/*
 * Static helpers that the mail list uses to present folders. They map a FolderType to its icon, ad
 * placement and localized display name, and decide whether PCL is allowed in a folder. They also
 * turn a server-sent expiry day count into a sentence and indent subfolder views by nesting depth.
 * Every member lives in the companion object and is called without an instance.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.Filter.Favorites
import com.meltarix.portal.android.mail.types.FolderType.Filter.Unread
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Drafts
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Inbox
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Outbox
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Sent
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Spam
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Trash
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder.Contracts
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder.General
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder.Newsletter
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder.Orders
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder.Social
import com.meltarix.portal.mail.maillist.R
import timber.log.Timber
import java.util.regex.Pattern

@Suppress("TooManyFunctions")
open class BaseFolderHelper protected constructor() {

    /**
     * Because this init always runs, constructing the class or any subclass fails, so only the
     * companion members can be used.
     */
    init {
        throw IllegalStateException("Utility class should never be instantiated.")
    }

    companion object {
        private val PARENT_FOLDER_PATTERN = Pattern.compile(".+?/")
        /**
         * Left indent in dp added per nesting level.
         */
        private const val SUBFOLDER_MARGIN = 24
        /**
         * Deeper subfolders are indented as if they were at this level, so the width stays
         * bounded.
         */
        private const val SUBFOLDER_LEVEL_DISPLAY_LIMIT = 3
        /**
         * Indexed directly by FolderType.value, so the order of entries must match those values.
         * Positions 7 and 8 both give the generic icon.
         */
        private val folderIconsValues = intArrayOf(
            R.drawable.ic_mail_navigationdrawer_folder_inbox,
            R.drawable.ic_mail_navigationdrawer_folder_drafts,
            R.drawable.ic_mail_navigationdrawer_folder_sent,
            R.drawable.ic_mail_navigationdrawer_folder_trash,
            R.drawable.ic_mail_navigationdrawer_folder_outbox,
            R.drawable.ic_mail_navigationdrawer_folder_spam,
            R.drawable.ic_mail_navigationdrawer_folder_unknown,
            R.drawable.ic_mail_navigationdrawer_folder_generic,
            R.drawable.ic_mail_navigationdrawer_folder_generic,
            R.drawable.ic_mail_navigationdrawer_folder_favorite
        )

        /**
         * Only the exact day counts listed map to a dedicated sentence. For example, 92 gives the
         * three-month text and 184 gives the six-month text, while 0 means the folder is not
         * emptied automatically.
         */
        fun getDisplayableFolderExpireDaysLabel(
            context: Context,
            folderName: String?,
            folderExpireDays: Int
        ): String {
            return when (folderExpireDays) {
                0 -> return context.getString(R.string.message_empty_folder_not, folderName)
                1 -> return context.getString(R.string.message_empty_folder_1_day, folderName)
                3 -> return context.getString(R.string.message_empty_folder_3_days, folderName)
                7 -> return context.getString(R.string.message_empty_folder_7_days, folderName)
                14 -> return context.getString(R.string.message_empty_folder_14_days, folderName)
                21 -> return context.getString(R.string.message_empty_folder_21_days, folderName)
                30 -> return context.getString(R.string.message_empty_folder_30_days, folderName)
                92 -> return context.getString(R.string.message_empty_folder_3_months, folderName)
                184 -> return context.getString(R.string.message_empty_folder_6_months, folderName)
                365 -> return context.getString(R.string.message_empty_folder_12_months, folderName)
                else -> {
                    // Any other count, such as 60, is logged and shown through a generic sentence
                    // that prints the raw number.
                    Timber.w(
                        "Unexpected value received from server: %d. If this number is not the folder " +
                            "expire days, the text displayed is wrong!",
                        folderExpireDays
                    )
                    return context.getString(R.string.message_empty_folder_fallback, folderName, folderExpireDays)
                }
            }
        }

        fun isPclAllowedInFolder(folderType: FolderType): Boolean {
            // False only for Trash and Spam. Every other type, including filters and smart
            // folders, allows it.
            return (folderType !is Trash) && (folderType !is Spam)
        }

        @Suppress("MagicNumber")
        @JvmStatic
        fun setSubFolderMargin(context: Context?, subFolderView: View, subFolderLevel: Int) {
            // The cap has no lower bound, so a negative level gives a negative margin. For
            // example, where 24 dp is 48 px, level 5 is capped to 3 and gets a 144 px left margin.
            val level = subFolderLevel.coerceAtMost(SUBFOLDER_LEVEL_DISPLAY_LIMIT)
            // The cast throws unless the view's parent uses LinearLayout params.
            val linearLayout = subFolderView.layoutParams as LinearLayout.LayoutParams
            linearLayout.setMargins(DeviceUtils.dpToPx(context, SUBFOLDER_MARGIN.toFloat()) * level, 0, 0, 0)
            // Reassigning the params makes the view request a new layout, so the changed margin
            // takes effect.
            subFolderView.layoutParams = linearLayout
        }

        @JvmStatic
        fun getFolderIconRes(folderType: FolderType): Int {
            // Values outside the array, negative ones included, fall back to the generic icon
            // instead of throwing.
            return if (folderType.value < folderIconsValues.size && folderType.value >= 0) {
                folderIconsValues[folderType.value]
            } else {
                R.drawable.ic_mail_navigationdrawer_folder_generic
            }
        }

        @JvmStatic
        fun getAdPlacementForFolder(folderType: FolderType): AdPlacementLocation {
            // Orders, Contracts and Unread have no case here, so they share the user-generated
            // placement with custom folders.
            return when (folderType) {
                Inbox -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
                Outbox -> AdPlacementLocation.MAILLIST_OUTBOX_FOLDER
                Drafts -> AdPlacementLocation.MAILLIST_DRAFTS_FOLDER
                Trash -> AdPlacementLocation.MAILLIST_TRASH_FOLDER
                Sent -> AdPlacementLocation.MAILLIST_SENT_FOLDER
                Spam -> AdPlacementLocation.MAILLIST_SPAM_FOLDER
                Favorites -> AdPlacementLocation.MAILLIST_FAVORITES_FOLDER
                Newsletter -> AdPlacementLocation.MAILLIST_NEWSLETTER_FOLDER
                General -> AdPlacementLocation.MAILLIST_GENERAL_FOLDER
                Social -> AdPlacementLocation.MAILLIST_SOCIAL_MEDIA_FOLDER
                else -> AdPlacementLocation.MAILLIST_USER_GENERATED_FOLDER
            }
        }

        @Suppress("ComplexMethod", "UseRequire")
        fun virtualFolderNameFor(
            resources: Resources,
            folderType: FolderType,
            fallbackName: String
        ): String {
            // Smart folders and filters get a localized name from resources. Every other type,
            // including the standard IMAP folders, keeps the name the caller passes in.
            return when (folderType) {
                Newsletter -> resources.getString(R.string.newsletter_category_text)
                Social -> resources.getString(R.string.social_media_category_text)
                Orders -> resources.getString(R.string.shopping_category_text)
                Contracts -> resources.getString(R.string.contracts_category_text)
                General -> resources.getString(R.string.general_category_text)
                Favorites -> resources.getString(R.string.favorites_category_text)
                Unread -> resources.getString(R.string.unread_category_text)
                else -> fallbackName
            }
        }
    }
}
