/*
 * Stores one avatar Uri per account in a private SharedPreferences file, keyed by the account
 * string itself. It stores the Uri as its string form and parses it back with toUri on read.
 * uriFlow reads the same entries as the suspend accessors and adds live updates through a change
 * listener.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@StabilityInferred(parameters = 0)
class AccountAvatarRepositoryImpl(private val context: Context) : AccountAvatarRepository {

    private fun getSharedPreferences(): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Emits the stored uri at once and again whenever the entry for [accountName] changes. */
    override fun uriFlow(accountName: String): Flow<Uri?> = callbackFlow {
        val preferences = getSharedPreferences()
        // The listener ignores changes to every key except accountName, so each flow only reacts
        // to its own account's entry.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == accountName) trySend(preferences.getString(accountName, null)?.toUri())
        }
        // The current value is sent before the listener is registered, so collectors get a value
        // at once, which is null if nothing is stored.
        trySend(preferences.getString(accountName, null)?.toUri())
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener stays registered until the collector cancels, then it is removed.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override suspend fun saveUri(uri: Uri?, email: String) {
        getSharedPreferences().edit().apply {
            if (uri != null) {
                putString(email, uri.toString())
            } else {
                // Passing null removes the key instead of storing an empty string, so hasSavedUri
                // turns false again afterwards.
                remove(email)
            }
            // Inside the scope function this resolves to Editor.apply, which writes to memory at
            // once and to disk asynchronously.
            apply()
        }
    }

    override suspend fun getUri(email: String): Uri? {
        return getSharedPreferences().getString(email, null)?.toUri()
    }
    /**
     * This checks only that the key exists, not that the stored string parses to a usable Uri.
     */
    override suspend fun hasSavedUri(email: String): Boolean {
        return getSharedPreferences().contains(email)
    }

    companion object {
        private const val PREFS_NAME = "avatar_prefs"
    }
}
