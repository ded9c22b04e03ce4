package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity

import timber.log.Timber

internal object BatchConverter {
    @JvmField
    val objectMapper = ObjectMapper()

    /**
     * Turns the stored events into one batch. An event whose JSON cannot be read is left out. The
     * batch is full when as many events were read as a batch may hold, so more may be waiting.
     */
    fun convert(events: List<TrackingEventEntity>, batchSize: Int): AppEventBatchRepresentationV1 {
        val contents = events.mapNotNull { event ->
            try {
                objectMapper.readTree(event.payload)
            } catch (e: Exception) {
                Timber.w(e, "Tracking2: stored event %d is not readable", event.id)
                null
            }
        }
        return AppEventBatchRepresentationV1(contents, isFullBatch = events.size >= batchSize)
    }
}
