package com.meltarix.portal.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate keeps one DataStore for this file name; two instances on the same file fail
 * when used.
 */
private val Context.premiumLookAndFeelDialogDataStore by preferencesDataStore("premiumLookAndFeelDialog")

class PremiumLookAndFeelDialogRepository(
    context: Context,
) {
    companion object {
        val PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN = booleanPreferencesKey("premium.feature.dialog.shown")
    }

    val dataStore: DataStore<Preferences> = context.premiumLookAndFeelDialogDataStore

    // Writes false rather than removing the key; readers treat both as not shown.
    suspend fun resetPremiumLookAndFeelDialogShown() {
        dataStore.edit { it[PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN] = false }
    }

    suspend fun setPremiumLookAndFeelDialogShown() {
        dataStore.edit { it[PREMIUM_LOOK_AND_FEEL_DIALOG_SHOWN] = true }
    }
}
