/*
 * Holds the nav items; defaults mean no previous item (-1) and index 0 selected.
 */
package com.meltarix.portal.ui.view.navbar

data class NovaNavState(
    val navItems: List<NovaNavItem> = emptyList(),
    val previousItemIndex: Int = -1,
    val selectedItemIndex: Int = 0
)
