/*
 * Contract for event collection: track takes an event with an optional account ID, flush takes one
 * account ID, and eventsPerAccount emits stored entity lists keyed by string.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import kotlinx.coroutines.flow.Flow

interface Collector {
    val eventsPerAccount: Flow<Map<String, List<TrackingEventEntity>>>

    suspend fun track(accountId: String?, event: TrackingEvent)
    suspend fun flush(accountId: String)
}
