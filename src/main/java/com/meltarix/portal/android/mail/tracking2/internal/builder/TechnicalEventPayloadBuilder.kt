/*
 * Builds a TechnicalEventPayload from an event id header, the shared EventPayloadData for the
 * stored screen view id, and the interaction info, which is required here.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.TechnicalEventPayload
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class TechnicalEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    val userInteractionInfo: UserInteractionInfo
) : DefaultPayloadBuilder() {

    /**
     * Throws IllegalStateException when isValid fails or when buildEventPayloadData finds
     * appSettings unset.
     */
    override fun build(): Payload {
        return if (isValid()) {
            TechnicalEventPayload(
                EventHeader(eventId),
                buildEventPayloadData(screenViewId),
                userInteractionInfo
            )
        } else {
            error("EventPayload validation failed")
        }
    }

    /**
     * eventId is excluded, so two builders with the same screen view id and interaction info are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TechnicalEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (userInteractionInfo != other.userInteractionInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        result = 31 * result + userInteractionInfo.hashCode()
        // The final multiply scales the hash by 31 once more: with a screen hash of 1 and an
        // interaction hash of 2, the result is 31 times 33, or 1023.
        return 31 * result
    }
}
