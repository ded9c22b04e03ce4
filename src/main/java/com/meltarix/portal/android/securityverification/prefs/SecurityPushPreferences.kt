/*
 * Keeps one private SharedPreferences file that records, for each account and security subtype,
 * whether a push subscription was registered and when it lapses. saveRegisterData writes a
 * subscribed flag and an expiry 24 hours ahead. isRegistered returns true only while the flag is
 * set and that expiry has not passed. cleanAccountData deletes all four keys of an account. Each
 * key is the account UUID joined to a fixed key name by an underscore, so accounts never share
 * entries.
 */
package com.meltarix.portal.android.securityverification.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

import java.util.concurrent.TimeUnit

class SecurityPushPreferences(context: Context) : AccountDataHolder {

    /**
     * The file is not opened until first access, so the Context stays captured in the lambda until
     * then.
     */
    private val securityPushPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Removes the flag and expiry of both subtypes in a single edit batch. Afterwards isRegistered
     * returns false for this account until saveRegisterData runs again.
     */
    override fun cleanAccountData(context: Context, data: AccountCleaningData) {
        val accountUuid = data.accountUuid
        securityPushPrefs.edit {
            remove(getAccountBasedKey(accountUuid, KEY_SECURITY_PUSHES_IS_SUBSCRIBED))
            remove(getAccountBasedKey(accountUuid, KEY_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME))
            remove(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_IS_SUBSCRIBED))
            remove(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME))
        }
    }

    /**
     * A missing flag reads as false and a missing expiry as 0, so an account that was never saved
     * returns false. Example: saved at time T, it returns true up to and including T plus
     * 86,400,000 ms, then false.
     */
    fun isRegistered(securitySubtype: SecuritySubtype, accountUuid: String): Boolean {
        return with(securityPushPrefs) {
            when (securitySubtype) {
                SecuritySubtype.SUSPICIOUS_LOGIN -> {
                    val isSubscribed = getAccountBasedKey(accountUuid, KEY_SECURITY_PUSHES_IS_SUBSCRIBED)
                    val expiryTime = getAccountBasedKey(accountUuid, KEY_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME)
                    getBoolean(isSubscribed, false) && (getLong(expiryTime, 0) >= System.currentTimeMillis())
                }
                SecuritySubtype.UNVERIFIED_LOGIN -> {
                    val isSubscribed = getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_IS_SUBSCRIBED)
                    val expiryTime = getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME)
                    getBoolean(isSubscribed, false) && (getLong(expiryTime, 0) >= System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Overwrites any earlier entry, so each call restarts the 24-hour window. The androidx edit
     * extension applies its changes asynchronously by default.
     */
    fun saveRegisterData(securitySubtype: SecuritySubtype, accountUuid: String) {
        when (securitySubtype) {
            SecuritySubtype.SUSPICIOUS_LOGIN -> securityPushPrefs.edit {
                putBoolean(getAccountBasedKey(accountUuid, KEY_SECURITY_PUSHES_IS_SUBSCRIBED), true)
                putLong(getAccountBasedKey(accountUuid, KEY_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME), System.currentTimeMillis() + TimeUnit.HOURS.toMillis(TOKEN_EXPIRATION_TIME_IN_HOURS))
            }
            SecuritySubtype.UNVERIFIED_LOGIN -> securityPushPrefs.edit {
                putBoolean(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_IS_SUBSCRIBED), true)
                putLong(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME), System.currentTimeMillis() + TimeUnit.HOURS.toMillis(TOKEN_EXPIRATION_TIME_IN_HOURS))
            }
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "security_pushes_prefs_name"
        private const val KEY_SECURITY_PUSHES_IS_SUBSCRIBED = "key_is_subscribed"
        private const val KEY_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME = "key_subscription_expired_time"
        private const val KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_IS_SUBSCRIBED = "key_unverified_login_pushes_is_subscribed"
        private const val KEY_UNVERIFIED_LOGIN_SECURITY_PUSHES_SUBSCRIPTION_EXPIRED_TIME = "key_unverified_login_pushes_subscription_expired_time"
        private val TOKEN_EXPIRATION_TIME_IN_HOURS: Long = 24
        /**
         * Example: UUID "abc" with "key_is_subscribed" gives "abc_key_is_subscribed". The
         * suspicious-login key names carry no subtype prefix.
         */
        private fun getAccountBasedKey(accountUuid: String, key: String) = "${accountUuid}_$key"
    }
}
