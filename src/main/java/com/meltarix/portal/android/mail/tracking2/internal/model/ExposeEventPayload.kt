/*
 * Carries an expose event: header, payload data and user interaction info, plus optional debug
 * info, screen name, media code and account-image flag.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.EventHeader
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * screenName defaults to empty rather than null, while mediaCode has no default and must be
 * passed, even as null.
 */
internal data class ExposeEventPayload(
    val header: EventHeader,
    override val eventPayloadData: EventPayloadData,
    val debugInfo: String? = null,
    val userInteractionInfo: UserInteractionInfo,
    val screenName: String = "",
    val mediaCode: String?,
    val hasAccountImage: Boolean? = null,
) : Payload
