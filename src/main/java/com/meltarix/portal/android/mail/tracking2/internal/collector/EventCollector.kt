/*
 * Turns tracking events into stored payloads, gated by a remote flag. track first checks
 * Tracking2Config, then gets a screen-view id from ScreenViewTracker to use as the requester id.
 * It then picks a payload builder by event subtype, fills it with the event data and every
 * PayloadEnricher, and hands the built payload to Storage keyed by account. Reading queued events
 * and flushing an account go straight to Storage, so the collector keeps no state of its own
 * beyond its collaborators.
 */
package com.meltarix.portal.android.mail.tracking2.internal.collector

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TechnicalEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.builder.DefaultPayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.builder.DefaultPayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.internal.builder.ExposeEventPayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.builder.ScreenEventPayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.builder.TechnicalEventPayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.builder.UserEventPayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config

import java.util.UUID

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * JvmSuppressWildcards keeps the set's element type free of a wildcard in the JVM signature; the
 * tracker and enricher set are public, while storage and config stay private.
 */
internal class EventCollector(
    val screenViewTracker: ScreenViewTracker,
    val enricherSet: Set<@JvmSuppressWildcards PayloadEnricher>,
    private val storage: Storage,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : Collector {

    private val payloadBuilderProvider = DefaultPayloadBuilderProvider()

    /**
     * Either stores exactly one payload or returns early; a null accountId is passed unchanged to
     * the enrichers and to storage.
     */
    override suspend fun track(
        accountId: String?,
        event: TrackingEvent
    ) {
        // Read on every call, so switching the remote flag off stops new events from the next call
        // on, without touching events already stored.
        if (!remoteConfigsRepository
            .getAppConfig(Tracking2Config::class)
            .isTracking2Enabled
        ) return

        // Only a ScreenViewEvent asks for a new screen-view id; every other event asks for the
        // current one, which ties it to the screen view tracked before it.
        val requesterId = try {
            when (event) {
                is ScreenViewEvent -> screenViewTracker.getScreenViewId(isNewScreenView = true)
                is TechnicalEvent -> {
                    // A TechnicalEvent with no current screen view gets a fixed placeholder id
                    // instead of being dropped; for user and expose events the same exception
                    // reaches the outer catch.
                    try {
                        screenViewTracker.getScreenViewId(isNewScreenView = false)
                    } catch (e: IllegalStateException) {
                        // technical events may be tracked without a current screen
                        "dummy-screenViewId"
                    }
                }
                else -> screenViewTracker.getScreenViewId(isNewScreenView = false)
            }
        } catch (exception: IllegalStateException) {
            // Logged and swallowed: the event is lost, and the caller sees no error.
            Timber.e(exception)
            return
        }

        // Each builder gets a fresh random UUID as its own id, plus the requester id from above; a
        // screen view passes "load" whenever eventType is non-null and null otherwise, whatever
        // the eventType value is.
        val builder: DefaultPayloadBuilder = when (event) {
            is ScreenViewEvent -> ScreenEventPayloadBuilder(
                UUID.randomUUID().toString(),
                requesterId,
                event.eventType?.let { "load" }
            )
            is ExposeEvent -> ExposeEventPayloadBuilder(
                UUID.randomUUID().toString(),
                requesterId,
                event.userInteractionInfo,
                event.mediaCode?.code
            )
            is UserEvent -> UserEventPayloadBuilder(
                UUID.randomUUID().toString(),
                requesterId,
                event.userInteractionInfo,
                event.mediaCode?.code
            )
            is TechnicalEvent -> TechnicalEventPayloadBuilder(
                UUID.randomUUID().toString(),
                requesterId,
                event.userInteractionInfo
            )
        }

        // Event data goes in before the enrichers run, so each enricher sees a builder that
        // already holds it; enrichers run in the set's iteration order.
        builder.set(event.eventData)
        enricherSet.forEach { it.enrich(accountId, event, builder) }
        val payload = builder.build()
        // Stored under the given account, which may be null; nothing is sent from here.
        storage.store(accountId, payload)
    }

    /**
     * The getter asks Storage again on every access rather than caching one Flow.
     */
    override val eventsPerAccount: Flow<Map<String, List<TrackingEventEntity>>>
        get() = storage.getEventsPerAccount()

    /**
     * Delegates wholly to Storage, which decides what flushing removes or sends.
     */
    override suspend fun flush(accountId: String) {
        storage.flush(accountId)
    }
}
