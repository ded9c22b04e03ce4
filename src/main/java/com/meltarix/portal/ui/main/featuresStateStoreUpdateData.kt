/*
 * Writes one typed value under its key into mutable DataStore preferences, replacing any value
 * already stored there.
 */
package com.meltarix.portal.ui.main

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun <T : Any> featuresStateStoreUpdateData(
        value: T,
        key: Preferences.Key<T>,
        preferences: MutablePreferences
) {
    preferences.set(key, value)
}
