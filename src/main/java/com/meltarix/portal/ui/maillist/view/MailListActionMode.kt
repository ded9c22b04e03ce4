/*
 * Declares what the mail list calls on its action mode: forwarding a tapped action item and
 * closing the mode.
 */
package com.meltarix.portal.ui.maillist.view

import android.view.MenuItem

import androidx.appcompat.view.ActionMode

interface MailListActionMode {
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean
    /**
     * Causes the ActionMode to terminate.
     */
    fun closeActionModeIfOpen(closeActionModeIfOpen: Boolean)
}
