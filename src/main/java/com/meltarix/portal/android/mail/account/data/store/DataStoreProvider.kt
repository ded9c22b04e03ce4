package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

/**
 * Hands out the per-account stores that are kept with the accounts in [preferencesInterface].
 */
class DataStoreProvider(val preferencesInterface: PreferencesInterface) {

    /** The legacy token store of the account: throws if no account has that uuid. */
    fun getLegacyTokenDataStore(accountId: AccountId): LegacyTokenDataStore =
        LegacyTokenDataStore(
            requireNotNull(preferencesInterface.getAccount(accountId.uuid)) { "No account ${accountId.uuid}" },
            preferencesInterface,
        )
}
