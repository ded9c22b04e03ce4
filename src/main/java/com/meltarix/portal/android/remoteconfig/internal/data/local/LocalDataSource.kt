/*
 * Stores remote config sets for each account in DataStore, merges incoming sets into the stored
 * ones, and streams stored values until the account is removed. removeConfigs adds a user to a
 * shared set of removed accounts and clears that user's store. Both update and getConfigsFlow
 * check this set, so after a user is removed, writes for that account throw and open flows close.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import androidx.datastore.core.DataStore
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigSetDto
import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class LocalDataSource(
    internal val dataStoreProvider: DataStoreProvider,
    private val trackingHelper: TrackingHelper
) {
    /**
     * Entries are only added here, never removed, so a removed account stays blocked for the
     * lifetime of this instance.
     */
    private val removedAccountsList = MutableStateFlow<Set<AccountStrategy>>(emptySet())

    internal fun ensureAccountActive(accountStrategy: AccountStrategy) {
        if (accountStrategy in removedAccountsList.value) {
            throw AccountUnavailableException("can't save configurations, $accountStrategy was deleted")
        }
    }

    suspend fun removeConfigs(userId: String) {
        // The account is marked removed before the clear, so later updates throw and collectors of
        // getConfigsFlow close.
        removedAccountsList.update { it + AccountStrategy.User(userId) }
        dataStoreProvider.clear(userId)
    }

    suspend fun update(
        accountStrategy: AccountStrategy,
        newConfigs: StoredConfigDto
    ) {
        // This runs outside runCatching, so AccountUnavailableException reaches the caller instead
        // of the crash reporter.
        ensureAccountActive(accountStrategy)
        runCatching {
            dataStoreProvider.get(accountStrategy).updateData { storedConfigDto ->
                val updatedConfigSets = storedConfigDto.configSets
                    .associate { configSetDto ->
                        configSetDto.name to configSetDto.configAttributes.associateBy { it.name }.toMutableMap()
                    }
                    .toMutableMap()

                // Attributes merge by name within each set. For example, stored A{x=1,y=2} plus
                // new A{y=3} and B{z=4} gives A{x=1,y=3} and B{z=4}. Sets missing from newConfigs
                // keep all their stored attributes.
                newConfigs.configSets.forEach { configSet ->
                    val set = updatedConfigSets[configSet.name] ?: mutableMapOf()
                    configSet.configAttributes.forEach { attribute ->
                        set[attribute.name] = attribute
                    }
                    updatedConfigSets[configSet.name] = set
                }
                StoredConfigDto(updatedConfigSets.map { (key, value) ->
                    ConfigSetDto(key, value.values.toList())
                })
            }
        }.onFailure { throwable ->
            // Cancellation is propagated; any other failure is only reported.
            if (throwable is CancellationException) {
                throw throwable
            }
            trackingHelper.crashReporter.invoke(throwable, "")
        }
    }

    fun getConfigsFlow(accountStrategy: AccountStrategy): Flow<StoredConfigDto> = channelFlow {
        // close() does not stop this block, so both collectors still launch, and the
        // removed-account collector then sees the account and closes again.
        if (accountStrategy in removedAccountsList.value) { close() }

        launch {
            removedAccountsList.collect(AccountRemovedCollector(this@channelFlow, accountStrategy))
        }
        launch {
            dataStoreProvider
                .get(accountStrategy)
                .data.collect(
                    FlowCollector { configs ->
                        if (isClosedForSend) {
                            return@FlowCollector
                        }
                        send(configs)
                    } )
        }
    }

    private class AccountRemovedCollector(
        private val scope: ProducerScope<StoredConfigDto>,
        private val accountStrategy: AccountStrategy,
    ) : FlowCollector<Set<AccountStrategy>> {
        override suspend fun emit(value: Set<AccountStrategy>) {
            if (accountStrategy in value) {
                scope.close()
            }
        }

    }
}
