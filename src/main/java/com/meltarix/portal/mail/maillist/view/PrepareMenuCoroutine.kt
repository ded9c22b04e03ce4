package com.meltarix.portal.mail.maillist.view

import android.view.Menu
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import kotlinx.coroutines.launch

/**
 * Passes the view model's current account and folder type, so the menu matches the list shown.
 */
suspend fun MailListFragmentViewModel.prepareMenuCoroutine(
    mailSelector: MailSelectorInterface,
    menu: Menu
) {
    mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
}

/**
 * Prepares the menu in the view model's scope, so a selection change does not wait for it.
 */
fun MailListFragmentViewModel.prepareMenu(mailSelector: MailSelectorInterface, menu: Menu) {
    viewModelScope.launch { prepareMenuCoroutine(mailSelector, menu) }
}
