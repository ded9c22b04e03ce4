/*
 * Handles a change of the one-inbox choice. Turning it on first checks, on the IO dispatcher,
 * whether the smart folder feature is active for the current account; if it isn't,
 * onOneInboxChange is skipped.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun MailListFragmentViewModel.onOneInboxChangedInternal(
    isOneInboxChosen: Boolean,
    triggeredByUser: Boolean,
    accountUuid: String,
) {
    if (isOneInboxChosen) {
        val currentAccountUuid = mailListModuleAdapter.getAccountUuid(accountId)
        val isSmartFolderFeatureWithAccountConsentActivated = withContext(Dispatchers.IO) {
            isSmartFolderFeatureActivatedForAccount(currentAccountUuid)
        }

        if (!isSmartFolderFeatureWithAccountConsentActivated) {
            // Only a user action opens the wizard, for the passed uuid; other callers just return.
            if (triggeredByUser) {
                _smartInboxWizardFlow.emit(accountUuid)
            }
            return
        }
    }

    onOneInboxChange(isOneInboxChosen, accountUuid, triggeredByUser)
}
