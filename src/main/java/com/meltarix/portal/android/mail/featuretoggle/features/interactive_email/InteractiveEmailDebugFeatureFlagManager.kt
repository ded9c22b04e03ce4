/*
 * Keeps two debug settings, an on/off switch and a set of UUID strings, in one Preferences
 * DataStore and exposes each as a Flow. Setters write through DataStore.edit, and each flow emits
 * only when its own key's value changes, so writing one setting does not re-notify collectors of
 * the other.
 */
package com.meltarix.portal.android.mail.featuretoggle.features.interactive_email

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Deprecated("There is a similar class in debugsettings module, so this is not needed")
class InteractiveEmailDebugFeatureFlagManager(
    private val dataStore: DataStore<Preferences>
) {

    companion object {
        private val DEBUG_INTERACTIVE_EMAIL_ENABLED = booleanPreferencesKey(
            "debug.interactive.email.enabled"
        )
        private val DEBUG_TRUSTED_PARTNERS_UUID_LIST = stringSetPreferencesKey(
            "debug.interactive.email.trusted.partners.uuid.list"
        )
    }

    /**
     * Emits false while the key was never written, so collectors get a value before any setter
     * runs.
     */
    val debugInteractiveEmailEnabledFlow: Flow<Boolean> = dataStore
        .data
        .map { preferences ->
            preferences[DEBUG_INTERACTIVE_EMAIL_ENABLED] ?: false
        }.distinctUntilChanged()

    val debugTrustedPartnerUuidsFlow: Flow<Set<String>> = dataStore
        .data
        .map { preferences ->
            preferences[DEBUG_TRUSTED_PARTNERS_UUID_LIST] ?: emptySet()
        }
        .distinctUntilChanged()

    suspend fun setDebugInteractiveEmailEnabled(isEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[DEBUG_INTERACTIVE_EMAIL_ENABLED] = isEnabled
        }
    }

    /**
     * Replaces the whole stored set rather than merging; an empty set is stored as empty, not
     * removed.
     */
    suspend fun setDebugTrustedPartnerUuids(trustedPartnerUuids: Set<String>) {
        dataStore.edit { preferences ->
            preferences[DEBUG_TRUSTED_PARTNERS_UUID_LIST] = trustedPartnerUuids
        }
    }
}
