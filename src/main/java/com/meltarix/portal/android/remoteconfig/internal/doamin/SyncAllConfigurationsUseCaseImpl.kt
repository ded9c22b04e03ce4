package com.meltarix.portal.android.remoteconfig.internal.doamin

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.SyncAllConfigurationsUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

class SyncAllConfigurationsUseCaseImpl @Inject constructor(
    private val accountManager: AccountManager,
    private val remoteConfigsRepository: RemoteConfigsRepository,
) : SyncAllConfigurationsUseCase {
    /**
     * A failed child does not cancel its siblings, but awaitAll rethrows the first failure rather
     * than returning false.
     */
    override suspend operator fun invoke(): Boolean = supervisorScope {
        // Launch app config sync in parallel
        val appTask = async {
            remoteConfigsRepository.syncAppConfigs()
        }

        // Launch all user config syncs in parallel using async.
        // We collect all results and return true only if all succeeded.
        val userConfigTasks = accountManager.getAccounts().map { account ->
            async {
                remoteConfigsRepository.syncUserConfigs(account.accountId.uuid)
            }
        }

        (userConfigTasks + listOf(appTask)).awaitAll().all { it }
    }
}
