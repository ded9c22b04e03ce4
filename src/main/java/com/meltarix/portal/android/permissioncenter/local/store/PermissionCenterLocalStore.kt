/*
 * Keeps per-account permission flags in a Preferences DataStore file named permission_center.
 * observePermissions maps each stored snapshot to a PortalPermission-to-Boolean map.
 * updatePermissions deletes the account's old keys and writes new statuses in one edit, then
 * reports the outcome as a Result.
 */
package com.meltarix.portal.android.permissioncenter.local.store

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import com.meltarix.portal.android.permissioncenter.repository.model.PortalPermission

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate keeps a single DataStore per process for this file name.
 */
private val Context.permissionCenterDataStore by preferencesDataStore(name = "permission_center")

class PermissionCenterLocalStore(context: Context) {

    private val dataStore = context.permissionCenterDataStore

    fun observePermissions(accountUuid: String): Flow<Map<PortalPermission, Boolean>> =
            dataStore.data.map { preferences ->
                PortalPermission.entries
                    .mapNotNull {
                        val key = booleanPreferencesKey("permission_status_${accountUuid}_photo_reminder_mail")
                        // A missing key gives null, so that permission is left out of the map
                        // rather than reported as false.
                        val value = preferences[key]
                        value?.let { boolean -> it to boolean }
                    }
                    .toMap()
            }

    // Timeouts are reported as failures, other cancellations are propagated
    suspend fun updatePermissions(accountUuid: String, permissions: Map<PortalPermission, Boolean>): Result<Unit> = try {
        // The removals and the writes happen inside the same edit transaction, so observers never
        // see the account with its old keys removed but the new ones not yet written.
        dataStore.edit { preferences ->
            preferences.asMap()
                .filterKeys { it.name.contains(accountUuid) }
                .forEach { (key, _) -> preferences.remove(key) }

            permissions.forEach { (_, status) ->
                val key = "permission_status_${accountUuid}_photo_reminder_mail"
                preferences[booleanPreferencesKey(key)] = status
            }
        }
        Result.success(Unit)
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
