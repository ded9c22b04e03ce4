/*
 * Persists remotely supplied eSIM settings in a Preferences DataStore: an enabled flag, four offer
 * URLs split by default or alternative and by eSIM supported or not, and a URL regex. Each setter
 * writes one key through edit. Each getter reads the current value of a flow mapped from the whole
 * preferences snapshot. Keys never written read as false or an empty string.
 */
package com.meltarix.portal.android.mail.esim.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal const val DEFAULT_E_SIM_ENABLED = false
internal const val DEFAULT_E_SIM_URL = ""
internal const val DEFAULT_E_SIM_URL_REGEX = ""

/**
 * The preferencesDataStore delegate keeps one DataStore per process for the file eSimDataStore,
 * since DataStore rejects two active instances on the same file.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore("eSimDataStore")

/**
 * These names are the stored identifiers, so renaming one orphans values already saved under the
 * old name, which then read as their defaults.
 */
internal val IS_ESIM_ENABLED = booleanPreferencesKey("esim.cocos.enabled")
internal val ESIM_DEFAULT_URL_IF_SUPPORTED = stringPreferencesKey("esim.cocos.default.url.if.supported")
internal val ESIM_DEFAULT_URL_IF_NOT_SUPPORTED = stringPreferencesKey("esim.cocos.default.url.if.not.supported")
internal val ESIM_ALTERNATIVE_URL_IF_SUPPORTED = stringPreferencesKey("esim.cocos.alternative.url.if.supported")
internal val ESIM_ALTERNATIVE_URL_IF_NOT_SUPPORTED = stringPreferencesKey("esim.cocos.alternative.url.if.not.supported")
internal val ESIM_URL_REGEX = stringPreferencesKey("esim.cocos.regex")

class ESimDataStoreManager(val appContext: Context) {

    private val dataStore: DataStore<Preferences> = appContext.datastore

    // Each flow reruns its lambda on every emission of dataStore.data, so a change to any key
    // re-emits all six; the Elvis fallback covers a missing key.
    private val esimFeatureEnabledFlow: Flow<Boolean> = dataStore.data.map { it[IS_ESIM_ENABLED] ?: false }
    private val esimDefaultUrlIfESimSupportedFlow: Flow<String> = dataStore.data.map { it[ESIM_DEFAULT_URL_IF_SUPPORTED] ?: "" }
    private val esimDefaultUrlIfESimNotSupportedFlow: Flow<String> = dataStore.data.map { it[ESIM_DEFAULT_URL_IF_NOT_SUPPORTED] ?: "" }
    private val esimAlternativeUrlIfESimSupportedFlow: Flow<String> = dataStore.data.map { it[ESIM_ALTERNATIVE_URL_IF_SUPPORTED] ?: "" }
    private val esimAlternativeUrlIfESimNotSupportedFlow: Flow<String> = dataStore.data.map { it[ESIM_ALTERNATIVE_URL_IF_NOT_SUPPORTED] ?: "" }
    private val esimUrlRegexFlow: Flow<String> = dataStore.data.map { it[ESIM_URL_REGEX] ?: "" }

    // edit runs the block as one atomic read-modify-write and suspends until the new preferences
    // are persisted, so a getter called afterwards sees the value.
    suspend fun setIsEnabledByCocos(isEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_ESIM_ENABLED] = isEnabled
        }
    }

    suspend fun setDefaultUrlIfESimSupportedByCocos(defaultUrl: String) {
        dataStore.edit { preferences ->
            preferences[ESIM_DEFAULT_URL_IF_SUPPORTED] = defaultUrl
        }
    }

    suspend fun setDefaultUrlIfESimNotSupportedByCocos(defaultUrl: String) {
        dataStore.edit { preferences ->
            preferences[ESIM_DEFAULT_URL_IF_NOT_SUPPORTED] = defaultUrl
        }
    }

    suspend fun setAlternativeBrandUrlIfESimSupported(url: String) {
        dataStore.edit { preferences ->
            preferences[ESIM_ALTERNATIVE_URL_IF_SUPPORTED] = url
        }
    }


    suspend fun setAlternativeBrandUrlIfESimNotSupported(url: String) {
        dataStore.edit { preferences ->
            preferences[ESIM_ALTERNATIVE_URL_IF_NOT_SUPPORTED] = url
        }
    }


    suspend fun setUrlRegexByCocos(regex: String) {
        dataStore.edit { preferences ->
            preferences[ESIM_URL_REGEX] = regex
        }
    }

    // first() takes the current snapshot and stops collecting, so this returns a point-in-time
    // value rather than observing later changes.
    suspend fun isESimFeatureEnabled(): Boolean {
        return esimFeatureEnabledFlow.first()
    }

    suspend fun getESimDefaultUrlIfESimSupported(): String {
        return esimDefaultUrlIfESimSupportedFlow.first()
    }

    suspend fun getESimDefaultUrlIfESimNotSupported(): String {
        return esimDefaultUrlIfESimNotSupportedFlow.first()
    }

    suspend fun getESimAlternativeUrlIfESimSupported(): String {
        return esimAlternativeUrlIfESimSupportedFlow.first()
    }

    suspend fun getESimAlternativeUrlIfESimNotSupported(): String {
        return esimAlternativeUrlIfESimNotSupportedFlow.first()
    }

    suspend fun getESimUrlRegex(): String {
        return esimUrlRegexFlow.first()
    }


}
