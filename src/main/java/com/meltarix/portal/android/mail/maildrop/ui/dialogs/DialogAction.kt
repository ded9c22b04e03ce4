/*
 * Closed set of two send choices a dialog button triggers.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

sealed class DialogAction {
    object SendAsAttachment : DialogAction()
    object SendAsMaildrop : DialogAction()
}
