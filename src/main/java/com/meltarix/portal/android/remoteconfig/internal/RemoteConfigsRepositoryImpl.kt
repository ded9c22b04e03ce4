/*
 * Serves app-wide and per-account remote configs from local storage and refreshes that storage
 * from the network. A read looks up the parser registered for the requested class, reads the
 * stored snapshot for a Guest or User strategy, and decodes it, with the account brand for user
 * configs. Sync flattens the loaded config sets into one stored snapshot and reports the outcome
 * as a boolean.
 */
package com.meltarix.portal.android.remoteconfig.internal

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource
import com.meltarix.portal.android.remoteconfig.internal.data.local.StoredConfigDto
import com.meltarix.portal.android.remoteconfig.internal.data.network.EmptyResponseBodyException
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigSetDto
import com.meltarix.portal.android.remoteconfig.internal.tracking.AppMonEvents
import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper
import com.meltarix.portal.android.remoteconfig.models.AppConfig
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import com.meltarix.portal.android.remoteconfig.models.UserConfig

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import retrofit2.HttpException

import timber.log.Timber

internal class RemoteConfigsRepositoryImpl(
    private val configParsersRegistry: Map<Class<out RemoteConfig>, ConfigSetParser<out RemoteConfig>>,
    private val networkDataSource: NetworkDataSourceImpl,
    private val localDataStore: LocalDataSource,
    private val trackingHelper: TrackingHelper,
    private val accountManager: AccountManager
) : RemoteConfigsRepository {
    // Falls back to UNKNOWN when the account cannot be resolved
    private fun accountBrandOf(accountId: String): AccountBrand =
        runCatching {
            // runCatching turns any exception from the lookup into UNKNOWN, not only a missing
            // account.
            accountManager.getAccount(accountId).brand
        }.getOrDefault(AccountBrand.UNKNOWN)

    override suspend fun <T : AppConfig> getAppConfig(clazz: KClass<T>): T {
        // App configs use the Guest store and decode with a null brand.
        return getConfig(AccountStrategy.Guest, clazz)
    }

    override fun <T : AppConfig> getAppConfigFlow(clazz: KClass<T>): Flow<T> {
        return getConfigFlow(AccountStrategy.Guest, clazz)
    }

    private suspend fun <T : RemoteConfig> getConfig(
        accountStrategy: AccountStrategy,
        clazz: KClass<out T>,
        accountBrand: AccountBrand? = null
    ): T {
        // The registry is keyed by Java class, so the lookup uses clazz.java. A class with no
        // parser fails at once with UndefinedConfigurationException.
        @Suppress("UNCHECKED_CAST")
        val configSetParser = configParsersRegistry[clazz.java] ?: throw UndefinedConfigurationException()
        localDataStore.ensureAccountActive(accountStrategy)
        // Only the first available snapshot is decoded. The cast to T relies on the registry
        // mapping each class to a parser that produces that class.
        return configSetParser.decode(localDataStore.dataStoreProvider.get(accountStrategy).data.first(), accountBrand) as T
    }

    internal fun <T : RemoteConfig> getConfigFlow(
        accountStrategy: AccountStrategy,
        clazz: KClass<out T>,
        accountBrand: AccountBrand? = null
    ): Flow<T> {
        // The parser lookup happens when the flow is built, so a missing parser throws here and
        // not on collection.
        @Suppress("UNCHECKED_CAST")
        val configSetParser = configParsersRegistry[clazz.java] ?: throw UndefinedConfigurationException()
        return MappedConfigFlow(localDataStore.getConfigsFlow(accountStrategy), configSetParser, accountBrand) as Flow<T>
    }

    override suspend fun <T : UserConfig> getUserConfig(accountId: String, clazz: KClass<T>): T {
        return getConfig(AccountStrategy.User(accountId), clazz, accountBrandOf(accountId))
    }

    override fun <T : UserConfig> getUserConfigFlow(accountId: String, clazz: KClass<T>): Flow<T> {
        // The brand is resolved once, when the flow is built, and is not looked up again for each
        // emission.
        return getConfigFlow(AccountStrategy.User(accountId), clazz, accountBrandOf(accountId))
    }

    override suspend fun removeUserConfigs(accountId: String) {
        localDataStore.removeConfigs(accountId)
    }

    override suspend fun syncAppConfigs(): Boolean {
        return sync(AccountStrategy.Guest)
    }

    override suspend fun syncUserConfigs(accountId: String): Boolean = sync(AccountStrategy.User(accountId))

    /**
     * Only failures of loadData are caught and turned into false. An exception thrown by the local
     * update inside onSuccess reaches the caller, and cancellation is rethrown.
     */
    internal suspend fun sync(accountStrategy: AccountStrategy): Boolean {
        return runCatching {
            networkDataSource.loadData(accountStrategy)
        }.onSuccess { body ->
            val storedConfigCollection = mutableListOf<ConfigSetDto>()
            // The config sets of every collection entry are flattened into one list in response
            // order. For example, entries with 2 and 3 sets store 5.
            body.configCollection.map { storedConfigCollection.addAll(it.configSets) }
            localDataStore.update(accountStrategy, StoredConfigDto(storedConfigCollection))
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> throw throwable
                is IOException, is HttpException, is RequestException -> {
                    // Network and request errors are only logged and are not tracked.
                    Timber.w(throwable)
                }
                is EmptyResponseBodyException -> {
                    Timber.w(throwable)
                    // An empty body is reported as a download failure event but is not sent to the
                    // crash reporter.
                    trackingHelper.eventSender(AppMonEvents.createDownloadFailureEvent(throwable))
                }
                else -> {
                    // Any other error goes to the crash reporter with an empty message and is also
                    // tracked as a download failure.
                    trackingHelper.crashReporter(throwable, "")
                    trackingHelper.eventSender(AppMonEvents.createDownloadFailureEvent(throwable))
                }
            }
        }.isSuccess
    }
}
