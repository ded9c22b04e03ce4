/*
 * Stores one avatar URI string per email address in a preferences DataStore, using the email
 * itself as the key. The one-shot reads take the current snapshot of the store, uriFlow keeps
 * emitting as the store changes, and saveUri writes the entry or, for null, deletes it.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate gives one DataStore per name for the process, and no migrations run.
 */
val Context.accountAvatarDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "account_avatar",
    produceMigrations = { emptyList() },
)

class AccountAvatarRepositoryImpl(
    private val context: Context
) : AccountAvatarRepository {

    // first() returns the current snapshot once, and a missing key gives null.
    override suspend fun getUri(email: String): Uri? =
        context.accountAvatarDataStore.data.map { preferences ->
            preferences[stringPreferencesKey(email)]?.let(Uri::parse)
        }.first()

    override suspend fun hasSavedUri(email: String): Boolean =
        context.accountAvatarDataStore.data.map { preferences ->
            preferences.contains(stringPreferencesKey(email))
        }.first()

    override suspend fun saveUri(uri: Uri?, email: String) {
        context.accountAvatarDataStore.edit { preferences ->
            if (uri == null) {
                // A null URI clears the entry, so hasSavedUri then returns false.
                preferences.remove(stringPreferencesKey(email))
            } else {
                preferences[stringPreferencesKey(email)] = uri.toString()
            }
        }
    }

    // Emits again whenever any key in the store changes, so the same URI may repeat after another
    // email's update.
    override fun uriFlow(email: String): Flow<Uri?> =
        context.accountAvatarDataStore.data.map { preferences ->
            preferences[stringPreferencesKey(email)]?.let(Uri::parse)
        }

}
