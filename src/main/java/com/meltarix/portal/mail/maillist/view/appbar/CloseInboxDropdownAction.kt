/*
 * Closes the inbox dropdown in two ordered steps: it first reports the closed state as a mail
 * event, then clears the local shown flag.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent

class CloseInboxDropdownAction(val onEvent: (TopAppBarIntent) -> Unit, val onShowInboxDropdownChanged: (Boolean) -> Unit,):
    Function0<Unit> {
    override fun invoke() {
        onEvent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.InboxDropdown(false)))
        onShowInboxDropdownChanged(false)
    }

}
