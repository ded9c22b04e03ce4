/*
 * Handles a chosen MailDrop dialog action by first clearing the MailDrop state with copy(null),
 * then sending the mail with that action and the activity's current user input.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.maildrop.ui.dialogs.DialogAction
import kotlinx.coroutines.flow.update

class MailDropDialogActionHandler(private val activity: MailComposeActivity) : (DialogAction) -> (Unit) {

    override fun invoke(action: DialogAction) {
        activity.viewModel.mailDropStateFlow.update {
            it.copy(null)
        }
        activity.viewModel.sendMail(action, activity.createUiUserInput())
    }
}
