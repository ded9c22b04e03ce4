/*
 * Handles the menu of the mail list's multi-selection action mode. onSearchActionItemClicked turns
 * a tapped item into a selection change, a compose screen, a queued mail command or a folder
 * chooser. prepareMenu sets each item's visibility, title and icon from the folder's supported
 * actions and from properties of the current selection. Both read the selection through
 * MailSelectorInterface. Dependencies come from the application component when the object is
 * built, and part of prepareMenu runs later in a block posted to the main thread.
 */
package com.meltarix.portal.ui.maillist.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.MailListFragmentNewActionMode
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.MailListActionProvider

class ActionModeMenuActions {

    lateinit var context: Context
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer
    lateinit var mailListActionProvider: MailListActionProvider
    lateinit var mailComposeStarter: MailComposeStarter
    lateinit var preferences: Preferences

    /**
     * Runs on construction, so the application component must already exist; it is cast to
     * LiveApplicationComponentImpl, and any other component type throws ClassCastException here.
     */
    init {
        val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        context = graph.provideApplicationContextProvider.get()
        persistentCommandEnqueuer = graph.persistentCommandEnqueuerProvider.get() as PersistentCommandEnqueuer
        mailComposeStarter = graph.mailComposeStarterProvider.get()
        mailListActionProvider = graph.mailListActionProvider.get()
        graph.provideMailRepositoryProvider.get()
        preferences = graph.providePreferencesProvider.get()
    }

    /**
     * Returns true for every item id listed below and false for any other id, so the caller can
     * handle the rest. Reply, reply-all, forward and resend clear the selection and close the
     * action mode. The command branches leave both untouched.
     */
    fun onSearchActionItemClicked(
        activity: FragmentActivity,
        mailSelectorApi: MailSelectorInterface,
        mailListActionMode: MailListActionMode?,
        folderId: Long,
        item: MenuItem
    ): Boolean {
        // Used only by the read, spam and star branches, which pass these ids to the command
        // enqueuer.
        val selectedMailIds = mailSelectorApi.selectedIds
        when (item.itemId) {
            R.id.select_all -> {
                mailSelectorApi.setAllSelected(true)
                // Starts the action mode if none is open, then prepares its menu again.
                (mailListActionMode as? MailListFragmentNewActionMode)?.refreshActionMode()
                return true
            }
            R.id.deselect_all -> {
                // Clearing the selection here leaves nothing to act on, so the action mode is
                // closed as well.
                mailSelectorApi.setAllSelected(false)
                mailListActionMode?.closeActionModeIfOpen(true)
                return true
            }
            com.meltarix.portal.mail.R.id.delete -> {
                mailSelectorApi.deleteSelected()
                return true
            }
            com.meltarix.portal.mail.R.id.reply -> {
                // A compose screen opens only for exactly one selected mail. With two or more,
                // nothing opens, yet the selection is still cleared and the action mode closed
                // below.
                if (mailSelectorApi.selectedCount == 1) {
                    val mailId = mailSelectorApi.selectedIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java).apply {
                        // The mail id and the intent action tell the compose screen which mail to
                        // quote and how to build the reply. The same pattern repeats for
                        // reply-all, forward and resend.
                        putExtra("quote_mail_id_key", mailId)
                        action = "reply"
                        // Only the reply branch sets this extra; the other compose branches leave
                        // it unset.
                        putExtra("FROM_NOTIFICATION", false)
                    }
                    activity.startActivity(intent)
                }
                mailSelectorApi.setAllSelected(false)
                mailListActionMode?.closeActionModeIfOpen(true)
                return true
            }
            com.meltarix.portal.mail.R.id.reply_all -> {
                if (mailSelectorApi.selectedCount == 1) {
                    val mailId = mailSelectorApi.selectedIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java).apply {
                        putExtra("quote_mail_id_key", mailId)
                        action = "reply_all"
                    }
                    activity.startActivity(intent)
                }
                mailSelectorApi.setAllSelected(false)
                mailListActionMode?.closeActionModeIfOpen(true)
                return true
            }
            com.meltarix.portal.mail.R.id.forward -> {
                if (mailSelectorApi.selectedCount == 1) {
                    val mailId = mailSelectorApi.selectedIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java).apply {
                        putExtra("quote_mail_id_key", mailId)
                        action = "forward"
                    }
                    activity.startActivity(intent)
                }
                mailSelectorApi.setAllSelected(false)
                mailListActionMode?.closeActionModeIfOpen(true)
                return true
            }
            com.meltarix.portal.mail.R.id.resend -> {
                if (mailSelectorApi.selectedCount == 1) {
                    val mailId = mailSelectorApi.selectedIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java).apply {
                        putExtra("quote_mail_id_key", mailId)
                        action = "resend"
                    }
                    activity.startActivity(intent)
                }
                mailSelectorApi.setAllSelected(false)
                mailListActionMode?.closeActionModeIfOpen(true)
                return true
            }
            R.id.toggle_read -> {
                // Passes the negation of isSelectionUnread, so a selection reported as unread
                // sends false and one that is not sends true.
                persistentCommandEnqueuer.enqueueCommand(
                    selectedMailIds,
                    4,
                    PersistentCommandEnqueuer.MarkAsReadParams(!mailSelectorApi.isSelectionUnread)
                )
                return true
            }
            R.id.mark_as_spam -> {
                // Mark-as-spam and mark-as-not-spam use the same command code and differ only in
                // the boolean parameter.
                persistentCommandEnqueuer.enqueueCommand(
                    selectedMailIds,
                    7,
                    PersistentCommandEnqueuer.EnqueueCommandParams(true)
                )
                return true
            }
            R.id.mark_as_not_spam -> {
                persistentCommandEnqueuer.enqueueCommand(
                    selectedMailIds,
                    7,
                    PersistentCommandEnqueuer.EnqueueCommandParams(false)
                )
                return true
            }
            R.id.toggle_star -> {
                // Passes the negation of isSelectionStarred; a starred selection sends false.
                persistentCommandEnqueuer.enqueueCommand(
                    selectedMailIds,
                    6,
                    PersistentCommandEnqueuer.EnqueueStarParams(!mailSelectorApi.isSelectionStarred)
                )
                return true
            }
            com.meltarix.portal.mail.R.id.move -> {
                // Only opens the folder chooser for the current folder; this branch neither clears
                // the selection nor closes the action mode.
                ChooseFolderDialogFragment.newInstance(folderId, -1L).show(
                    activity.supportFragmentManager,
                    "ChooseFolderDialogFragment"
                )
                return true
            }
            else -> return false
        }

    }

    /**
     * toggle_read, mark_as_spam, toggle_star, select_all and deselect_all are used without a null
     * check, so the menu must contain them. The other items are optional and are skipped when
     * absent.
     */
    @SuppressLint("RestrictedApi")
    suspend fun prepareMenu(mailSelectorApi: MailSelectorInterface, folderId: Long, folderType: FolderType, menu: Menu) {
        val mailListActions = mailListActionProvider.getListOfSupportedActions(folderId, folderType)
        // Marking read and moving are hidden for every selection in outbox and drafts folders.
        val isOutboxOrDraftFolder = folderType is FolderType.ImapFolder.Outbox || folderType is FolderType.ImapFolder.Drafts

        menu.findItem(R.id.toggle_read)
            .setVisible(
                !isOutboxOrDraftFolder && mailListActions.contains(MailListAction.READ)
            )
        menu.findItem(com.meltarix.portal.mail.R.id.move)?.setVisible(
            !isOutboxOrDraftFolder
                    && mailListActions.contains(MailListAction.MOVE)
        )
        val selectionInSpam = mailSelectorApi.isEverySelectionInSpam()
        // Spam is offered for up to nine selected mails; ten or more hides it.
        val moreThanNineMessagesSelected = mailSelectorApi.selectedCount > 9

        // For folderId -100L, spam is offered only if no account has a spam folder named "-NONE-",
        // compared without case. A null account array counts as empty and so allows it. Any other
        // folderId is looked up as an account, and an unknown one hides the item.
        menu.findItem(R.id.mark_as_spam)
            .setVisible(
                !selectionInSpam
                        && (
                        when (folderId) {
                            -100L -> {
                                !(preferences.getAccounts() ?: emptyArray<Account>()).any {
                                    "-NONE-".equals(it.spamFolderName, ignoreCase = true)
                                }
                            }
                            else -> {
                                preferences.getAccount(folderId)?.let {
                                    !"-NONE-".equals(it.spamFolderName, ignoreCase = true)
                                } ?: false
                            }
                        })
                        && mailListActions.contains(MailListAction.SPAM)
                        && !moreThanNineMessagesSelected
            )

        // Unlike mark-as-spam, this has no selection-size limit. It is shown when every selected
        // mail is in spam, or in an unknown IMAP folder that supports spam actions.
        menu.findItem(R.id.mark_as_not_spam)?.setVisible(
            (selectionInSpam
                    || (folderType is FolderType.ImapFolder.Unknown
                    && mailListActions.contains(MailListAction.SPAM)))
        )
        val isMultipleSelection = mailSelectorApi.selectedCount > 1

        menu.findItem(com.meltarix.portal.mail.R.id.forward)?.setVisible(
            !isMultipleSelection && folderType != FolderType.ImapFolder.Drafts &&
                    mailListActions.contains(MailListAction.FORWARD)
        )
        val hasSecureSelection = mailSelectorApi.isSelectionEncrypted
        val allSelectedMessagesInSent = mailSelectorApi.isEverySelectionInSent
        // Resend needs a single, unencrypted mail that is either in the Sent folder or found by
        // search with every selected mail lying in Sent.
        menu.findItem(com.meltarix.portal.mail.R.id.resend)?.setVisible(
            !isMultipleSelection && !hasSecureSelection &&
                    ((folderType is FolderType.ImapFolder.Sent) || (folderType is FolderType.Special.Search && allSelectedMessagesInSent))
        )

        // Reply and reply-all share one condition, so they are always shown or hidden together.
        val canReply = (!isMultipleSelection && !selectionInSpam &&
                (folderType != FolderType.ImapFolder.Drafts)
                && mailListActions.contains(MailListAction.REPLY))
        menu.findItem(com.meltarix.portal.mail.R.id.reply)?.setVisible(canReply)
        menu.findItem(com.meltarix.portal.mail.R.id.reply_all)?.setVisible(canReply)

        // This block runs later on the main thread, after prepareMenu has returned, so the
        // selection is read again when it runs rather than when the menu was prepared.
        Handler(Looper.getMainLooper()).post {
            val selectionHasUnread = mailSelectorApi.isSelectionUnread
            // When the selection is reported unread, the item shows the mark-read title and read
            // icon; otherwise it shows the mark-unread title and icon.
            menu.findItem(R.id.toggle_read).apply {
                setTitle(
                    if (selectionHasUnread) com.meltarix.portal.mail.R.string.message_list_mark_read_action
                    else com.meltarix.portal.mail.R.string.message_list_mark_unread_action
                )
                setIcon(
                    if (selectionHasUnread) com.meltarix.portal.mail.R.drawable.ic_action_read_vector
                    else R.drawable.ic_action_unread_vector
                )
            }
            // When starring is supported, only the title changes here and the visibility set
            // elsewhere is kept. Unsupported starring hides the item.
            if (mailListActions.contains(MailListAction.STAR)) {
                val selectionHasStarred = mailSelectorApi.isSelectionStarred
                menu.findItem(R.id.toggle_star).setTitle(
                    if (selectionHasStarred) R.string.mark_as_not_starred
                    else R.string.mark_as_starred
                )
            } else {
                menu.findItem(R.id.toggle_star).setVisible(false)
            }

            // Both selection items need SELECT_ALL support. With two of five mails selected,
            // select-all and deselect-all are both shown. With all five selected, only
            // deselect-all is shown.
            menu.findItem(R.id.select_all).setVisible(
                !mailSelectorApi.allSelected() && mailListActions.contains(MailListAction.SELECT_ALL)
            )
            menu.findItem(R.id.deselect_all).setVisible(
                (!mailSelectorApi.noneSelected() && mailListActions.contains(MailListAction.SELECT_ALL))
            )

        }

    }

}
