/*
 * Publishes a new selected mail list representation on the model's flow through emit, which may
 * suspend.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation

private class SelectedMailListEmitter(private val model: MailListFragmentViewModel, private val newValue: MailListRepresentation) {

    suspend operator fun invoke() {
        model._selectedMailListRepresentationFlow.emit(newValue)
    }
}
