package com.meltarix.portal.ui.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Data store holding the features state.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "featureStateHandler")

/**
 * Renaming this key string orphans the value already stored under the old name.
 */
val LAST_MODIFIED_ACCOUNT_ID_KEY: Preferences.Key<Long> = longPreferencesKey("last.modified.account.id")
