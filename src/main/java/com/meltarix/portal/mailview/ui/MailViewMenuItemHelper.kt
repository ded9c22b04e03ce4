package com.meltarix.portal.mailview.ui

import android.view.Menu
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.R

/**
 * Utility class to help set the visibility of menu items in the mail view. Uses the mail attributes given to the constructor to decide whether a
 * given menu item is visible or not.
 */
class MailViewMenuItemHelper(
    currentMailFolderType: FolderType,
    mailIsInboxAd: Boolean,
    spamFolderAvailable: Boolean,
    mailIsEncrypted: Boolean,
    unsubscribeableNewsletter: Boolean,
    mailObjectIsNotNull: Boolean,

) {
    /**
     * Each flag compares against a single folder type, so at most one of these four is true.
     */
    private val mailInSpamFolder: Boolean = currentMailFolderType == FolderType.ImapFolder.Spam
    private val mailInOutbox: Boolean = currentMailFolderType == FolderType.ImapFolder.Outbox
    /**
     * Unknown is treated like Spam for the no-spam item.
     */
    private val mailInUnknownFolder: Boolean = currentMailFolderType == FolderType.ImapFolder.Unknown
    private val mailInSentFolder: Boolean = currentMailFolderType == FolderType.ImapFolder.Sent

    /**
     * False for Outbox and Spam. Unknown still counts as spam capable.
     */
    private val isFolderSpamCapable: Boolean = !mailInOutbox && !mailInSpamFolder

    // *******************************************************************************************************************************
    // *** Depending on values of parameters given to the constructor the menu item will either be visible or hidden ***

    /**
     * @return Trash icon is visible whenever a mail is present.
     */
    internal val isDeleteItemVisible = mailObjectIsNotNull

    /**
     * @return Reply icon is visible for all messages except for Inbox Ads. With the exception of messages stored in the Spam, as well.
     */
    internal val isReplyItemVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInSpamFolder

    /**
     * @return Reply all icon is visible whenever the reply icon is visible
     */
    internal val isReplyAllItemVisible = mailObjectIsNotNull && isReplyItemVisible

    /**
     * @return Forward icon is visible for all messages except for Inbox Ads
     */
    internal val isForwardItemVisible = mailObjectIsNotNull && !mailIsInboxAd

    /**
     * @return Mark as unread icon is visible for all messages except for Inbox Ads or for Mails in the Outbox folder
     */
    internal val isMarkAsUnreadVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox

    /**
     * @return Move icon is visible for all messages except for Inbox Ads or for Mails in the Outbox folder. The move is enabled also for the Spam folder.
     */
    internal val isMoveItemVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox

    /**
     * @return Spam feature is enabled for all messages except for Inbox Ads and for messages stored in the Outbox or Spam folder,
     * and only if a spam folder exists.
     */
    internal val isSpamItemVisible = mailObjectIsNotNull && !mailIsInboxAd && isFolderSpamCapable && spamFolderAvailable

    /**
     * @return No spam feature is enabled ONLY for messages stored in the Unknown or Spam folder, except for Inbox Ads.
     */
    internal val isNoSpamItemVisible = mailObjectIsNotNull && !mailIsInboxAd && (mailInUnknownFolder || mailInSpamFolder)

    /**
     * @return Print mail icon is visible for all messages except for Inbox Ads, for Mails in the Outbox folder or for encrypted Mails
     */
    internal val isPrintMailItemVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox && !mailIsEncrypted

    /**
     * @return Mark as favorite icon is visible for all messages except for Inbox Ads or for Mails in the Outbox folder
     */
    internal val isFavoriteIconVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox

    /**
     * @return Unsubscribe newsletter item is only visible if the Mail is an unsubscribeable newsletter
     */
    internal val isUnsubscribeItemVisible = mailObjectIsNotNull && unsubscribeableNewsletter

    /**
     * @return Resend item is visible for non-encrypted Mails in the Sent folder, except for Inbox Ads.
     */
    internal val isResendItemVisible = mailObjectIsNotNull && !mailIsInboxAd && mailInSentFolder && !mailIsEncrypted

    // ***********************************
    // *** Applying calculated values to menu ***
    fun setupMenuItems(menu: Menu) {
        // findItem returns null for an id that is not in the menu, and this line then throws, so
        // the inflated menu must contain all twelve ids. When mailObjectIsNotNull is false, every
        // item is hidden.
        menu.findItem(R.id.delete).isVisible = isDeleteItemVisible
        menu.findItem(R.id.reply).isVisible = isReplyItemVisible
        // The reply-all flag includes the reply flag, so reply all never shows without reply.
        menu.findItem(R.id.reply_all).isVisible = isReplyAllItemVisible
        menu.findItem(R.id.forward).isVisible = isForwardItemVisible
        menu.findItem(R.id.mark_as_unread).isVisible = isMarkAsUnreadVisible
        menu.findItem(R.id.move).isVisible = isMoveItemVisible
        // In the Unknown folder, spam and no-spam can both be visible when a spam folder exists.
        // In Spam and Outbox, the spam item is always hidden.
        menu.findItem(R.id.spam).isVisible = isSpamItemVisible
        menu.findItem(R.id.no_spam).isVisible = isNoSpamItemVisible
        // Print and resend are both hidden for encrypted mails.
        menu.findItem(R.id.print_mail).isVisible = isPrintMailItemVisible
        menu.findItem(R.id.unsubscribe_newsletter).isVisible = isUnsubscribeItemVisible
        // Favorite follows the same rule as mark as unread and move.
        menu.findItem(R.id.star).isVisible = isFavoriteIconVisible
        // Resend needs the Sent folder, so it never shows together with no-spam.
        menu.findItem(R.id.resend).isVisible = isResendItemVisible
    }
}
