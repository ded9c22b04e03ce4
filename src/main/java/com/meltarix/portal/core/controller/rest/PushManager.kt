package com.meltarix.portal.core.controller.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.restmail.RESTPusher
import timber.log.Timber

/**
 * Starts and stops the REST push registration of an account, each time through a fresh
 * [RESTPusher]. [stopAllPushing] stops it for every available account.
 */
class PushManager @JvmOverloads constructor(private val preferences: Preferences? = null) {

    fun stopAllPushing() {
        preferences?.getAvailableAccounts()?.forEach { stopPushing(it) }
    }

    companion object {
        /**
         * Failures are logged and swallowed.
         */
        @JvmStatic
        fun stopPushing(account: Account) {
            try {
                RESTPusher(account).stop()
            } catch (e: Exception) {
                Timber.e(e, "Got exception while disabling pushing")
            }
        }

        /**
         * Returns false instead of throwing when the start fails; the exception is only logged.
         */
        @JvmStatic
        fun setupPushing(account: Account, forceRegisterOnServer: Boolean): Boolean {
            return try {
                RESTPusher(account).start(forceRegisterOnServer)
                true
            } catch (e: Exception) {
                Timber.e(e, "Got exception while setting up pushing")
                false
            }
        }
    }
}
