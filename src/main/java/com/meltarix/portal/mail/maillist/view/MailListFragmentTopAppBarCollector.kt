/*
 * Turns each emitted pair of an indicator flag and a one-inbox dropdown state into the mail top
 * app bar's title, subtitle and dropdown items, then hands them to the fragment's top app bar
 * host. The title comes from the view model's current mail list, the subtitle from the last sync
 * time, and the dropdown items from the toolbar view model. Emit suspends until selectedFolderFlow
 * yields a value.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.OneInboxDropdownState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class MailListFragmentTopAppBarCollector(private val fragment: MailListFragment) :
    FlowCollector<Pair<Boolean, OneInboxDropdownState>> {
    override suspend fun emit(value: Pair<Boolean, OneInboxDropdownState>) {
        val (hasIndicator, oneInboxDropdownState) = value

        // Returning here skips the whole update, so an inactive fragment keeps the text it last
        // showed.
        if (fragment.isFragmentInactive) return

        val viewModel = fragment.viewModel
        val resources = viewModel.resources

        val selectedFolder = viewModel.currentMailList

        // Branches are tried top to bottom and the first match wins, so a unified account shows
        // the inbox name before any virtual-folder check. A null result from any branch falls back
        // to the inbox name through the trailing elvis.
        val title =
            when {
                selectedFolder == null -> resources.getString(R.string.special_mailbox_name_inbox)
                MailListFragmentViewModel.isAccountUnified(selectedFolder.accountId) ->
                    resources.getString(R.string.special_mailbox_name_inbox)
                viewModel.isOneInboxFeatureActivatedForAccount() && selectedFolder.type is FolderType.SmartFolder.General ->
                    resources.getString(R.string.special_mailbox_name_inbox)
                // With one inbox active, every smart folder type shows the inbox name.
                viewModel.isOneInboxFeatureActivatedForAccount() && selectedFolder.type is FolderType.SmartFolder ->
                    resources.getString(R.string.special_mailbox_name_inbox)
                selectedFolder is FolderRepresentation && selectedFolder.isVirtual ->
                    BaseFolderHelper.virtualFolderNameFor(resources, selectedFolder.type, selectedFolder.name)
                // Default IMAP folders show their own name, while other folder types get a name
                // from the module adapter, keyed by account and type.
                selectedFolder is FolderRepresentation ->
                    if (selectedFolder.type is FolderType.ImapFolder.Default) {
                        selectedFolder.name
                    } else {
                        viewModel.mailListModuleAdapter.getWebDe3WayCheckedFolderName(
                            viewModel.accountId,
                            selectedFolder.type,
                        )
                    }
                else -> resources.getString(R.string.special_mailbox_name_inbox)
            } ?: resources.getString(R.string.special_mailbox_name_inbox)

        // A subtitle appears only for a non-unified account outside the outbox, and only when
        // updateTitleWithLastSync holds a value.
        val lastSyncText =
            if (
                !MailListFragmentViewModel.isAccountUnified(viewModel.accountId) &&
                    viewModel.folderType !is FolderType.ImapFolder.Outbox
            ) {
                viewModel.updateTitleWithLastSync.value?.let { fragment.mailTimeFormatter.getLastSyncText(it) }
            } else {
                null
            }

        // first() takes one snapshot and suspends until the flow emits.
        val folder = fragment.viewModel.selectedFolderFlow.first()
        // An empty list here also forces hasTitleIndicator to false below.
        val dropDownItems =
            if (folder.isInvalidFolder || !hasIndicator) {
                listOf()
            } else {
                fragment.toolbarViewModel.dropDownItems
            }

        // Nothing is shown when there is no host. An item is marked selected only when its type
        // equals titleDropdownItemType. A null hasIndicator counts as false.
        fragment.topAppBarHost?.updateTopAppBarText(
            TopAppBarText.Mail(
                title = StringValue.Text(title),
                subtitle = lastSyncText?.let { StringValue.Text(it) },
                titleDropdownItems =
                    dropDownItems
                        .map { it.copy(isSelected = it.type == oneInboxDropdownState.titleDropdownItemType) }
                        .toImmutableList(),
                hasTitleIndicator = oneInboxDropdownState.hasIndicator == true && dropDownItems.isNotEmpty(),
            )
        )
    }
}
