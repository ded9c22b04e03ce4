/*
 * Carries a screen-view event: header and payload data, optional debug info, screenName defaulting
 * to empty, and an eventType callers must pass, even as null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

internal data class ScreenViewEventPayload(
    val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: String? = null,
    val screenName: String = "",
    val eventType: String?,
) : Payload
