/*
 * Reloads the photo timeline for any emitted value, whatever its type or content.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import io.reactivex.functions.Consumer

private class ReloadPhotoTimelineConsumer(private val model: TimelineViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        model.reloadPhotoTimeline()
    }
}
