/*
 * Supplies a visit id that survives across calls and app restarts. getVisitId takes the visit from
 * an in-memory copy, or else from a preferences DataStore, and checks the time since its last
 * event against an interval from remote config. It then either keeps that visit or starts one with
 * a random UUID. The chosen visit's new last-event time is saved through setStoredVisitData, which
 * updates the in-memory copy and the DataStore together.
 */
package com.meltarix.portal.android.mail.tracking2.internal.visit

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.VisitIdProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config
import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** The current visit: its id and the time of its last event. */
private val Context.dataStore by preferencesDataStore(name = "tracking2_visit")
private val VISIT_ID = stringPreferencesKey("visit_id")
private val LAST_EVENT = longPreferencesKey("last_event")

/**
 * The default implementation for [VisitIdProvider]
 */
internal class VisitTracker(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : VisitIdProvider {

    // In-memory copy of the visit. Once it is set, reads skip the DataStore, and getVisitId
    // changes this same object in place.
    private var currentVisitData: VisitData? = null

    // Keeps the stored visit while the last event lies within the configured interval, otherwise starts a new one.
    override suspend fun getVisitId(): String {
        val visitData = getStoredVisitData()
        val now = System.currentTimeMillis()

        // The bound is inclusive. With a 1800-second interval, a last event exactly 1,800,000 ms
        // ago keeps the visit, and one a millisecond older starts a new one.
        val currentData = if (visitData != null && getVisitInterval().inWholeMilliseconds >= now - visitData.lastEvent) {
            visitData
        } else {
            createNewVisitData(now)
        }

        // A new visit already has lastEvent equal to now and has been stored, so this skips a
        // second write.
        if (currentData.lastEvent != now) {
            currentData.lastEvent = now
            setStoredVisitData(currentData)
        }
        return currentData.visitId
    }

    @VisibleForTesting
    suspend fun createNewVisitData(now: Long): VisitData {
        return VisitData(visitId = UUID.randomUUID().toString(), lastEvent = now).also {
            setStoredVisitData(it)
        }
    }

    @VisibleForTesting
    suspend fun getStoredVisitData(): VisitData? {
        currentVisitData?.let { return it }
        return context.dataStore.data
            .firstOrNull()?.run {
                // If either key is missing, this returns null and getVisitId starts a new visit.
                if (contains(VISIT_ID) && contains(LAST_EVENT)) {
                    VisitData(visitId = this[VISIT_ID] as String, lastEvent = this[LAST_EVENT] as Long)
                } else {
                    null
                }
            }?.also {
                currentVisitData = it
            }
    }

    @VisibleForTesting
    suspend fun getVisitInterval(): Duration {
        return remoteConfigsRepository.getAppConfig(Tracking2Config::class)
            .visitIntervalInSeconds.toDuration(DurationUnit.SECONDS)
    }

    @VisibleForTesting
    suspend fun setStoredVisitData(visitData: VisitData) {
        // The cache is set first, so later reads in this process use it instead of the DataStore.
        currentVisitData = visitData
        context.dataStore.edit { preferences ->
            preferences[VISIT_ID] = visitData.visitId
            preferences[LAST_EVENT] = visitData.lastEvent
        }
    }

    @VisibleForTesting
    internal data class VisitData(
        val visitId: String,
        var lastEvent: Long
    )
}
