/*
 * Holds a preferences DataStore whose data property is read once at construction without being
 * collected.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal class RemoteConfigDebugDataStore(
    private val dataStore: DataStore<Preferences>,
    enableDebugLog: Boolean
) {
    init {
        dataStore.data
    }
}
