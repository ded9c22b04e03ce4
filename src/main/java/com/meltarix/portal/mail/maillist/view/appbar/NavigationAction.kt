/*
 * Click handler for the app bar navigation slot. It sends the navigation's event to onEvent for
 * ArrowBack, Drawer and Close, does nothing for None, and throws NoWhenBranchMatchedException for
 * any other type.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation

class NavigationAction(
    private val navigation: TopAppBarNavigation,
    private val onEvent: (TopAppBarIntent) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        if (navigation is TopAppBarNavigation.ArrowBack) {
            onEvent(TopAppBarIntent.SendEvent(navigation.event))
        } else {
            if (navigation !is TopAppBarNavigation.Drawer) {
                if (navigation == TopAppBarNavigation.None) {
                    // nothing to do here
                } else {
                    if (navigation !is TopAppBarNavigation.Close) {
                        throw NoWhenBranchMatchedException()
                    }
                    onEvent(TopAppBarIntent.SendEvent(navigation.event))
                }
                // Returning here keeps None and Close from reaching the Drawer send below.
                return
            }
            onEvent(TopAppBarIntent.SendEvent(navigation.event))
        }
    }
}
