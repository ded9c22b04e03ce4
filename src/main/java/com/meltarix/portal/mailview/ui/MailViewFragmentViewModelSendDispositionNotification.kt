package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

import timber.log.Timber

private fun MailViewFragmentViewModel.sendDispositionNotificationAndMark(accountInterface: AccountInterfaceJava) {
    moduleAdapter.sendDispositionNotificationRestCommand(accountInterface, mailId)
    _dispositionNotificationHandledLiveData.postValue(true)
    Timber.d("Read receipt send.")
    // The flag is cleared only after the send call returns; if it throws, the flag stays set.
    currentMail!!.dispositionNotificationExpected = false
}
