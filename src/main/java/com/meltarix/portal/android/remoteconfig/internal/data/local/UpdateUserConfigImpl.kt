/*
 * Replaces one stored config set for a user with a freshly serialized contract config. The
 * config's runtime class picks a parser from the registry, and that parser supplies the set name
 * and the serialized attributes. The user's account is made active first. The current stored value
 * is then read, changed and written back under a lock.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import com.google.common.collect.ImmutableMap
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig
import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigSetDto
import com.meltarix.portal.android.remoteconfig.models.ContractConfig
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UpdateUserConfigImpl(
    @field:JvmField
    internal val localDataSource: LocalDataSource,
    @field:JvmField
    internal val configParsersRegistry: ImmutableMap<Class<out RemoteConfig>, ConfigSetParser<out RemoteConfig>>,
) : UpdateUserConfig {

    override suspend fun invoke(
        userName: String,
        config: ContractConfig,
    ) {
        // The lookup uses the exact runtime class, so a subclass of a registered type finds no
        // parser. A missing parser throws UndefinedConfigurationException.
        @Suppress("UNCHECKED_CAST")
        val configParser = configParsersRegistry[config::class.java] as ConfigSetParser<ContractConfig>?
            ?: throw UndefinedConfigurationException()
        val updatedConfigSet = ConfigSetDto(
            configParser.configSetName,
            configParser.serializeAttributes(config),
        )
        val user = AccountStrategy.User(userName)
        localDataSource.ensureAccountActive(user)
        // Holding one lock across the read and the write stops two concurrent calls to this class
        // from losing each other's change.
        updateMutex.withLock {
        val oldConfig = localDataSource
            .dataStoreProvider
            .get(user)
            .data
            .first()
        // Only sets whose name matches are swapped, including every duplicate. If no set matches,
        // the list stays unchanged, so a new set is never added.
        val newConfig = oldConfig.copy(
            configSets = oldConfig.configSets.map { configSet ->
                if (configSet.name == updatedConfigSet.name) {
                    updatedConfigSet
                } else {
                    configSet
                }
            },
        )
        localDataSource.update(AccountStrategy.User(userName), newConfig)
        }
    }

    private companion object {
        /**
         * Lives in the companion, so every instance and every user share one lock.
         */
        val updateMutex = Mutex()
    }
}
