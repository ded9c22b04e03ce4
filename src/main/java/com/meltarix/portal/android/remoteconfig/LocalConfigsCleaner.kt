/*
 * Acts as an account-cleanup step: when an account is removed, it deletes that account's stored
 * user configs from the repository, keyed by the account's uuid.
 */
package com.meltarix.portal.android.remoteconfig

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.CleanAccountData

class LocalConfigsCleaner(private val remoteConfigsRepository: RemoteConfigsRepository): CleanAccountData {
    /**
     * Removes all [UserConfig]s associated with removed user.
     */
    override suspend fun invoke(accountId: AccountId) {
        remoteConfigsRepository.removeUserConfigs(accountId.uuid)
    }
}
