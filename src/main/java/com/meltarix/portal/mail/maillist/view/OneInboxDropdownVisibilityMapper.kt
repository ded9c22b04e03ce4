/*
 * Decides for each emitted mail list whether the OneInbox dropdown is visible. It reads the folder
 * type from the value and the account's OneInbox state from the repository of the view model's use
 * case. The state is read at the moment each value arrives, so a state change alone does not
 * produce a new emission.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.usecase.GetOneInboxDropdownVisibilityUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each MailListRepresentation to whether the OneInbox dropdown menu is visible
 */
class OneInboxDropdownVisibilityMapper(
    private val downstream: FlowCollector<@JvmSuppressWildcards Boolean>,
    private val model: MailListFragmentViewModel
) : FlowCollector<@JvmSuppressWildcards Any?> {
    override suspend fun emit(value: @JvmSuppressWildcards Any?) {
        // A null value is allowed and results in not visible. A non-null value of another type
        // makes this cast throw.
        val mailListRepresentation = value as MailListRepresentation?
        val getOneInboxDropdownVisibilityUseCase: GetOneInboxDropdownVisibilityUseCase = model.getOneInboxDropdownVisibilityUseCase
        val folderType = mailListRepresentation?.type
        val userId = model.accountId
        val repository = getOneInboxDropdownVisibilityUseCase.oneInboxRepository
        // Reads the current map snapshot for this account id. An account with no entry counts as
        // OneInbox off.
        val state = (repository.userIdOneInboxStateMapFlow.value as Map<*, *>)[userId] as OneInboxState?
        val isOneInboxOn = state != null && state.isOn
        // The inbox shows the dropdown for the smart inbox setup, smart folders only while OneInbox is on
        val isVisible = when (folderType) {
            is FolderType.ImapFolder.Inbox -> {
                val inboxState = (repository.userIdOneInboxStateMapFlow.value as Map<*, *>)[userId] as OneInboxState?
                inboxState != null && inboxState.isSmartInboxSetupFeatureEnabled
            }
            is FolderType.SmartFolder.General, is FolderType.SmartFolder -> isOneInboxOn
            else -> false
        }
        downstream.emit(isVisible)
    }
}
