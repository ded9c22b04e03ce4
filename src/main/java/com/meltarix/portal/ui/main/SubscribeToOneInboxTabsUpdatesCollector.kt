/*
 * Turns each pair of mail list and per-account OneInbox states into an update of the view model's
 * OneInbox tabs state, for the account currently held in accountChangeFlow.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToOneInboxTabsUpdatesCollector(private val viewModel: MainFragmentViewModel) : FlowCollector<Pair<MailList, Map<Long, OneInboxState>>> {
    override suspend fun emit(value: Pair<MailList, Map<Long, OneInboxState>>) {
        val (folderOrList, oneInboxStates) = value
        val accountId = viewModel.accountChangeFlow.value
        // With no state for this account, or a list that is not a Folder, nothing is emitted and
        // the tabs state stays as it was.
        if(!oneInboxStates.containsKey(accountId)) return

        val state = oneInboxStates[accountId] ?: return

        if (folderOrList !is Folder) return

        val folderType: FolderType = viewModel.getFolderType(folderOrList)
        // Tabs are arranged only when the state is on and the folder is a smart folder.
        if(state.isOn && folderType is FolderType.SmartFolder) viewModel.arrangeOneInboxTabs(state.accountId, folderOrList.folderId)
        else viewModel._oneInboxTabsState.tryEmit(OneInboxDisabled)
    }
}
