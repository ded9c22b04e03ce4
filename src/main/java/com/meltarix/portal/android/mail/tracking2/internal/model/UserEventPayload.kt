/*
 * Carries a user event: header, payload data and user interaction info, with debugInfo defaulting
 * to null and a mediaCode that callers must pass, even as null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal data class UserEventPayload(
    val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: String? = null,
    val userInteractionInfo: UserInteractionInfo,
    val mediaCode: String?
) : Payload
