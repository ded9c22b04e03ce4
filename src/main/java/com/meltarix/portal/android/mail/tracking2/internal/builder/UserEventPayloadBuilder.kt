/*
 * Builds a UserEventPayload from an event id header, the shared EventPayloadData for the stored
 * screen view id, the interaction info and an optional media code.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class UserEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    val userInteractionInfo: UserInteractionInfo,
    val mediaCode: String?
) : DefaultPayloadBuilder() {

    /**
     * Throws IllegalStateException when isValid fails or when buildEventPayloadData finds
     * appSettings unset.
     */
    override fun build(): Payload {
        return if (isValid()) {
            UserEventPayload(
                EventHeader(eventId),
                buildEventPayloadData(screenViewId),
                userInteractionInfo = userInteractionInfo,
                mediaCode = mediaCode
            )
        } else {
            error("EventPayload validation failed")
        }
    }

    /**
     * eventId and data passed through set are ignored, so only screenViewId, interaction info and
     * media code decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (userInteractionInfo != other.userInteractionInfo) return false
        if (mediaCode != other.mediaCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        result = 31 * result + userInteractionInfo.hashCode()
        // A null mediaCode adds 0, so the hash becomes 961 times the prior result: a prior result
        // of 33 gives 31713.
        result = 961 * result + (mediaCode?.hashCode() ?: 0)
        return result
    }
}
