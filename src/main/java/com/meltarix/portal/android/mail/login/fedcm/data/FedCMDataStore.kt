package com.meltarix.portal.android.mail.login.fedcm.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * The string names are what DataStore persists, so renaming one abandons its stored value.
 */
val DISPLAY_TIME_KEY = longPreferencesKey("fedCMPageShowTime")
val POST_INSTALLATION_THRESHOLD_KEY = intPreferencesKey("postInstallationThreshold")
val DEBUG_OVERRIDE_KEY = booleanPreferencesKey("debugOverride")
