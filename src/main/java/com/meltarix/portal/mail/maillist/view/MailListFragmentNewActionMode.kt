/*
 * Drives the mail list fragment's contextual action mode, which is kept in the fragment's
 * actionMode field. refreshActionMode starts the mode on first use, then invalidates it and fills
 * its menu asynchronously. closeActionModeIfOpen clears the field, optionally finishing the mode
 * first, and menu clicks go to the module adapter.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import kotlinx.coroutines.launch

internal class MailListFragmentNewActionMode(private val fragment: MailListFragment) : MailListActionMode {
    override fun closeActionModeIfOpen(finishActionMode: Boolean) {
        // When the fragment is detached nothing is cleared. Otherwise the field is nulled even
        // without finishing, so the next refresh starts a new mode.
        if (fragment.isAdded) {
            if (finishActionMode) {
                fragment.actionMode?.finish()
            }
            fragment.actionMode = null
        }
    }

    fun refreshActionMode() {
        // isAdded is checked first, so requireActivity is never reached for a detached fragment.
        // Without a support action bar, no mode is started.
        if (!fragment.isAdded || (fragment.requireActivity() as AppCompatActivity).supportActionBar == null) {
            return
        }

        if (fragment.actionMode == null) {
            // Unsubscribe is offered only when the folder type value equals 5.
            val withUnsubscribe = fragment.viewModel.folderType.value == 5
            val callback = MailListActionModeCallback(
                fragment.requireActivity(),
                fragment.mailSelector,
                this,
                fragment,
                withUnsubscribe
            )

            fragment.actionMode = (fragment.requireActivity() as AppCompatActivity).startSupportActionMode(callback)
            fragment.animateBottomComponentsOut()
        }

        fragment.actionMode?.run {
            invalidate()
            menu?.run {
                if (size() >= 1) {
                    // The menu is copied to a local because inside launch the receiver is the
                    // coroutine scope. The work runs in the fragment's lifecycleScope, so it is
                    // cancelled when that lifecycle is destroyed.
                    val menu = this
                    fragment.lifecycleScope.launch {
                        fragment.mailListModuleAdapter.prepareMenu(
                            fragment.mailSelector,
                            fragment.currentAccountId,
                            fragment.viewModel.folderType,
                            menu
                        )
                    }
                }
            }
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return fragment.mailListModuleAdapter.onActionItemClicked(
            fragment.actionHandler,
            fragment.mailSelector,
            fragment.currentAccountId,
            fragment.currentFolder,
            fragment.viewModel.folderType,
            item
        )
    }
}
