/*
 * Maps folder types to default sort positions and display names, and edits the string-encoded
 * sorting paths used to order folders. Positions come from a shared map that
 * getDefaultPositionByFolderType fills on first use, and incrementSortingPath uses that map's
 * custom-folder value when a path is empty. Display names come from string resources, which
 * getFolderNameByType resolves under a requested locale through getLocalizedResources. In a
 * sorting path each character's code is one position, and printSortingPath writes those codes out
 * as slash-separated numbers.
 */
package com.meltarix.portal.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.Filter
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.android.mail.types.FolderType.Special
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.mail.R
import com.meltarix.portal.network.responses.RestFolderResponse
import timber.log.Timber
import java.util.Locale

object FolderUtils {

    /**
     * Public and mutable; it stays empty until getDefaultPositionByFolderType finds it empty and
     * fills it.
     */
    @JvmField
    val defaultFolderPositions = HashMap<FolderType, Int>()
    private const val CUSTOM_FOLDER_POSITION = 9
    /**
     * Shared by all four smart folder types listed below, and lower than every other default
     * position.
     */
    private const val SMART_FOLDER_POSITION = -1

    /**
     * Synchronized so that the check-then-fill of the shared map runs under the object's lock and
     * concurrent first calls cannot interleave their writes.
     */
    @JvmStatic
    @Synchronized
    fun getDefaultPositionByFolderType(folderType: FolderType): Int {
        // Lazy one-time fill; later calls only read the map.
        if (defaultFolderPositions.isEmpty()) {
            defaultFolderPositions[Filter.Favorites] = 0
            defaultFolderPositions[ImapFolder.Inbox] = 1
            defaultFolderPositions[ImapFolder.Unknown] = 2
            defaultFolderPositions[ImapFolder.Trash] = 3
            defaultFolderPositions[ImapFolder.Spam] = 4
            defaultFolderPositions[ImapFolder.Sent] = 5
            defaultFolderPositions[ImapFolder.Drafts] = 6
            defaultFolderPositions[ImapFolder.Outbox] = 7
            defaultFolderPositions[ImapFolder.Archive] = 8
            defaultFolderPositions[ImapFolder.Default] = CUSTOM_FOLDER_POSITION
            defaultFolderPositions[SmartFolder.Newsletter] = SMART_FOLDER_POSITION
            defaultFolderPositions[SmartFolder.Orders] = SMART_FOLDER_POSITION
            defaultFolderPositions[SmartFolder.General] = SMART_FOLDER_POSITION
            defaultFolderPositions[SmartFolder.Social] = SMART_FOLDER_POSITION
        }
        // Types without an entry, such as SmartFolder.Contracts, are logged and get 0, the same
        // position as Favorites.
        return if (defaultFolderPositions.containsKey(folderType)) {
            defaultFolderPositions[folderType]!!
        } else {
            Timber.e("Unexpected folder Type: $folderType")
            0
        }
    }

    /**
     * Turns the server's folder type string into a localized name for known special folders; for
     * any other type, such as a user folder, the folder name from the response is returned
     * unchanged.
     */
    @JvmStatic
    fun getDisplayableFolderNameByType(
        restFolderResponse: RestFolderResponse,
        account: Account,
        context: Context
    ): String {
        val uiString = restFolderResponse.attribute.folderName

        return when (restFolderResponse.attribute.folderType) {
            "INBOX" -> if (account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY) {
                context.getString(R.string.special_mailbox_name_inbox_webde)
            } else {
                context.getString(com.meltarix.portal.mail.maillist.R.string.special_mailbox_name_inbox)
            }
            "DRAFTS" -> context.getString(R.string.special_mailbox_name_drafts_fmt)
            "SENT" -> context.getString(R.string.special_mailbox_name_sent_fmt)
            "TRASH" -> context.getString(R.string.special_mailbox_name_trash_fmt)
            "SPAM" -> context.getString(R.string.special_mailbox_name_spam_fmt)
            "SPAM_UNKNOWN" -> context.getString(R.string.special_mailbox_name_unknown_webde)
            "OUTBOX" -> context.getString(R.string.special_mailbox_name_outbox_fmt)
            "ARCHIV" -> context.getString(R.string.special_mailbox_name_archive_fmt)
            else -> uiString
        }
    }

    /**
     * The mapping is rebuilt on every call, and each localized entry creates its own configuration
     * context. Only the IMAP special folders and Favorites get localized strings; the other listed
     * types map to fixed lowercase identifiers. Types not in the map fall back to
     * type.toFolderName(). A null account always gets the standard inbox string.
     */
    @JvmStatic
    fun getFolderNameByType(
        context: Context,
        type: FolderType,
        account: Account?,
        locale: Locale?
    ): String {
        val nameMapping =
            hashMapOf(
                ImapFolder.Inbox to if (account != null && account.isWEBDE && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY) {
                    getLocalizedResources(context, locale).getString(
                        R.string.special_mailbox_name_inbox_webde
                    )
                } else {
                    getLocalizedResources(context, locale).getString(
                        com.meltarix.portal.mail.maillist.R.string.special_mailbox_name_inbox
                    )
                },
                ImapFolder.Drafts to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_drafts_fmt
                ),
                ImapFolder.Sent to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_sent_fmt
                ),
                ImapFolder.Trash to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_trash_fmt
                ),
                ImapFolder.Spam to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_spam_fmt
                ),
                ImapFolder.Outbox to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_outbox_fmt
                ),
                ImapFolder.Archive to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_archive_fmt
                ),
                ImapFolder.Unknown to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_unknown_webde
                ),
                Filter.Favorites to getLocalizedResources(context, locale).getString(
                    R.string.special_mailbox_name_favorite_fmt
                ),
                ImapFolder.Default to "custom",
                SmartFolder.Social to "social",
                SmartFolder.Newsletter to "newsletter",
                SmartFolder.Orders to "orders",
                SmartFolder.Contracts to "contracts",
                SmartFolder.General to "general",
                Special.Search to "search",
                Special.UnifiedInbox to "unified",
                ImapFolder.Undefined to "undefined",
                SmartFolder.UndefinedSmartFolder to "undefined_smart",
                SmartFolder.AllMails to "allemails"
            )

        return nameMapping[type]
            ?: type.toFolderName()
    }

    @JvmStatic
    fun getLocalizedResources(context: Context, locale: Locale?): Resources {
        var conf = context.resources.configuration
        // The configuration is copied because setLocale mutates it, and changing the context's own
        // configuration would affect every other user of those resources.
        conf = Configuration(conf)
        conf.setLocale(locale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.resources
    }

    /**
     * The last position in the sorting path is incremented by one.
     * If the last position is '9' it becomes ':' in the sorting path.
     *
     * @param sortingPath from which last position in sorting path is incremented by one
     * @return sorting path with last position incremented
     */
    @JvmStatic
    fun incrementSortingPath(sortingPath: String): String {
        // Only the last character changes: "KL" becomes "KM", and "9" becomes ":" because the char
        // code goes up by one with no carry into earlier positions.
        val sortingPathLength = sortingPath.length
        val lastSortingPathPosition =
            if (sortingPathLength > 0) {
                (sortingPath.elementAt(sortingPathLength - 1).code + 1).toChar()
            } else {
                // An empty path becomes the character whose code is 9 (Int.toChar), not the digit
                // '9'.
                getDefaultPositionByFolderType(ImapFolder.Default).toChar()
            }

        val newSortingPathBuilder = StringBuilder()
        // For a one-character path nothing is copied, so the result is just the incremented
        // character.
        if (sortingPathLength > 1) {
            newSortingPathBuilder.append(sortingPath, 0, sortingPathLength - 1)
        }
        newSortingPathBuilder.append(lastSortingPathPosition)

        return newSortingPathBuilder.toString()
    }

    /**
     * Slash is used to distinguish positions from each other so we are use string like this:
     * /75/76/77 representing positions 75, 76, 77
     */
    @JvmStatic
    fun printSortingPath(mSortingPath: String): String {
        // Example: "KL" has codes 75 and 76, giving "/75/76". An empty path makes the range 0..-1,
        // so the result is "".
        val sortingPathList = StringBuilder()
        val sortingPathLength = mSortingPath.length - 1
        for (i in 0..sortingPathLength) {
            sortingPathList.append("/").append(mSortingPath.elementAt(i).code)
        }
        return sortingPathList.toString()
    }
}
