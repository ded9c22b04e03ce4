/*
 * Identifies a single tracking event by its event ID string.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventHeader(
    val eventId: String
)
