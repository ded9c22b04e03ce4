package com.meltarix.portal.mailview.ui

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import kotlinx.coroutines.launch
import timber.log.Timber

/** Tells the server that the user refused the read receipt that the mail's sender asked for. */
internal fun MailViewFragmentViewModel.denyDispositionNotification() {
    val account = getAccount() ?: return
    viewModelScope.launch(backgroundDispatcher) { denyDispositionNotificationBlock(account) }
}

/**
 * A block that contacts the REST interface to deny a disposition notification
 */
internal suspend fun MailViewFragmentViewModel.denyDispositionNotificationBlock(
    accountInterface: AccountInterfaceJava
) {
    // Throws before any request is sent if currentMail is null.
    moduleAdapter.sendDenyDispositionNotificationRestCommand(
        accountInterface,
        mailId,
        currentMail!!.mailBodyUri!!
    )
    _dispositionNotificationHandledLiveData.postValue(false)
    Timber.d("Read receipt denied.")
    // Cleared only after the REST command returns, so a failed request leaves the notification
    // still expected.
    currentMail!!.dispositionNotificationExpected = false
}
