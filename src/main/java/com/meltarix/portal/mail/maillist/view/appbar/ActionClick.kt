/*
 * Click handler for a top app bar action: it sends the action's event to onEvent as a SendEvent
 * intent, and for an overflow event it also expands the menu.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent

class ActionClick(
    private val action: TopAppBarAction,
    private val onEvent: (TopAppBarIntent) -> Unit,
    private val onExpandedChange: (Boolean) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        onEvent(TopAppBarIntent.SendEvent(action.event))
        if (action.event is TopAppBarEvent.Overflow) {
            // DismissMenuAction reports false through the same kind of callback to close the menu
            // again.
            onExpandedChange(true)
        }
    }
}
