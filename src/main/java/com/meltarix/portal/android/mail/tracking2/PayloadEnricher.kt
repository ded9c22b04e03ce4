/*
 * Enrichers get an event, an optional account ID and a shared PayloadBuilder to add data through.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent

interface PayloadEnricher {
    suspend fun enrich(accountId: String?, trackingEvent: TrackingEvent, payloadBuilder: PayloadBuilder)
}
