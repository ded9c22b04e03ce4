/*
 * Persists, per account, a list of entry points with its fetch time and a separate purchase-ready
 * time, all in one Preferences DataStore named "entry_points". Each key ends with the account
 * UUID, so accounts share the store but never a key. Entry points go in as a JSON list plus epoch
 * milliseconds and come back through a Flow. Purchase-ready times go in as Instant.toString text
 * and come back from a one-shot read.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.time.Instant

class EntryPointDataStore(val context: Context) {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "entry_points")

    // Emits null unless both the entry point list and its fetch time are stored and readable.
    fun entryPointData(accountUuid: String): Flow<EntryPointData?> {
        return context.dataStore.data.map { prefs ->
            val json = prefs[stringPreferencesKey(accountUuidEntryPoint(accountUuid))]
            // Malformed JSON becomes null instead of throwing, so the flow emits null rather than
            // failing.
            val entryPoints = json?.let { raw ->
                runCatching { Json.decodeFromString(ListSerializer(EntryPointInfo.serializer()), raw) }.getOrNull()
            }
            val fetchedAtMs = prefs[longPreferencesKey(fetchAccountTimestamp(accountUuid))]
            val fetchedAt = fetchedAtMs?.let { Instant.fromEpochMilliseconds(it) }
            if (entryPoints != null && fetchedAt != null) {
                EntryPointData(entryPoints, fetchedAt)
            } else {
                null
            }
        }
    }

    suspend fun store(accountUuid: String, data: EntryPointData) {
        // Both keys are written in one edit transaction, so a reader never sees a new list paired
        // with the old fetch time.
        context.dataStore.edit { preferences ->
            val json = Json.encodeToString(ListSerializer(EntryPointInfo.serializer()), data.entryPoints)
            preferences[stringPreferencesKey(accountUuidEntryPoint(accountUuid))] = json
            preferences[longPreferencesKey(fetchAccountTimestamp(accountUuid))] = data.fetchedAt.toEpochMilliseconds()
        }
    }

    suspend fun clear() {
        // Removes every key in the store, so entry points and purchase-ready times for all
        // accounts are lost, not just one account's.
        context.dataStore.edit { preferences -> preferences.clear() }
    }

    suspend fun storePurchaseReadyAt(accountUuid: String, instant: Instant) {
        context.dataStore.edit { preferences -> preferences[keyPurchaseReadyAt(accountUuid)] = instant.toString() }
    }

    suspend fun purchaseReadyAt(accountUuid: String): Instant? {
        // Takes only the current snapshot; a missing value and text that Instant.parse rejects
        // both return null.
        return context.dataStore.data
            .map { preferences -> preferences[keyPurchaseReadyAt(accountUuid)] }
            .firstOrNull()
            ?.let { raw -> runCatching { Instant.parse(raw) }.getOrNull() }
    }

    suspend fun removePurchaseReadyAt(accountUuid: String) {
        context.dataStore.edit { preferences -> preferences.remove(keyPurchaseReadyAt(accountUuid)) }
    }

    private fun accountUuidEntryPoint(accountUuid: String) = "entry_points_json_$accountUuid"

    private fun fetchAccountTimestamp(accountUuid: String) = "fetched_at_$accountUuid"

    /**
     * Unlike the other key helpers, this one returns a typed key rather than a raw name.
     */
    fun keyPurchaseReadyAt(accountUuid: String): Preferences.Key<String> =
        stringPreferencesKey("purchase_ready_at_$accountUuid")
}
