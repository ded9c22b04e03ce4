/*
 * Turns on One Inbox for an account by emitting a sync state with both flags true. It then runs
 * the smart-folder check on the model's background dispatcher.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.withContext

private class EnableOneInboxJob(private val externalOneInboxActivationState: FragmentsSharedViewModel.ExternalOneInboxActivationState, private val model: MailListFragmentViewModel) {

    suspend operator fun invoke() {
        val accountUUid = externalOneInboxActivationState.accountUUID

        // The switch state is emitted before the check, so collectors see it before any snackbar
        // event.
        model._oneInboxSwitchFlow.emit(OneInboxSyncState(accountUUid, true, true))

        val job = EnableOneInboxSmartFolderJob(externalOneInboxActivationState, model, accountUUid)
        withContext(model.backgroundDispatcher) {
            job.invoke()
        }
    }
}
