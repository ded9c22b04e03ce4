/*
 * Reports whether a navigation bar state holds at least one nav item.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.ui.view.navbar.NovaNavState

internal class IntentNavItemsCheck {
    fun test(state: NovaNavState) = state.navItems.isNotEmpty()
}
