/*
 * Implements both store interfaces over one Preferences DataStore. Each account's flavour is kept
 * by name under a key built from its UUID. Reads take the first emitted snapshot, so a read after
 * a finished save sees the new value.
 */
package com.meltarix.portal.android.mail.welcometour.data.store

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class WelcomeTourDataStoreImpl(
    context: Context,
) : WelcomeTourDataStore,
    WelcomeTourDataStoreApi {

    private val dataStore: DataStore<Preferences> = context.onBoardingFlavourDataStore

    override suspend fun flavour(accountUuid: String): OnboardingFlavor {
        // This key text must match the one built in saveFlavour.
        val key = stringPreferencesKey("flavour_$accountUuid")

        // A missing key reads as the name UNKNOWN, and valueOf throws for any name that has no
        // matching constant.
        return OnboardingFlavor.valueOf(
            dataStore.data.map { preferences ->
                preferences[key] ?: "UNKNOWN"
            }.first(),
        )
    }

    override suspend fun saveFlavour(accountUuid: String, flavour: OnboardingFlavor) {
        dataStore.edit { preferences ->
            val key = stringPreferencesKey("flavour_$accountUuid")
            preferences[key] = flavour.name
        }
    }
}
