/*
 * Reports whether the adapter marks the smart folder feature as activated for the given account
 * UUID.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.CoroutineScope

internal class IsSmartFolderFeatureActivatedCoroutine(
    private val model: MailListFragmentViewModel,
    private val accountUuid: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val isSmartFolderActivated =
            model.mailListModuleAdapter.run {
                isSmartFolderFeatureActivatedForAccount(accountUuid)
            }
        // Any result other than true, including null, counts as not activated.
        return isSmartFolderActivated == true
    }
}
