/*
 * Holds the account's private key password, first in memory and optionally in private
 * SharedPreferences as a string from EncryptHelper.encryptBase64Unsafe. Reads prefer the in-memory
 * value, and the stored one is read only while memory holds none.
 */
package com.meltarix.android.pgp.keychain

import android.content.Context

import com.meltarix.portal.android.lib.authenticator.EncryptHelper

/**
 * Keeps the account's private key password in memory and, when the user asks for it, encrypted in
 * the app's secure storage, from where later sessions read it.
 */
class PrivateKeyPasswordDelegate @JvmOverloads constructor(
    context: Context,
    private val accountId: Long,
    private var password: String? = null
) : PrivateKeyPasswordHandler {

    /**
     * The application context keeps this delegate from holding an activity.
     */
    private val context: Context = context.applicationContext

    /**
     * The value from preferences is returned but not cached, so each call without an in-memory
     * password decrypts again.
     */
    override fun getPrivateKeyPassword(): String? =
        password ?: preferences().getString(key(), null)?.let { EncryptHelper.getInstance(context).decryptBase64Unsafe(it) }

    override fun setPrivateKeyPassword(password: String?) {
        this.password = password
        // Setting a non-null password changes only memory. Only null also deletes the stored copy.
        if (password == null) {
            preferences().edit().remove(key()).apply()
        }
    }

    override fun onPrivateKeyPasswordEntered(
        password: String?,
        shouldStore: Boolean,
        hasForeground: Boolean,
        taskId: Int,
        isImportPublicKey: Boolean
    ) {
        this.password = password
        // The remaining arguments are not used here. A null password, or a false shouldStore,
        // leaves any stored copy in place.
        if (shouldStore && password != null) {
            preferences().edit().putString(key(), EncryptHelper.getInstance(context).encryptBase64Unsafe(password)).apply()
        }
    }

    private fun preferences() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun key() = "private_key_password_$accountId"

    private companion object {
        const val PREFERENCES_NAME = "pgp_keychain"
    }
}
