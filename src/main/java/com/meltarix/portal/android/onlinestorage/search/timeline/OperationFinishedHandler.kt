/*
 * Reloads the photo timeline whenever an operation finished event arrives; the event's contents
 * are never looked at.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent

internal class OperationFinishedHandler(private val model: TimelineViewModel) :
    (OperationFinishedEvent) -> Unit {
    override fun invoke(event: OperationFinishedEvent) {
        model.reloadPhotoTimeline()
    }
}
