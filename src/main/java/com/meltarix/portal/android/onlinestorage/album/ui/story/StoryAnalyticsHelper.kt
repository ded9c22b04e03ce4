package com.meltarix.portal.android.onlinestorage.album.ui.story

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * StoryAnalyticsHelper is responsible for handling all analytics
 * related events on the Story screen.
 *
 * @constructor Creates an instance of StoryAnalyticsHelper.
 *
 * @param analytics An instance of the [Analytics] object to be used to track the events.
 */
class StoryAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics) {
    companion object {
        /**
         * A single value shared by all instances, so every event from this screen carries the same
         * list info.
         */
        val listInfo = CloudListInfo("reminder-album")
    }
}

/**
 * All three scopes are identical, each marking the interaction as a Tap with the other two
 * attributes null.
 */
private val storyTapScope0: (AnalyticsUserInteractionScope) -> Unit = { scope ->
    scope.attributes(AnalyticsInteractionType.Tap, null, null)
}
private val storyTapScope1: (AnalyticsUserInteractionScope) -> Unit = { scope ->
    scope.attributes(AnalyticsInteractionType.Tap, null, null)
}
private val storyTapScope2: (AnalyticsUserInteractionScope) -> Unit = { scope ->
    scope.attributes(AnalyticsInteractionType.Tap, null, null)
}
