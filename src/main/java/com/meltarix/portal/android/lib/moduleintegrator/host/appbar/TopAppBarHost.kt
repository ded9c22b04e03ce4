package com.meltarix.portal.android.lib.moduleintegrator.host.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText

import kotlinx.coroutines.flow.SharedFlow

/**
 * Top app bar host interface for accessing and updating top app bar and receiving user interactions with it.
 */
interface TopAppBarHost {
    // App bar text
    fun updateTopAppBarText(text: TopAppBarText)

    // Left icon
    fun updateTopAppBarNavigation(navigation: TopAppBarNavigation)

    // Right icons
    fun updateTopAppBarActions(actions: List<TopAppBarAction>)

    /**
     * To receive [SharedFlow<TopAppBarEvent>] from the [TopAppBar]
     * @see TopAppBarEvent
     *
     */
    fun getTopAppBarEvents(): SharedFlow<TopAppBarEvent>
}
