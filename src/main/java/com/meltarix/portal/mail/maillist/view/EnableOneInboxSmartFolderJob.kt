/*
 * Checks on the IO dispatcher whether the smart folder feature is active for an account. If it
 * isn't, it emits a snackbar event with the account UUID and, when needed, its e-mail.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EnableOneInboxSmartFolderJob(private val externalOneInboxActivationState: FragmentsSharedViewModel.ExternalOneInboxActivationState,
                                           private val model: MailListFragmentViewModel,
                                           private val accountUUid: String) {

    suspend operator fun invoke() {
        val isSmartInbox = withContext(Dispatchers.IO) {
            model.isSmartFolderFeatureActivatedForAccount(accountUUid)
        }
        // When the feature is already active, nothing is emitted.
        if (!isSmartInbox) {
            model._smartInboxPermissionSnackbar.emit(
                MailListFragmentViewModel.AccountIdAndEmail(
                    accountUUid,
                    // the e-mail is only shown when more than one account exists
                    if (model.mailListModuleAdapter.getCurrentAccountsCount() != 1) {
                        // This is null when no account id is found for the UUID.
                        model.mailListModuleAdapter.getAccountId(accountUUid)?.let { model.mailListModuleAdapter.getAccountEmail(it) }
                    } else {
                        null
                    }
                )
            )
        }
    }

}
