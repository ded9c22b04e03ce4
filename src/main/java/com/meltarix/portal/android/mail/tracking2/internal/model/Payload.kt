/*
 * Sealed interface shared by the event payloads, exposing their common eventPayloadData.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

sealed interface Payload {
    val eventPayloadData: EventPayloadData
}
