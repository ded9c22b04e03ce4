/*
 * Carries a technical event as header, payload data and user interaction info, all required, with
 * no debug info or screen fields, unlike the other payloads.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal data class TechnicalEventPayload(
    val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val userInteractionInfo: UserInteractionInfo
) : Payload
