package com.meltarix.android.pgp.keychain

/**
 * Holds the private key password that the user entered for an account.
 */
interface PrivateKeyPasswordHandler {

    fun getPrivateKeyPassword(): String?

    fun setPrivateKeyPassword(password: String?)

    /**
     * The user entered [password]; [shouldStore] keeps it in the secure storage. The other values
     * tell the caller which task asked for it.
     */
    fun onPrivateKeyPasswordEntered(
        password: String?,
        shouldStore: Boolean,
        hasForeground: Boolean,
        taskId: Int,
        isImportPublicKey: Boolean
    )
}
