/*
 * Re-emits the current mail update, if there is one, so observers are notified again.
 */
package com.meltarix.portal.mail.maillist.view

fun MailListFragmentViewModel.refreshMailListCoroutine() {
    _mailsUpdateLiveData.getValue()?.let(_mailsUpdateLiveData::setValue)
}
