package com.meltarix.portal.mailview.helper

/**
 * The host of the read-receipt dialog: it sends or denies the receipt that the sender asked for.
 */
interface AskToSendDispositionConfirmationDialogFragmentConfirmationCallback {
    fun onSendDispositionNotification()

    fun onDenyDispositionNotification()
}
