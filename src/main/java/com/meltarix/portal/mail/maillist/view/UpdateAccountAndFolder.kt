/*
 * Stores the account id and optional folder as the new selection in the selected-state repository.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

private suspend fun MailListFragmentViewModel.updateAccountAndFolder(
    accountId: Long,
    folder: Folder?
) {
    selectedStateRepository.updateSelectedAccountAndFolder(accountId, folder)
}
