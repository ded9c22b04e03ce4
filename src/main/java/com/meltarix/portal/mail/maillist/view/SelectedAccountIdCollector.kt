/*
 * Reacts to each emitted account id by reading the selected folder once, setting up the
 * swipe-to-upsell helper and resetting visibility tracking when the account or folder differs from
 * the tracked pair. It then selects the ONEINBOX or CLASSIC title drop-down item in the toolbar.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * @see [SelectedAccountIdCollection]
 */
class SelectedAccountIdCollector(
    private val fragment: MailListFragment
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val accountId = value

        // This value stops the whole emission, so nothing below runs for it.
        if (accountId == -333L) {
            return
        }

        // Only the folder current at emit time is taken, and later folder changes alone do not run
        // this collector.
        val currentFolder = fragment.viewModel.selectedFolderFlow.first()

        if (currentFolder.isInvalidFolder) {
            // invalid folder
            return
        }

        fragment.swipeToUpsellHelper.initSwipeToUpsellHelper(
            fragment.viewModel.getAccountIdOrDefaultIfUnifiedInbox(),
            fragment.viewModel.selectedStateRepository.obfuscatedUserIdFlow.value,
            fragment.viewModel.mailListModuleAdapter.getAccountUuid(
                fragment.viewModel.accountId
            ),
        )

        // Reset the VisibleItemTracker if the account or folder has changed
        if (accountId != fragment.viewModel.accountId ||
            fragment.viewModel.mailModuleTracker?.lastKnownFolder != currentFolder
        ) {
            // The tracked account and folder are updated before the tracker's state is reset.
            fragment.viewModel.setAccountAndFolderForTracking(accountId, currentFolder)
            fragment.visibleItemTracker?.resetState()
        }

        // A missing map entry or an isOn of false or null both give CLASSIC.
        val type = if ((fragment.viewModel.oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId])?.isOn == true) {
            TitleDropDownItemType.ONEINBOX
        } else {
            TitleDropDownItemType.CLASSIC
        }

        // select the matching title drop-down item in the toolbar
        fragment.toolbarViewModel.handleAction(
            LooksDropDownAppBarViewModel.ToolbarAction.SelectMenuItem(type)
        )
    }
}
