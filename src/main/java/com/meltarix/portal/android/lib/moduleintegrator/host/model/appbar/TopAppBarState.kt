/*
 * Holds a top app bar's navigation, text and actions.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every default means nothing is shown: no navigation, empty text, no actions.
 */
public data class TopAppBarState(
    val navigation: TopAppBarNavigation = TopAppBarNavigation.None,
    val text: TopAppBarText = TopAppBarText.Empty,
    val actions: ImmutableList<TopAppBarAction> = persistentListOf(),
)
