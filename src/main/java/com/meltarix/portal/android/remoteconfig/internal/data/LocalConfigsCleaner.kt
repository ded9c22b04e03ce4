/*
 * Acts as one step of account-data cleanup: when it is invoked for an account, it asks the
 * repository to remove that user's remote configs by uuid.
 */
package com.meltarix.portal.android.remoteconfig.internal.data

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.CleanAccountData
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository

class LocalConfigsCleaner(
    val remoteConfigsRepository: RemoteConfigsRepository
) : CleanAccountData {
    override suspend fun invoke(id: AccountId) {
        remoteConfigsRepository.removeUserConfigs(id.uuid)
    }
}
