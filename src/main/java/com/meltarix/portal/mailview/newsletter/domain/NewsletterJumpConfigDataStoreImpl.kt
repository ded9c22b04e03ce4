/*
 * Persists newsletter jump settings in a Preferences DataStore and exposes each one as a Flow that
 * emits again whenever the stored preferences change. Each reader maps the store's data stream to
 * a single key, so an absent key yields null, or an empty list for sender addresses. Each setter
 * launches its own edit on a private scope built from the injected dispatcher, and the call
 * returns at once. Because writes are fire-and-forget, a read started right after a setter may
 * still see the old value.
 */
package com.meltarix.portal.mailview.newsletter.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.meltarix.portal.mailview.di.qualifier.NewsletterJumpDataStore
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Each key name identifies one entry in the stored preferences, so renaming a string here stops
 * reads from finding values already saved under the old name.
 */
val SERVICE_ID = stringPreferencesKey("serviceId")
val SOURCE_URL_PATTERN = stringPreferencesKey("sourceUrlPattern")
val TARGET_URL_PATTERN = stringPreferencesKey("targetUrlPattern")
val SENDER_ADDRESSES = stringSetPreferencesKey("senderAddresses")
val AUTHORIZED_URL_TEMPLATE = stringPreferencesKey("authorizedUrlTemplate")
val SHARED_LOGIN_AUTHORIZED_URL_TEMPLATE = stringPreferencesKey("sharedLoginAuthorizedUrlTemplate")
val FEATURE_TOGGLED = booleanPreferencesKey("featureToggled")

class NewsletterJumpConfigDataStoreImpl(
    @NewsletterJumpDataStore private val dataStore: DataStore<Preferences>,
    private val dispatcher: CoroutineDispatcher,
) : NewsletterJumpConfigDataStore {

    // SupervisorJob keeps one failing edit from cancelling the scope, so later setters can still
    // launch their writes.
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    override val sourceUrlPattern: Flow<String?>
        get() = dataStore.data.map { it[SOURCE_URL_PATTERN] }

    override val targetUrlPattern: Flow<String?>
        get() = dataStore.data.map { it[TARGET_URL_PATTERN] }

    // Addresses are stored as a string set, so duplicates collapse and order is not kept; for
    // example, writing [a, b, a] reads back as two addresses.
    override val senderAddresses: Flow<List<String>>
        get() = dataStore.data.map { it[SENDER_ADDRESSES]?.toList() ?: emptyList() }

    override val authorizedUrlTemplate: Flow<String?>
        get() = dataStore.data.map { it[AUTHORIZED_URL_TEMPLATE] }

    override val sharedLoginAuthorizedUrlTemplate: Flow<String?>
        get() = dataStore.data.map { it[SHARED_LOGIN_AUTHORIZED_URL_TEMPLATE] }

    // Null rather than false means the toggle was never written, which lets callers tell unset
    // from disabled.
    override val isFeatureToggled: Flow<Boolean?>
        get() = dataStore.data.map { preferences -> preferences[FEATURE_TOGGLED] }

    override val serviceId: Flow<String?>
        get() = dataStore.data.map { it[SERVICE_ID] }

    // Returns before the write finishes; the new value reaches the flows only once this edit
    // commits.
    override fun setSourceUrlPattern(pattern: String) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[SOURCE_URL_PATTERN] = pattern
            }
        }
    }

    override fun setTargetUrlPattern(pattern: String) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[TARGET_URL_PATTERN] = pattern
            }
        }
    }

    override fun setSenderAddresses(addresses: List<String>) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[SENDER_ADDRESSES] = addresses.toSet()
            }
        }
    }

    override fun setFeatureToggled(enabled: Boolean) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[FEATURE_TOGGLED] = enabled
            }
        }
    }

    override fun setServiceId(serviceId: String) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[SERVICE_ID] = serviceId
            }
        }
    }

    override fun setAuthorizedUrlTemplate(template: String) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[AUTHORIZED_URL_TEMPLATE] = template
            }
        }
    }

    override fun setAuthorizedUrlTemplateForSharedLogin(template: String) {
        coroutineScope.launch {
            dataStore.edit { prefs ->
                prefs[SHARED_LOGIN_AUTHORIZED_URL_TEMPLATE] = template
            }
        }
    }
}
