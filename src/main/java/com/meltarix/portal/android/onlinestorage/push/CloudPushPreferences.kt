/*
 * Keeps push registration state in its own private SharedPreferences file: the last FCM token sent
 * and, for each account, the time its registration last succeeded. Per-account keys join the
 * timestamp prefix with the account id's string form.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/** Class to store the globals for the push communication.*/

class CloudPushPreferences(
    private val context: Context,
    private val appSettingsPreferences: AppSettingsPreferences
) {
    /**
     * The file is opened lazily on first access, not when the object is built.
     */
    val preferences: SharedPreferences by lazy {
        @Suppress("DEPRECATION")
        context.getSharedPreferences(
            CLOUD_PUSH_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns an empty string when no token has been stored yet, and edit applies writes without
     * blocking.
     */
    var fcmToken: String?
        get() = preferences.getString(PREFERENCE_REG_TOKEN, "")
        set(token) = preferences.edit {
            putString(PREFERENCE_REG_TOKEN, token)
        }

    @Suppress("TooGenericExceptionCaught")
    fun getRegistrationTimestampForAccount(accountId: AccountId): Long {
        // The key embeds AccountId's toString, so that text must stay stable or stored timestamps
        // are lost; a missing entry yields 0.
        return preferences.getLong("$PREFERENCE_REG_TIMESTAMP-$accountId", 0)
    }

    fun setRegistrationTimestampForAccount(accountId: AccountId, timestamp: Long) {
        // Removes the former registration entry kept in the app settings
        appSettingsPreferences.preferences
            .takeIf { it.contains(PREFERENCE_REG_DETAILS) }
            ?.edit {
                remove(PREFERENCE_REG_DETAILS)
            }
        preferences.edit {
            putLong("$PREFERENCE_REG_TIMESTAMP-$accountId", timestamp)
        }
    }

    companion object {
        const val CLOUD_PUSH_PREFERENCES = "OnlineStorage.CloudPush.Service"
        private const val PREFERENCE_REG_DETAILS = "push.registration.details"
        const val PREFERENCE_REG_TIMESTAMP = "push.registration.details.timestamp"
        const val PREFERENCE_REG_TOKEN = "push.registration.details.token"
    }
}
