package com.meltarix.portal.android.mail.maildrop.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Configuration for the MailDrop feature.
 *
 * The feature is enabled when one of these two conditions is met:
 *
 * - there is a configuration set from remote which switches the MailDrop feature toggle on.
 *   This configuration is called remote toggle.
 * - the local toggle is switched on and the local switch allows it.
 *   This configuration is called local toggle.
 *
 */
class MailDropFeatureConfigDataStore(
    private val dataStore: DataStore<Preferences>
) : MailDropFeatureConfig {

    /**
     * Returns a flow of values which indicates if the MailDrop feature is enabled,
     * set by remote toggle or local toggle.
     */
    override fun isEnabled(): Flow<Boolean> =
        combine(
            isEnabledRemotely,
            isEnabledLocally,
            { remote, local -> remote || local }
        ).distinctUntilChanged()

    /**
     * A missing key reads as a zero threshold. This flow is not de-duplicated, so writing either
     * flag re-emits the unchanged size to collectors.
     */
    override fun sizeThreshold(): Flow<DigitalStorage> =
        dataStore.data.map { prefs ->
            (prefs[SIZE_IN_BYTES_THRESHOLD_KEY] ?: 0L).toStorageSize()
        }

    /**
     * The size is persisted as whole bytes in a Long, and sizeThreshold() reads it back as that
     * byte count.
     */
    override suspend fun sizeThreshold(sizeThreshold: DigitalStorage) {
        dataStore.edit { prefs ->
            prefs[SIZE_IN_BYTES_THRESHOLD_KEY] = sizeThreshold.inBytes
        }
    }

    override suspend fun toggleRemoteFlag(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[IS_MAILDROP_ENABLED_REMOTELY_KEY] = enabled
        }
    }

    /**
     * A missing key counts as off, so remote enabling needs an explicit true write through
     * toggleRemoteFlag.
     */
    private val isEnabledRemotely: Flow<Boolean> = dataStore.data
        .map { prefs ->
            prefs[IS_MAILDROP_ENABLED_REMOTELY_KEY] ?: false
        }

    /*
     * The stored local flag only counts together with a constant switch, which is off.
     */
    private val isEnabledLocally: Flow<Boolean> = combine(
        flowOf(false),
        dataStore.data.map { prefs ->
            prefs[IS_MAILDROP_ENABLED_LOCALLY_KEY] ?: false
        }
    ) { debug, localFlag ->
        debug && localFlag
    }
        .distinctUntilChanged()

    private companion object {

        // These strings are the stored keys. Renaming one makes previously saved values
        // unreadable, and they fall back to their defaults.
        val IS_MAILDROP_ENABLED_REMOTELY_KEY = booleanPreferencesKey("is.maildrop.enabled.remotely")
        val IS_MAILDROP_ENABLED_LOCALLY_KEY = booleanPreferencesKey("is.maildrop.enabled.locally")
        val SIZE_IN_BYTES_THRESHOLD_KEY = longPreferencesKey("mail.size.in.bytes.threshold")
    }
}
