/*
 * Adapts the view model into a plain (Action) -> Unit function, so UI code can forward each Action
 * unchanged to onAction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen.Action

class TimelineSearchActionHandler(
    private val receiver: TimelineSearchViewModel,
) : (Action) -> Unit {

    override fun invoke(action: Action) {
        receiver.onAction(action)
    }
}
