/*
 * Defines the three preference keys for the selected state and a DataStore, scoped to Context,
 * that is backed by one preferences file.
 */
@file:JvmName("SelectedStateDataStoreKt")

package com.meltarix.portal.core

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val SELECTED_STATE_ACCOUNT_ID = longPreferencesKey("selected.state.prefs.account.id")
val SELECTED_STATE_FOLDER_ID = longPreferencesKey("selected.state.prefs.folder.id")
val SELECTED_STATE_FOLDER_TYPE = intPreferencesKey("selected.state.prefs.folder.type")

/**
 * The preferencesDataStore delegate gives one DataStore per process for this file name. If the
 * file can't be read, the handler replaces it with empty preferences, so later reads see every key
 * as absent and return defaults.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(
    name = "selectedStateDataStore",
    corruptionHandler = ReplaceFileCorruptionHandler(produceNewData = {
        emptyPreferences()
    })
)
