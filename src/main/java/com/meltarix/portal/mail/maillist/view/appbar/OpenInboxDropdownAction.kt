/*
 * Opens the inbox dropdown only when isDropdownEnabled is true. In that case it reports the open
 * state as a mail event, then sets the local shown flag. When the dropdown is disabled, invoking
 * it does nothing.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent

class OpenInboxDropdownAction(val onEvent: (TopAppBarIntent) -> Unit, val onShowInboxDropdownChanged: (Boolean) -> Unit,
                                val isDropdownEnabled: Boolean): Function0<Unit> {

    override fun invoke() {
        if (isDropdownEnabled) {
            onEvent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.InboxDropdown(true)))
            onShowInboxDropdownChanged(true)
        }
    }
}
