package com.meltarix.portal.helpandfeedback.db

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * These strings are the stored preference names; renaming one leaves values that are already saved
 * unreachable under the new name.
 */
val KEY_ALLOW_ATTACH_LOGS = booleanPreferencesKey("attach_logs_allowed")
val KEY_HOTLINE_NUMBER = stringPreferencesKey("hotline_number")
val KEY_HOTLINE_ENABLED = booleanPreferencesKey("hotline_enabled")

/**
 * Basic properties of help and feedback.
 */
interface HelpAndFeedbackConfig {

    /**
     * If file logging may be activated.
     */
    fun isFileLoggingAllowed(): Flow<Boolean>

    /**
     * Modify state of [isFileLoggingAllowed].
     */
    suspend fun setFileLoggingAllowed(allowed: Boolean)

    /**
     * Retrieves the hotline number
     */
    suspend fun getHotlineNumber(): String?

    /**
     * Stores a new hotline number
     */
    suspend fun storeHotlineNumber(hotlineNumber: String)

    /**
     * True if the toggle is enabled that the user can see the hotline number
     */
    fun isHotlineEnabled(): Boolean

    /**
     * Sets the toggle that makes the hotline number appear
     */
    suspend fun setHotlineEnabled(hotlineFeedbackEnabled: Boolean)
}
