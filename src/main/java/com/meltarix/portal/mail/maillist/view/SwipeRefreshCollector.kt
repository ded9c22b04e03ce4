/*
 * On each refresh-state emission, decides from the view model's current folder type whether
 * swiping may refresh, applies that to the swipe handler and the PCL swipe layout, then shows or
 * hides the refreshing indicator.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the refresh state and enables swiping except in the drafts and outbox folders.
 */
class SwipeRefreshCollector(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isRefreshing = value

        // Drafts or Outbox give false and every other folder type gives true, rechecked on each
        // emission.
        val isRefreshEnabled = !listOf(FolderType.ImapFolder.Drafts, FolderType.ImapFolder.Outbox)
            .contains(fragment.viewModel.folderType)

        fragment.mailListSwipeHandler.isEnabled = isRefreshEnabled
        fragment.binding?.pclSwipeLayout?.isSwipeEnabled = isRefreshEnabled
        binding.swipeContainer.isRefreshing = isRefreshing
    }
}
