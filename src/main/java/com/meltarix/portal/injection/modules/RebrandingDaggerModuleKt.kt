/*
 * Gives every Context a Preferences DataStore named for rebranding. The top-level
 * preferencesDataStore delegate creates the store lazily and then reuses that one instance.
 */
@file:JvmName("RebrandingDaggerModuleKt")

package com.meltarix.portal.injection.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.rebrandingDataStore: DataStore<Preferences> by preferencesDataStore(name = "rebranding_feature_datastore")
