/*
 * Keeps the trusted dialog settings that the debug drawer sets in their own preferences DataStore
 * file. Two string-set keys hold folder names and two int keys hold a minimum distance and a
 * maximum age in days. Each value is read through its own flow, and a flow falls back to a fixed
 * default while its key is unset. Each value is replaced through its own suspend update method.
 * The folder updates take one comma separated string and store it as a set.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate gives one DataStore per process for the file "trusted_dialog";
 * every instance of this class uses it, since a second DataStore on the same file would fail.
 */
private val Context.trustedDialogDataStore: DataStore<Preferences> by preferencesDataStore(name = "trusted_dialog")

/**
 * These key names are the file's storage format, so renaming one drops the value stored under the
 * old name and its flow falls back to the default.
 */
private val DEBUG_DRAWER_FOLDERS_WITH_IMAGES = stringSetPreferencesKey("debug.drawer.folders.with.images")
private val DEBUG_DRAWER_FOLDERS_WITH_DISCOUNT_OFFERS = stringSetPreferencesKey("debug.drawer.folders.with.discount.offers")
private val DEBUG_DRAWER_MIN_DISTANCE = intPreferencesKey("debug.drawer.min.distance")
private val DEBUG_DRAWER_MAX_AGE_IN_DAYS = intPreferencesKey("debug.drawer.max.age.in.days")

/**
 * Holds the trusted dialog settings that the debug drawer sets: the folders that show trusted
 * images and discount offers (given as a comma separated list), the minimum distance between two
 * trusted images (5 when unset) and their maximum age in days (14 when unset).
 */
class TrustedDialogDataStoreManager(appContext: Context) {
    private val dataStore = appContext.trustedDialogDataStore

    // Each of these flows emits again on every change to the file, even when the change is to
    // another key.
    val debugDrawerFoldersWithImagesFlow: Flow<Set<String>> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_FOLDERS_WITH_IMAGES] ?: emptySet() }

    // Unset and stored-as-empty look the same here: both give an empty set.
    val debugDrawerFoldersWithDiscountOffersFlow: Flow<Set<String>> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_FOLDERS_WITH_DISCOUNT_OFFERS] ?: emptySet() }

    // 5 is only what readers see while nothing is stored, and it is not written back to the file.
    val debugDrawerMinDistanceFlow: Flow<Int> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_MIN_DISTANCE] ?: 5 }

    // A stored value, even 0 or a negative number, replaces the default of 14 as it stands, with
    // no range check.
    val debugDrawerMaxAgeInDaysFlow: Flow<Int> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_MAX_AGE_IN_DAYS] ?: 14 }

    // The whole set is replaced rather than merged, so the string must list every folder that
    // should stay.
    suspend fun updateFoldersWithTrustedDialogImages(folders: String) {
        dataStore.edit { preferences -> preferences[DEBUG_DRAWER_FOLDERS_WITH_IMAGES] = folders.toFolderSet() }
    }

    suspend fun updateFoldersWithTrustedDialogDiscountOffers(folders: String) {
        dataStore.edit { preferences -> preferences[DEBUG_DRAWER_FOLDERS_WITH_DISCOUNT_OFFERS] = folders.toFolderSet() }
    }

    // DataStore's edit applies the change as one atomic write and suspends until it is persisted.
    suspend fun updateMinDistanceTrustedDialogImages(minDistance: Int) {
        dataStore.edit { preferences -> preferences[DEBUG_DRAWER_MIN_DISTANCE] = minDistance }
    }

    suspend fun updateMaxAgeInDaysTrustedDialogImages(maxAgeInDays: Int) {
        dataStore.edit { preferences -> preferences[DEBUG_DRAWER_MAX_AGE_IN_DAYS] = maxAgeInDays }
    }

    // Example: "Inbox, Sent,,Inbox" gives {"Inbox", "Sent"}. An empty or blank string gives an
    // empty set, which is stored, so the flow then emits an empty set, just as it does when the
    // key is unset.
    private fun String.toFolderSet(): Set<String> =
        split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
}
