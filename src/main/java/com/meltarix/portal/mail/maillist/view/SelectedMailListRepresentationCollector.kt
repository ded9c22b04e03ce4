package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * The SelectedMailListRepresentationCollector observes the selected
 * [MailListRepresentation], such as a [FolderRepresentation],
 * a [SearchQueryRepresentation] or an [OrderRepresentation].
 *
 * It enables swipe-to-refresh only for folders, sets the visibility of the
 * FAB and banner container through the BottomOverlayContainerViewModel
 * and updates the top app bar action icons.
 */
class SelectedMailListRepresentationCollector(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding
) : FlowCollector<MailListRepresentation?> {

    override suspend fun emit(value: MailListRepresentation?) {
        // Outside the main mail fragment, only search and order representations are handled;
        // folders and null are ignored.
        if (!fragment.isCurrentMailMainFragment &&
            value !is SearchQueryRepresentation &&
            value !is OrderRepresentation
        ) {
            return
        }

        // A null value leaves swipe-to-refresh unchanged; otherwise only folders enable it.
        if (value != null) {
            binding.swipeContainer.isEnabled = value is FolderRepresentation
        }

        val isTrashOrSpam: Boolean = fragment.viewModel.isTrashOrSpamFolder()

        // Trash and spam folders count as search mode, so the FAB and banner stay hidden there
        // too.
        val isSearchMode = isTrashOrSpam || value is SearchQueryRepresentation

        // True when there is no tracker, no selection or an empty selection.
        val isEmptySelection = fragment.selectionTracker?.selection?.isEmpty() != false

        // FAB should be hidden if it's search mode or selection mode is active
        fragment.bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.SetFabAndBannerContainerVisibility(
                isVisible = !isSearchMode && isEmptySelection
            )
        )

        // The delete confirmation overlay is kept while in search mode.
        if (!isSearchMode) {
            fragment.hideDeleteConfirmationOverlayOnMailItem()
        }

        fragment.updateTopAppBarActionIcons()
    }
}
