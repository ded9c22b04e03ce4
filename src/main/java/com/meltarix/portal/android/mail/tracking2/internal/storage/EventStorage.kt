/*
 * Keeps tracking events as JSON rows in a DAO, exposes them grouped by account, trims them by age
 * and count, and alerts a scheduler. store turns each payload into a versioned representation,
 * writes its JSON, logs it in one of two formats chosen by remote config, cleans up, then notifies
 * the scheduler with false. flush only cleans up and notifies with true. Callers read batches with
 * getTrackingEventsBatch and remove them with deleteEvents.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.mapper.objectMapper
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toCompactAppEventData
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toAppEventDataRepresentation
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toRepresentation
import com.meltarix.portal.android.mail.tracking2.internal.model.ExposeEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.TechnicalEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppScreenViewEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.EventHeaderRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config

import dagger.Lazy

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * The Scheduler is behind dagger's Lazy, so it is created on the first get() call in store or
 * flush, not when this class is built.
 */
internal class EventStorage(
    val dao: TrackingDao,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val timeProvider: TimeProvider,
    private val scheduler: Lazy<Scheduler>,
) : Storage {

    override suspend fun flush(partnerAccount: String) {
        cleanUpExpiredEvents()
        scheduler.get().notify(partnerAccount, true)
    }

    override fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>> {
        // Re-emits on every DAO emission. An account with no stored events has no key in the map,
        // and events stored without an account are left out.
        return dao.getAllTrackingEventsFlow().map { events ->
            events.filter { it.accountUuid != null }.groupBy { entity -> entity.accountUuid!! }
        }
    }

    /**
     * The when below is an expression with no else branch, so it must cover every Payload subtype.
     * A new subtype needs a branch here and in the compact-log when.
     */
    override suspend fun store(partnerAccount: String?, payload: Payload) {
        // Only screen views become AppScreenViewEvent. The other three types become AppUserEvent
        // and differ only in whether a source and a default media code are passed. The last
        // argument is always null.
        val event = when (payload) {
            is ScreenViewEventPayload -> AppScreenViewEventRepresentationV1(
                "application/vnd.AppScreenViewEvent-v1+json",
                toAppEventDataRepresentation(payload.eventPayloadData, source = payload.eventType),
                payload.screenName,
                EventHeaderRepresentationV2(payload.header.eventId),
                null,
            )

            is ExposeEventPayload -> AppUserEventRepresentationV1(
                "application/vnd.AppUserEvent-v1+json",
                toAppEventDataRepresentation(payload.eventPayloadData, defaultMediaCode = payload.mediaCode),
                payload.userInteractionInfo.toRepresentation(),
                EventHeaderRepresentationV2(payload.header.eventId),
                null,
            )

            is UserEventPayload -> AppUserEventRepresentationV1(
                "application/vnd.AppUserEvent-v1+json",
                toAppEventDataRepresentation(
                    payload.eventPayloadData,
                    source = payload.userInteractionInfo.eventType,
                    defaultMediaCode = payload.mediaCode,
                ),
                payload.userInteractionInfo.toRepresentation(),
                EventHeaderRepresentationV2(payload.header.eventId),
                null,
            )

            is TechnicalEventPayload -> AppUserEventRepresentationV1(
                "application/vnd.AppUserEvent-v1+json",
                toAppEventDataRepresentation(payload.eventPayloadData),
                payload.userInteractionInfo.toRepresentation(),
                EventHeaderRepresentationV2(payload.header.eventId),
                null,
            )
        }
        // This one JSON string is both the stored payload and the full log text.
        val eventJson = objectMapper.writeValueAsString(event)

        // createdAt is the client timestamp from the payload, not timeProvider.now(). Cleanup
        // compares this value with a cutoff computed from the device clock. A null partnerAccount
        // is stored as is. getEventsPerAccount leaves such rows out, but
        // getTrackingEventsBatch(null, ...) can still read them.
        dao.insert(
            TrackingEventEntity(
                0L,
                createdAt = payload.eventPayloadData.appEventData.clientEventData.clientTimestamp,
                payload = eventJson,
                accountUuid = partnerAccount,
            ),
        )

        // store reads the config with getAppConfig, while cleanup reads it with
        // getAppConfigFlow().first().
        val config = remoteConfigsRepository.getAppConfig(Tracking2Config::class)

        if (config.isLogcatCompactFormatEnabled) {
            val compactEvent = when (payload) {
                is ScreenViewEventPayload -> payload.eventPayloadData.toCompactAppEventData(
                    partnerAccount,
                    payload.eventType,
                )

                is ExposeEventPayload -> payload.eventPayloadData.toCompactAppEventData(
                    partnerAccount,
                    defaultMediaCode = payload.mediaCode,
                    appUserInteractionInfo = payload.userInteractionInfo.toRepresentation(),
                )

                is UserEventPayload -> payload.eventPayloadData.toCompactAppEventData(
                    partnerAccount,
                    payload.userInteractionInfo.eventType,
                    payload.mediaCode,
                    payload.userInteractionInfo.toRepresentation(),
                )

                is TechnicalEventPayload -> payload.eventPayloadData.toCompactAppEventData(
                    partnerAccount,
                    appUserInteractionInfo = payload.userInteractionInfo.toRepresentation(),
                )
            }
            Timber.i("Tracking2: %s", objectMapper.writeValueAsString(compactEvent))
        } else {
            // The full log includes the account id and the whole stored JSON.
            Timber.i("Tracking2: Store event into database for account $partnerAccount: $eventJson")
        }

        // Cleanup runs after the insert, so the new row already counts toward
        // maxEventsCountToStore.
        cleanUpExpiredEvents()

        // The scheduler is notified only after the row is stored and trimmed, so anything it reads
        // sees the current table.
        scheduler.get().notify(partnerAccount, false)
    }

    /**
     * The oldest stored events of the account (or of no account), at most batchSize of them.
     */
    suspend fun getTrackingEventsBatch(accountUuid: String?, batchSize: Int): List<TrackingEventEntity> =
        dao.getTrackingEvents(accountUuid, batchSize)

    /**
     * Deletes exactly the given rows, for example a batch earlier returned by
     * getTrackingEventsBatch.
     */
    suspend fun deleteEvents(events: List<TrackingEventEntity>) = dao.delete(events)

    /**
     * Worked example: expireThresholdInMinutes = 60 gives 3,600,000 ms. With now() = 10,000,000
     * the cutoff is 6,400,000. This holds only if now() uses milliseconds, the same unit as
     * createdAt.
     */
    private suspend fun cleanUpExpiredEvents() {
        // first() takes the first value the flow emits and suspends until one arrives.
        val config = remoteConfigsRepository.getAppConfigFlow(Tracking2Config::class).first()
        val expirationTimeInMillis = config.expireThresholdInMinutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        val cutoffTimeStamp = timeProvider.now() - expirationTimeInMillis
        // Both limits go to the DAO in one call: the row-count cap and the age cutoff.
        dao.cleanUp(maxEventsCountToStore = config.maxEventsCountToStore, expiredCutoffTimeStamp = cutoffTimeStamp)
    }
}
