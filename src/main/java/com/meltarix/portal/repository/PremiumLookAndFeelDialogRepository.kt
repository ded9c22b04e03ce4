/*
 * Keeps the premium look-and-feel dialog state in one Preferences DataStore: whether it was shown,
 * which folder ids were opened, whether it should show, and when that was last set. Reads take
 * only the first snapshot of the data flow, and each write runs in a single edit transaction. The
 * shown flag is also offered as a live flow that reads the same companion key.
 */
package com.meltarix.portal.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Top-level delegate, so every repository instance, from any Context, gets the one DataStore for
 * this file name.
 */
private val Context.premiumLookAndFeelDialogDataStore by preferencesDataStore("premiumLookAndFeelDialog")

class PremiumLookAndFeelDialogRepository(
    context: Context,
) {
    companion object {
        val PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN = booleanPreferencesKey("premium.feature.dialog.shown")
        val OPENED_FOLDERS_IDS = stringSetPreferencesKey("premium.feature.dialog.opened.folders")
        val SHOULD_SHOW_PREMIUM_LOOK_AND_FEEL_DIALOG = booleanPreferencesKey("premium.feature.dialog.should.show")
        val LAST_OPEN_TIMESTAMP = longPreferencesKey("premium.feature.dialog.last.open")
    }

    val dataStore: DataStore<Preferences> = context.premiumLookAndFeelDialogDataStore

    suspend fun resetPremiumLookAndFeelDialogShown() {
        dataStore.edit { it[PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN] = false }
    }

    // Null when the set was never written; the list follows the set's iteration order, which may
    // differ from the order the ids were saved in.
    suspend fun getOpenedFoldersIds(): List<String>? = dataStore.data.first()[OPENED_FOLDERS_IDS]?.toList()

    suspend fun updateOpenedFoldersIds(folderIds: List<String>) {
        // Replaces the whole stored set, and duplicates collapse, so [a, b, a] is stored as {a,
        // b}.
        dataStore.edit { it[OPENED_FOLDERS_IDS] = folderIds.toSet() }
    }

    // The premium features count as acquired once the user has seen the dialog that presents them.
    suspend fun premiumFeaturesHasBeenAcquired(): Boolean =
        dataStore.data.first()[PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN] ?: false

    // Both keys change in one transaction, so readers never see the new flag without its
    // wall-clock timestamp in milliseconds.
    suspend fun updateShouldShowPremiumLookAndFeelDialogWithLastOpenTimestamp(shouldShow: Boolean) {
        dataStore.edit {
            it[SHOULD_SHOW_PREMIUM_LOOK_AND_FEEL_DIALOG] = shouldShow
            it[LAST_OPEN_TIMESTAMP] = System.currentTimeMillis()
        }
    }

    fun wasPremiumLookAndFeelDialogShown(): Flow<Boolean> = WasPremiumLookAndFeelDialogShownFlow(dataStore.data)

    suspend fun setPremiumLookAndFeelDialogShown() {
        dataStore.edit { it[PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN] = true }
    }
}
