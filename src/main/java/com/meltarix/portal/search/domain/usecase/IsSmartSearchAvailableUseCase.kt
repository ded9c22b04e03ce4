package com.meltarix.portal.search.domain.usecase

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.MailSearchConfig
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.repository.SelectedStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Use case to fetch smart search availability from remote config information
 */
class IsSmartSearchAvailableUseCase(
    private val remoteRepository: RemoteConfigsRepository,
    private val selectedStateRepository: SelectedStateRepository,
    private val mailListModuleAdapter: MailListModuleAdapter
) {

    /**
     * Use case to check if smart search is available or not.
     *  @return flow of boolean indicating if smart search is available or not.
     */
    operator fun invoke(): Flow<Boolean> {
        // Reads the selected account once, so the returned flow keeps following this account even
        // after the selection changes.
        val selectedAccountId = selectedStateRepository.selectedAccountIdFlow.value
        // The special account id -100 never has smart search
        if (selectedAccountId == -100L) {
            return flowOf(false)
        }
        // An account without a UUID cannot be looked up in remote config, so it reports false.
        val accountUuid = mailListModuleAdapter.getAccountUuid(selectedAccountId)
            ?: return flowOf(false)
        // This assumes the repository emits the config class that was requested.
        return remoteRepository
            .getUserConfigFlow(accountUuid, MailSearchConfig::class)
            .map { config -> config.isSmartSearchEnabled }
    }
}
