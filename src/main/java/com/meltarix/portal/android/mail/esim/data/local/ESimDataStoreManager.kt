package com.meltarix.portal.android.mail.esim.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

internal const val DEFAULT_E_SIM_ENABLED = false
internal const val DEFAULT_E_SIM_URL = ""
internal const val DEFAULT_E_SIM_URL_REGEX = ""

/**
 * The delegate keeps one DataStore for the "eSimDataStore" file; a second DataStore on the same
 * file in one process fails.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore("eSimDataStore")

/**
 * These key names are persisted, so renaming a key loses the values already stored under the old
 * name.
 */
internal val IS_ESIM_ENABLED = booleanPreferencesKey("esim.cocos.enabled")
internal val ESIM_DEFAULT_URL_IF_SUPPORTED = stringPreferencesKey("esim.cocos.default.url.if.supported")
internal val ESIM_DEFAULT_URL_IF_NOT_SUPPORTED = stringPreferencesKey("esim.cocos.default.url.if.not.supported")
internal val ESIM_ALTERNATIVE_URL_IF_SUPPORTED = stringPreferencesKey("esim.cocos.alternative.url.if.supported")
internal val ESIM_ALTERNATIVE_URL_IF_NOT_SUPPORTED = stringPreferencesKey("esim.cocos.alternative.url.if.not.supported")
internal val ESIM_URL_REGEX = stringPreferencesKey("esim.cocos.regex")
