package com.meltarix.portal.mail.maillist.view

import android.view.Menu
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface

/**
 * Passes the view model's current account and folder type, so the menu matches the list shown.
 */
suspend fun MailListFragmentViewModel.prepareMenuCoroutine(
    mailSelector: MailSelectorInterface,
    menu: Menu
) {
    mailListModuleAdapter.prepareMenu(mailSelector, accountId, folderType, menu)
}
