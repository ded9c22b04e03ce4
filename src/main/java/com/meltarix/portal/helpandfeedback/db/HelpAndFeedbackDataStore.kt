/*
 * Stores the help-and-feedback settings in a Preferences DataStore: whether the hotline is on, the
 * hotline number, and whether logs may be attached. Each setter suspends and writes one key
 * through edit. The hotline getters read only the first snapshot, and isHotlineEnabled blocks its
 * calling thread with runBlocking. The log-attachment check returns a live Flow.
 */
package com.meltarix.portal.helpandfeedback.db

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class HelpAndFeedbackDataStore(
    private val dataStore: DataStore<Preferences>,
    private val appBrand: Int
) : HelpAndFeedbackConfig {

    override suspend fun setHotlineEnabled(isEnabled: Boolean) {
        dataStore.edit {
            it[KEY_HOTLINE_ENABLED] = isEnabled
        }
    }

    override fun isHotlineEnabled(): Boolean {
        return runBlocking {
            // A missing key maps to null, and null == true is false, so the hotline stays off
            // until it is set.
            dataStore.data
                .map {
                    it[KEY_HOTLINE_ENABLED]
                }.first() == true
        }
    }

    override suspend fun storeHotlineNumber(hotlineNumber: String) {
        dataStore.edit {
            it[KEY_HOTLINE_NUMBER] = hotlineNumber
        }
    }

    /**
     * Returns null when no number has been stored.
     */
    override suspend fun getHotlineNumber(): String? {
        return dataStore.data.map {
            it[KEY_HOTLINE_NUMBER]
        }.first()
    }

    override suspend fun setFileLoggingAllowed(isAllowed: Boolean) {
        dataStore.edit {
            it[KEY_ALLOW_ATTACH_LOGS] = isAllowed
        }
    }

    override fun isFileLoggingAllowed(): Flow<Boolean> {
        // File logging is never allowed for brand 3
        return if (appBrand == 3) {
            flowOf(false)
        } else {
            // When the key is missing, this defaults to true, so logs may be attached until
            // someone turns it off.
            dataStore.data
                .map { it[KEY_ALLOW_ATTACH_LOGS] ?: true }
        }
    }
}
