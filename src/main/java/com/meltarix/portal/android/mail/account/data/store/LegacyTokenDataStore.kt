package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import java.net.URI

/**
 * The legacy REST store URI of one account (rest://<legacy token>@<host>:<port>), saved with the
 * account.
 */
class LegacyTokenDataStore(
    private val account: Account,
    private val preferencesInterface: PreferencesInterface,
) {

    /** Null when the account has none, as accounts set up through OAuth2 do. */
    val storeUri: URI?
        get() = account.storeUri?.let(::URI)

    fun setStoreUri(storeUri: String) {
        account.storeUri = storeUri
        account.save(preferencesInterface)
    }
}
