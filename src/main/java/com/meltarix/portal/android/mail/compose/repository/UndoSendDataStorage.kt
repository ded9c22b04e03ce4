/*
 * Persists a single undo-send flag in a preferences DataStore named undoSend. Reads suspend until
 * the first stored snapshot arrives and fall back to enabled when the key was never written.
 * Writes run in a background scope.
 */
package com.meltarix.portal.android.mail.compose.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private val Context.undoSendDataStore by preferencesDataStore("undoSend")

class UndoSendDataStorage(
    appContext: Context,
    dispatcher: CoroutineDispatcher
) {
    private val dataStore = appContext.undoSendDataStore
    // SupervisorJob keeps one failed write from cancelling the scope, so later writes can still
    // launch.
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    suspend fun isUndoSendEnabled(): Boolean {
        return dataStore.data
            .first()[UNDO_SEND]
            ?: true
    }

    // Returns at once. Callers can join the Job to wait until the value is stored.
    fun setUndoSendEnabled(enabled: Boolean): Job {
        return coroutineScope.launch {
            dataStore.edit {
                it[UNDO_SEND] = enabled
            }
        }
    }

    companion object {
        private val UNDO_SEND = booleanPreferencesKey("undoSend")
    }
}
