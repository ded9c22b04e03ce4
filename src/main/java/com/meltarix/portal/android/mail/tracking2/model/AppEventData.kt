/*
 * Bundles a ClientEventData with an EventData, and neither may be null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AppEventData(
    val clientEventData: ClientEventData,
    val eventData: EventData
)
