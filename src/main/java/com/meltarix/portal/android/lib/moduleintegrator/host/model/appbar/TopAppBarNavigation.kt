/*
 * Chooses the leftmost top app bar icon, or none; each icon variant carries the matching event
 * type to emit.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

/**
 * Top app bar left navigation (most left icon)
 */
sealed interface TopAppBarNavigation {
    data object None : TopAppBarNavigation
    data class Drawer(val event: TopAppBarEvent.Drawer): TopAppBarNavigation
    data class ArrowBack(val event: TopAppBarEvent.ArrowBack): TopAppBarNavigation
    data class Close(val event: TopAppBarEvent.Close): TopAppBarNavigation
}
