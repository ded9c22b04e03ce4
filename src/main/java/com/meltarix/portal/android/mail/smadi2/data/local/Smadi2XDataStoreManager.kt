package com.meltarix.portal.android.mail.smadi2.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * These are used when a key is absent, so each flag stays off until a value is stored.
 */
internal const val DEFAULT_SMADI_2_X_IBA_ENABLED = false
internal const val DEFAULT_HTML_BANNER_ENABLED = false
internal const val DEFAULT_GOOGLE_BANNER_ENABLED = false
internal const val DEFAULT_CRITEO_BANNER_ENABLED = false

/**
 * The delegate gives one DataStore per process for this file name. DataStore does not allow two
 * active instances on the same file.
 */
private val Context.datastore: DataStore<Preferences> by preferencesDataStore("smadi2xDataStore")

/**
 * Debug-drawer keys are separate entries from the cocos keys. The banner collectors read only the
 * cocos keys.
 */
internal val DEBUG_DRAWER_SMADI_2_X_IBA_ENABLED = booleanPreferencesKey("debug.drawer.smadi2.x.iba.enabled")
internal val DEBUG_DRAWER_HTML_BANNER_ENABLED = booleanPreferencesKey("debug.drawer.addition.banner.enabled")
internal val DEBUG_DRAWER_GOOGLE_BANNER_ENABLED = booleanPreferencesKey("debug.drawer.google.banner.enabled")
internal val DEBUG_DRAWER_CRITEO_BANNER_ENABLED = booleanPreferencesKey("debug.drawer.criteo.banner.enabled")
internal val DEBUG_DRAWER_AD_PLACEMENT_EXCLUDED_FOLDERS = stringSetPreferencesKey("debug.drawer.ad.placement.excluded")

internal val COCOS_SMADI_2_X_IBA_ENABLED = booleanPreferencesKey("cocos.smadi2.x.iba.enabled")
internal val COCOS_HTML_BANNER_ENABLED = booleanPreferencesKey("cocos.smadi2.x.html.banner.enabled")
internal val COCOS_GOOGLE_BANNER_ENABLED = booleanPreferencesKey("cocos.banner.google.enabled")
internal val COCOS_CRITEO_BANNER_ENABLED = booleanPreferencesKey("cocos.banner.criteo.enabled")
internal val COCOS_AD_PLACEMENT_EXCLUDED_FOLDERS = stringSetPreferencesKey("cocos.ad.placement.excluded")
internal val COCOS_UCL_FEATURE_ENABLED = booleanPreferencesKey("cocos.ucl.feature.enabled")
