package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences stored under the name account_avatar; no migrations run when the store is first
 * opened.
 */
val Context.accountAvatarDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "account_avatar",
    produceMigrations = { emptyList() },
)
