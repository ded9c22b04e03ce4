/*
 * Chooses what an empty mail list shows: a raw animation resource plus title and body string ids,
 * picked per folder type by a single factory. Some folder kinds share resources. Any type not
 * listed falls back to the default animation with fallback texts.
 */
package com.meltarix.portal.mail.maillist.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R

/**
 * Holds resource ids only, and the caller resolves them to text and animation. The factory below
 * never overrides the two trailing fields, so every instance it builds carries an empty query and
 * -1 as the category id.
 */
data class EmptyViewData(
    val emptyStateAnimRes: Int,
    @StringRes val emptyStateTitleTextId: Int,
    @StringRes val emptyStateContentTextId: Int,
    val searchQuery: String = "",
    @StringRes val localizedCategoryNameId: Int = -1
) {

    companion object {
        /**
         * Exposes the factory as a static method to Java callers, so they do not have to go
         * through the Companion instance.
         */
        @JvmStatic
        fun fromFolderType(folderType: FolderType, isPrimaryInbox: Boolean): EmptyViewData {
            // isPrimaryInbox matters only for SmartFolder.General, and every other branch ignores
            // it. The when is used as an expression, so the branch it picks is returned directly.
            return when (folderType) {
                // The unified inbox and the IMAP inbox use the same resource set.
                FolderType.Special.UnifiedInbox, FolderType.ImapFolder.Inbox ->
                    EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_inbox_title, R.string.empty_list_inbox_text)
                FolderType.ImapFolder.Drafts ->
                    EmptyViewData(R.raw.empty_state_folder_drafts, R.string.empty_list_drafts_title, R.string.empty_list_drafts_text)
                FolderType.ImapFolder.Sent ->
                    EmptyViewData(R.raw.empty_state_folder_sent, R.string.empty_list_sent_title, R.string.empty_list_sent_text)
                FolderType.ImapFolder.Trash ->
                    EmptyViewData(R.raw.empty_state_folder_trash, R.string.empty_list_trash_title, R.string.empty_list_trash_text)
                FolderType.ImapFolder.Outbox ->
                    EmptyViewData(R.raw.empty_state_folder_outbox, R.string.empty_list_outbox_title, R.string.empty_list_outbox_text)
                FolderType.ImapFolder.Spam ->
                    EmptyViewData(R.raw.empty_state_folder_spam, R.string.empty_list_spam_title, R.string.empty_list_spam_text)
                // Unknown and Default share the default animation but keep separate title and body
                // texts.
                FolderType.ImapFolder.Unknown ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_unknown_title, R.string.empty_list_unknown_text)
                FolderType.ImapFolder.Default ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_folder_title, R.string.empty_list_folder_text)
                FolderType.ImapFolder.Archive ->
                    EmptyViewData(R.raw.empty_state_folder_archive, R.string.empty_list_archive_title, R.string.empty_list_archive_text)
                FolderType.Filter.Favorites ->
                    EmptyViewData(R.raw.empty_state_folder_favourite, R.string.empty_list_favourites_title, R.string.empty_list_favourites_text)
                FolderType.Filter.Unread ->
                    EmptyViewData(R.raw.empty_state_folder_unread, R.string.empty_list_unread_title, R.string.empty_list_unread_text)
                FolderType.SmartFolder.Newsletter ->
                    EmptyViewData(R.raw.empty_state_folder_newsletter, R.string.empty_list_newsletter_title, R.string.empty_list_newsletter_text)
                FolderType.SmartFolder.Orders ->
                    EmptyViewData(R.raw.empty_state_folder_orders, R.string.empty_list_orders_title, R.string.empty_list_orders_text)
                FolderType.SmartFolder.General ->
                    if (isPrimaryInbox) {
                        EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_inbox_title, R.string.empty_list_inbox_text)
                    } else {
                        EmptyViewData(R.raw.empty_state_folder_general, R.string.empty_list_general_title, R.string.empty_list_general_text)
                    }
                FolderType.SmartFolder.Social ->
                    EmptyViewData(R.raw.empty_state_folder_social_media, R.string.empty_list_social_media_title, R.string.empty_list_social_media_text)
                FolderType.SmartFolder.Contracts ->
                    EmptyViewData(R.raw.empty_state_folder_contracts, R.string.empty_list_contracts_title, R.string.empty_list_contracts_text)
                // All mails uses the inbox animation but has its own texts.
                FolderType.SmartFolder.AllMails ->
                    EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_all_mails_title, R.string.empty_list_all_mails_text)
                else ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_fallback_title, R.string.empty_list_fallback_text)
            }
        }
    }

}
