/*
 * Keeps group name suggestions in a preferences DataStore as one string set per sender, keyed by
 * the sender email plus "_SUGGESTION". Saving overwrites the sender's whole set, and lookup reads
 * the current snapshot and matches names without regard to case.
 */
package com.meltarix.portal.android.chips

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey

import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
/**
 * The preferences file that holds the group name suggestions per sender.
 */
private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "suggestions")

class SuggestionsDataStore(context: Context) {

    private val dataStore: DataStore<Preferences> = context.datastore

    suspend fun findGroupName(potentialGroupName: String, senderEmail: String): String? {
        val suggestionKey = stringSetPreferencesKey("${senderEmail}_SUGGESTION")
        val result = dataStore
            .data
            .map { preferences -> preferences[suggestionKey] ?: setOf() }
            .first()
        // Both sides are lowercased with Locale.ROOT, so "Team" finds a stored "team" and returns
        // the stored spelling. The result is null when nothing matches or the sender has no set.
        return result.find {
            it.lowercase(Locale.ROOT) == potentialGroupName.lowercase(Locale.ROOT)
        }
    }

    suspend fun saveGroupsSuggestions(senderEmail: String, list: java.util.ArrayList<String>) {
        val suggestionKey = stringSetPreferencesKey("${senderEmail}_SUGGESTION")
        // Replaces rather than merges, so older suggestions are dropped and duplicates in the list
        // collapse into one entry.
        dataStore.edit { preference ->
            preference[suggestionKey] = list.toSet()
        }
    }
}
