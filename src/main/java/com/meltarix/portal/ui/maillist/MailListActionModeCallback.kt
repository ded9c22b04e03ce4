/*
 * Drives the contextual action mode of the mail list. It inflates the spam or the regular action
 * menu and titles the mode with the number of selected mails. Item clicks go to
 * MailListActionMode, and when the mode ends the selection is cleared before the listener is
 * notified.
 */
package com.meltarix.portal.ui.maillist

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface

class MailListActionModeCallback(
    private val activity: FragmentActivity,
    private val mailSelector: MailSelectorInterface,
    private val mailListActionMode: MailListActionMode,
    private val callback: OnActionModeClosed,
    private val isSpamFolder: Boolean,
) : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        mailListActionMode.onActionItemClicked(mode, item)

    override fun onCreateActionMode(mode: ActionMode, builder: Menu): Boolean {
        if (isSpamFolder) {
            mode.menuInflater.inflate(R.menu.message_list_actions_spam, builder)
        } else {
            mode.menuInflater.inflate(R.menu.message_list_actions, builder)
        }
        return true
    }

    /**
     * Runs in a fixed order: deselect all mails, close the action mode state, then tell the owner
     * through OnActionModeClosed.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        mailSelector.setAllSelected(false)
        mailListActionMode.closeActionModeIfOpen(false)
        callback.onActionModeClosed()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val selCount = mailSelector.selectedCount
        val resources = activity.resources
        // The count both picks the plural form and fills the format argument, so 3 selected mails
        // use the plural form with 3 inserted.
        val title = resources.getQuantityString(R.plurals.message_list_action_mode_title, selCount, selCount)
        mode.title = title
        mode.subtitle = null
        return true
    }

    interface OnActionModeClosed {
        fun onActionModeClosed()
    }
}
