/*
 * Builds a ScreenViewEventPayload from an event id header, the shared EventPayloadData for the
 * stored screen view id, and an optional event type.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.model.EventHeader

internal class ScreenEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    private val eventType: String?
) : DefaultPayloadBuilder() {

    /**
     * Fails with IllegalStateException when any required source is unset, either through error
     * here or through a check in buildEventPayloadData.
     */
    override fun build(): Payload {
        return if (isValid()) {
            ScreenViewEventPayload(
                EventHeader(eventId),
                buildEventPayloadData(screenViewId),
                eventType = eventType
            )
        } else {
            error("EventPayload validation failed")
        }
    }

    /**
     * Compares only screenViewId and eventType, so eventId and data passed through set do not
     * affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScreenEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        // A null eventType contributes 0, which leaves 961 times the screen view id hash.
        result = 961 * result + (eventType?.hashCode() ?: 0)
        return result
    }
}
