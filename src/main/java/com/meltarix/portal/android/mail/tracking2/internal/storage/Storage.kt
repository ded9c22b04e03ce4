package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException

import kotlinx.coroutines.flow.Flow

/**
 * Defines the storage for events
 */
internal interface Storage {
    /**
     * Gets a flow of the events stored for each account uuid.
     */
    fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>>

    /**
     * Storing can fail while serialising the payload or while reading remote configuration, so
     * callers must handle both exceptions.
     */
    @Throws(JsonProcessingException::class, UndefinedConfigurationException::class)
    suspend fun store(accountUuid: String?, payload: Payload)

    suspend fun flush(accountUuid: String)
}
