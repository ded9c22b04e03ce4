/*
 * Exposes the mail list fragment's activity, resources and child fragment manager to menu action
 * code through MailListMenuActionHandler. Each is read from the fragment again on every access.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler

internal class MailListFragmentNewActionHandler(private val fragment: MailListFragment) : MailListMenuActionHandler {

    override val activity: FragmentActivity?
        get() = fragment.activity
    override val resources: Resources
        get() = fragment.resources

    override val childFragmentManager: FragmentManager
        get() = fragment.childFragmentManager

    /**
     * Both calls are null-safe, so nothing happens when the fragment has no activity or no action
     * mode is open.
     */
    override fun refreshActionMode() {
        fragment.activity?.invalidateOptionsMenu()
        fragment.actionMode?.invalidate()
    }

    override fun closeActionModeIfOpen() {
        // Deselecting everything closes the action mode; it is not finished directly here.
        fragment.mailSelector.setAllSelected(false)
    }
}
