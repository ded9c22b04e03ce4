/*
 * Keeps the contextual action mode, top app bar, bottom overlay container and parent fragment in
 * step with the mail list's selection. When the selection becomes empty, it ends the action mode
 * and restores the app bar. It then re-shows the FAB and banner container unless the folder is
 * trash or spam, and notifies the parent. When the selection is not empty, it reuses or starts the
 * action mode, refreshes its menu, hides the overlay container and tells the parent that mails are
 * selected. The fragment's actionMode field is the shared state that decides whether a mode is
 * reused or started.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSelectionListener
import kotlinx.coroutines.launch

internal class MailListSelectionObserver(
    private val fragment: MailListFragment,
) : SelectionTracker.SelectionObserver<Long>() {
    override fun onSelectionChanged() {
        // Ignore selection changes while the fragment is not attached.
        if (!fragment.isAdded) return
        val hostActivity = fragment.requireActivity()
        val mailSelector = fragment.mailSelector
        // Built on every change but used only when no action mode exists yet; isSpamFolder is true
        // only for the IMAP spam folder type.
        val callback = MailListActionModeCallback(
            hostActivity,
            mailSelector,
            fragment.mailListActionMode,
            fragment,
            isSpamFolder = fragment.viewModel.folderType is FolderType.ImapFolder.Spam,
        )
        // A null tracker compares unequal to true in the check below, so it takes the non-empty
        // path.
        val selectionTracker = fragment.selectionTracker

        // When the user unselects all items, finish the action mode.
        if (selectionTracker?.selection?.isEmpty() == true) {
            fragment.actionMode?.finish()

            // Clearing the field lets the next non-empty selection start a fresh action mode
            // instead of reusing the finished one.
            fragment.actionMode = null
            fragment.updateTopAppBarNavigationIcon()
            fragment.updateTopAppBarTitle()
            fragment.updateTopAppBarActionIcons()
            // This block runs after the method returns, inside the view lifecycle scope, and is
            // dropped if that scope is cancelled first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.bottomOverlayContainerViewModel.handleAction(
                    BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(
                        isVisible = fragment.viewModel.isTrashOrSpamFolder().not(),
                    ),
                )
                (fragment.parentFragment as? MailSelectionListener)?.noMailsSelected()
            }

            // Returning here stops the empty case from starting a new action mode below.
            return
        }
        // Reuses the current action mode and starts one on the host activity with the callback
        // above only when none exists.
        val actionModeToShow = fragment.actionMode
            ?: (fragment.requireActivity() as AppCompatActivity).startSupportActionMode(callback)
        fragment.actionMode = actionModeToShow
        // Invalidating makes the mode re-prepare its menu for the new selection before the view
        // model adjusts that menu.
        actionModeToShow!!.invalidate()
        // Update the menu whenever the selection changes.
        fragment.viewModel.prepareMenu(mailSelector, actionModeToShow.menu)

        // Hides the FAB and banner container while any mail is selected; the empty path above
        // shows it again.
        fragment.bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(
                isVisible = false,
            ),
        )
        (fragment.parentFragment as? MailSelectionListener)?.onMailsSelected()
    }
}
