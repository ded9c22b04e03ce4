/*
 * Waits until the mail list representation has arrived. For a virtual folder of a non-unified
 * account, it then clears the new flags. Finally it starts collecting messages with the filters
 * stored for that list.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList

import kotlinx.coroutines.CoroutineScope

class SetupFlowsAwaitAction {
    suspend operator fun invoke(scope: CoroutineScope, accountId: Long, model: MailListFragmentViewModel, list: MailList) {
        // With a null deferred nothing is awaited.
        model.deferredUntilMailListLoaded?.await()

        if (list is Folder.VirtualFolder && !MailListFragmentViewModel.isAccountUnified(accountId))
            model.mailListModuleAdapter.removeNewFlagsFor(accountId, list)

        model.collectMailList(
            accountId,
            model.mailListModuleAdapter.getAccountUuid(model.accountId),
            list,
            model.filters.getFor(list)
        )
    }
}
