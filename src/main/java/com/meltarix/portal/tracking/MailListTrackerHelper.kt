package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.types.FolderType

class MailListTrackerHelper {
    companion object {

        /**
         * Any FolderType missing here falls back to the ImapFolder.Undefined label, so that entry
         * must stay. Without it, getValue throws.
         */
        private val folderTypeToLabelMap = mapOf(
            // Specific types
            FolderType.ImapFolder.Inbox to "inbox",
            FolderType.SmartFolder.General to "general", // "oneinbox" is taken care of in the public function

            // Smart folder types
            FolderType.SmartFolder.Social to "socialmedia",
            FolderType.SmartFolder.Orders to "tnt",
            FolderType.SmartFolder.Newsletter to "newsletter",
            FolderType.SmartFolder.Contracts to "contract",
            FolderType.SmartFolder.AllMails to "allemails",

            // Search
            FolderType.Special.Search to "search",

            // Filter types
            FolderType.Filter.Unread to "unread",
            FolderType.Filter.Favorites to "favorite",

            // Imap Folders
            FolderType.ImapFolder.Archive to "archive",
            FolderType.ImapFolder.Drafts to "drafts",
            FolderType.ImapFolder.Outbox to "outbox",
            FolderType.ImapFolder.Sent to "sent",
            FolderType.ImapFolder.Spam to "spam",
            FolderType.ImapFolder.Trash to "deleted",

            // Custom Imap Folder
            FolderType.ImapFolder.Default to "customfolder",

            // Unknown types
            FolderType.SmartFolder.UndefinedSmartFolder to "undefinedsmartfolder",
            FolderType.ImapFolder.Unknown to "unknown",
            FolderType.ImapFolder.Undefined to "unknownfoldertype" // ie unknown but a type of Imap folder
        )

        /**
         * Account -100 (unified) overrides every folder type. Inbox gives "centralinbox" for
         * account -100 and "inbox" for any other account.
         */
        @JvmStatic
        fun folderTypeToPixelLabel(accountId: Long, type: FolderType): String {

            /**
             * Label all folder types as "centralinbox" if their account ID is -100 (the unified account)
             */
            if (accountId == -100L) {
                return "centralinbox"
            }
            // An unmapped type yields "unknownfoldertype".
            return folderTypeToLabelMap.getOrElse(type, { folderTypeToLabelMap.getValue(FolderType.ImapFolder.Undefined) })
        }

        @JvmStatic
        fun folderTypeToPixelLabel(type: FolderType, isSmartInboxEnabled: Boolean): String {

            // Only General changes with smart inbox on: it becomes "oneinbox" instead of
            // "general". Every other type uses the map either way.
            if (isSmartInboxEnabled) {
                // If SMART INBOX is ENABLED
                when (type) {
                    is FolderType.SmartFolder.General -> return "oneinbox"
                    else -> {}
                }
            }

            // else, and for any other folder types, check the hash map
            return folderTypeToLabelMap.getOrElse(type, { folderTypeToLabelMap.getValue(FolderType.ImapFolder.Undefined) })
        }
    }
}
