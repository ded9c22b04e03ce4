/*
 * Outcome of sending a mail, with two singleton cases that carry no details.
 */
package com.meltarix.portal.android.mail.compose.data

sealed class SendMailState {
    object Success : SendMailState()

    object Error : SendMailState()
}
