/*
 * Decides, for the selection tracker of the mail list, which items may be selected, and also keeps
 * the view model's selected-mail set and the bottom navigation and FAB visibility in step with
 * each change. Nothing can be selected while the operation monitor reports a started operation.
 */
package com.meltarix.portal.mail.maillist.view

import android.os.SystemClock
import androidx.recyclerview.selection.OperationMonitor
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction

class MailListSelectionPredicate(
        private val fragment: MailListFragment,
        private val monitor: OperationMonitor
) : SelectionTracker.SelectionPredicate<Long>() {

    override fun canSelectMultiple(): Boolean = monitor.isStarted.not()

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = monitor.isStarted.not()

    /**
     * Side effects run here: selecting a mail adds it to the set and hides navigation and FAB;
     * deselecting removes it and restores both once the set is empty.
     */
    override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
        val mails = fragment.mailListAdapter.currentList
        val position = mails.indexOfFirst { it.id == key }

        // indexOfFirst gives -1 for a key missing from the current list, which equals NO_POSITION.
        if (position != RecyclerView.NO_POSITION) {
            val viewType = fragment.mailListAdapter.getItemViewType(position)
            // Selection is refused within one second after a swipe. For example, a last swipe at
            // 5000 ms and uptime 5800 ms gives 800 ms, so the item is not allowed.
            val isAllowedViewType = (SystemClock.uptimeMillis() - fragment.viewModel.lastSwipeTime > ITEM_SELECTION_SWIPE_DELAY_MILLIS) && viewType == VIEW_HOLDER_TYPE_MAIL
            if (nextState && isAllowedViewType) {
                fragment.viewModel.selectedMailItems.add(key)
                fragment.hostActivityApi?.hideBottomNavigation()
                fragment.bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.FabAction.SetFabVisibility(false))
            } else if (!nextState) {
                fragment.viewModel.selectedMailItems.remove(key)
                if (fragment.viewModel.selectedMailItems.isEmpty()) {
                    fragment.hostActivityApi?.showBottomNavigation()
                    fragment.bottomOverlayContainerViewModel.handleAction(BottomOverlayContainerAction.FabAction.SetFabVisibility(true))
                }
            }
            // Deselection always passes. Selecting a disallowed item passes only if its key is
            // already in the set.
            return (!nextState || fragment.viewModel.selectedMailItems.contains(key)) || isAllowedViewType
        }

        return false
    }

    companion object {
        private const val ITEM_SELECTION_SWIPE_DELAY_MILLIS = 1000L
        private const val VIEW_HOLDER_TYPE_MAIL = 0
    }
}
