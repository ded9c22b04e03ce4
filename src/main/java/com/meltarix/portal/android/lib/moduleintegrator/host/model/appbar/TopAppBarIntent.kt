/*
 * Lists the messages sent to the top app bar: new text, actions or navigation, a forwarded event,
 * or a title dropdown choice.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

import kotlinx.collections.immutable.ImmutableList

/**
 * Compose intents for communicating with [TopAppBar]
 */
sealed interface TopAppBarIntent {
    data class UpdateText(val text: TopAppBarText) : TopAppBarIntent
    /**
     * Actions travel as an ImmutableList, not a plain List.
     */
    data class UpdateActions(val actions: ImmutableList<TopAppBarAction>) : TopAppBarIntent
    data class UpdateNavigation(val navigation: TopAppBarNavigation) : TopAppBarIntent
    data class SendEvent(val event: TopAppBarEvent) : TopAppBarIntent
    data class SelectTitleDropdownItem(val type: TitleDropDownItemType) : TopAppBarIntent
}
