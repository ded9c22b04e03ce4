/*
 * Stores the selected account id, folder id and folder type in a Preferences DataStore and reads
 * them back as single values. Before each write the value is checked against a sentinel for its
 * key. A value that matches is logged and skipped, so the value stored earlier stays in place.
 * Reads fall back to a default supplied by the caller when a key has never been written.
 */
package com.meltarix.portal.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Stores the selected account id, folder id and folder type.
 */
class SelectedStateDataStore(private val dataStore: DataStore<Preferences>) {
    /**
     * Takes the first emission of the data flow, so it suspends only until the current preferences
     * are loaded. It returns defaultValue when the key is absent, and the Number bound lets it
     * serve both the Long and Int keys.
     */
    internal suspend fun <T : Number> getData(
        key: Preferences.Key<T>,
        defaultValue: T
    ) = dataStore.data.map { preferences ->
        preferences[key] ?: defaultValue
    }.first()

    suspend fun updateSelectedAccountId(newAccountId: Long) {
        Timber.d("Updating datastore selected account: $newAccountId")
        val accountIdKey = SELECTED_STATE_ACCOUNT_ID

        // -333 is not a valid account id
        val shouldUpdateDataStore: Boolean = when (accountIdKey) {
            SELECTED_STATE_FOLDER_ID -> newAccountId != Folder.Invalid.folderId
            SELECTED_STATE_ACCOUNT_ID -> newAccountId != -333L
            SELECTED_STATE_FOLDER_TYPE -> newAccountId != FolderType.ImapFolder.Undefined.value.toLong()
            else -> throw IllegalArgumentException("Unknown key: $accountIdKey")
        }
        if (!shouldUpdateDataStore) {
            Timber.d("DataStore not updated - violation of contract!")
            return
        }

        dataStore.edit { preferences ->
            Timber.d("UpdateDataStore $accountIdKey: $newAccountId")
            preferences[accountIdKey] = newAccountId
        }
    }

    /**
     * Update datastore using the given variables.
     * @param folderToUse Folder for which data is to be stored.
     * @param folderType Type of folder for which data is to be stored.
     */
    suspend fun updateSelectedFolder(folderToUse: Folder, folderType: FolderType) {
        Timber.d("Updating datastore selected folder: $folderToUse, $folderType")
        val folderIdKey = SELECTED_STATE_FOLDER_ID
        val folderTypeKey = SELECTED_STATE_FOLDER_TYPE

        // Local helper that applies the same per-key sentinel check before writing a Long value.
        // Its return exits only the helper, so a rejected folder id still lets the folder type
        // below be checked and written.
        suspend fun updateDS(
            key: Preferences.Key<Long>,
            value: Long
        ) {
            val updateDataStore: Boolean = when (key) {
                SELECTED_STATE_FOLDER_ID -> value != Folder.Invalid.folderId
                SELECTED_STATE_ACCOUNT_ID -> value != -333L
                SELECTED_STATE_FOLDER_TYPE -> value != FolderType.ImapFolder.Undefined.value.toLong()
                else -> throw IllegalArgumentException("Unknown key: $key")
            }
            if (!updateDataStore) {
                Timber.d("DataStore not updated - violation of contract!")
                return
            }

            dataStore.edit { preferences ->
                Timber.d("UpdateDataStore $key: $value")
                preferences[key] = value
            }
        }

        updateDS(folderIdKey, folderToUse.folderId)

        // The folder type key holds an Int, so the values are compared as Int and stored without
        // widening. This write is a separate edit from the folder id, so the two values are stored
        // one after the other.
        val updateDataStore: Boolean = when (folderTypeKey) {
            SELECTED_STATE_FOLDER_ID -> folderType.value.toLong() != Folder.Invalid.folderId
            SELECTED_STATE_ACCOUNT_ID -> folderType.value.toLong() != -333L
            SELECTED_STATE_FOLDER_TYPE -> folderType.value != FolderType.ImapFolder.Undefined.value
            else -> throw IllegalArgumentException("Unknown key: $folderTypeKey")
        }
        if (!updateDataStore) {
            Timber.d("DataStore not updated - violation of contract!")
            return
        }

        dataStore.edit { preferences ->
            Timber.d("UpdateDataStore $folderTypeKey: ${folderType.value}")
            preferences[folderTypeKey] = folderType.value
        }
    }

    /**
     * Volatile makes a write of INSTANCE on one thread visible to reads on any other thread.
     */
    companion object {
        @Volatile
        var INSTANCE: SelectedStateDataStore? = null
    }
}
