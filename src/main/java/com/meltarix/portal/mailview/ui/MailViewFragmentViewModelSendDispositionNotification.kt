/*
 * Sends a requested read receipt on the background dispatcher, then tells the UI it was handled
 * and clears the mail's receipt flag.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import kotlinx.coroutines.launch

import timber.log.Timber

/** Sends the read receipt that the mail's sender asked for, once the user agreed. */
internal fun MailViewFragmentViewModel.sendDispositionNotification() {
    // With no account, nothing is sent and no signal is posted.
    val account = getAccount() ?: return
    viewModelScope.launch(backgroundDispatcher) { sendDispositionNotificationAndMark(account) }
}

private fun MailViewFragmentViewModel.sendDispositionNotificationAndMark(accountInterface: AccountInterfaceJava) {
    moduleAdapter.sendDispositionNotificationRestCommand(accountInterface, mailId)
    _dispositionNotificationHandledLiveData.postValue(true)
    Timber.d("Read receipt send.")
    // Requires a loaded mail; the flag is cleared only after the send call returns.
    currentMail!!.dispositionNotificationExpected = false
}
