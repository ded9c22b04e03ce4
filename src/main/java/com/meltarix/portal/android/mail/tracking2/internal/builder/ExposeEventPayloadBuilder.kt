/*
 * Builds an ExposeEventPayload from an event id header, the shared EventPayloadData for the stored
 * screen view id, the interaction info and an optional media code. Equality depends only on
 * constructor values, not on data passed through set.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.internal.model.ExposeEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class ExposeEventPayloadBuilder(
    private val eventId: String,
    private val screenViewId: String,
    val userInteractionInfo: UserInteractionInfo,
    val mediaCode: String?
) : DefaultPayloadBuilder() {

    /**
     * Throws IllegalStateException when isValid fails, and also when buildEventPayloadData finds
     * appSettings unset.
     */
    override fun build(): Payload {
        return if (isValid()) {
            ExposeEventPayload(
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
     * eventId is left out, so builders that differ only in event id are equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExposeEventPayloadBuilder

        if (screenViewId != other.screenViewId) return false
        if (userInteractionInfo != other.userInteractionInfo) return false
        if (mediaCode != other.mediaCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenViewId.hashCode()
        // Multiplies by 961, which is 31 squared, so a prior result of 1 becomes 961 plus the
        // interaction info hash.
        result = 961 * result + userInteractionInfo.hashCode()
        result = 31 * result + (mediaCode?.hashCode() ?: 0)
        return result
    }
}
