/*
 * Emits the given folder expiry days into folderExpiryDaysFromMailList for whatever collects it.
 */
package com.meltarix.portal.mail.maillist.view

suspend fun MailListFragmentViewModel.saveExpiryDays(folderExpiryDays: Int) {
    folderExpiryDaysFromMailList.emit(folderExpiryDays)
}
