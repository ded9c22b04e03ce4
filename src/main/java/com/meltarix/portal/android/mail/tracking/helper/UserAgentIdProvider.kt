package com.meltarix.portal.android.mail.tracking.helper

import android.content.Context
import androidx.core.content.edit
import android.preference.PreferenceManager
import java.util.UUID

/**
 * The [userAgentId] is a random value (UUID) generated once per app installation
 * and persisted in the default shared preferences, so the previous value is kept
 * on app upgrades and shared by all accounts.
 */
class UserAgentIdProvider(context: Context) {
    private val sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)

    /**
     * Locks on the preferences object, so concurrent first reads on this instance create and store
     * only one UUID.
     */
    val userAgentId: String by lazy(sharedPreferences) {
        sharedPreferences.getString(KEY_UNIQUE_APP_IDENTIFIER, null) ?: UUID.randomUUID().toString().also {
            // Written with apply, so the disk write is asynchronous.
            sharedPreferences.edit {
                putString(KEY_UNIQUE_APP_IDENTIFIER, it)
            }
        }
    }

    private companion object {
        const val KEY_UNIQUE_APP_IDENTIFIER = "KEY_UNIQUE_APP_IDENTIFIER"
    }
}
