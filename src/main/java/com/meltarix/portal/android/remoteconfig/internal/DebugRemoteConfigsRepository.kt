/*
 * Wraps the repository so that, when the debug flag is set, each config it returns goes through
 * the parser registered for its class and has the current debug overrides applied. One-shot reads
 * use one snapshot of the override flow. Flow reads combine the config flow with the override
 * flow, so a change in either emits again. User configs pass the account's brand and app configs
 * pass null. Removal and sync calls go straight to the delegate.
 */
package com.meltarix.portal.android.remoteconfig.internal

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore
import com.meltarix.portal.android.remoteconfig.models.AppConfig
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import com.meltarix.portal.android.remoteconfig.models.UserConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlin.reflect.KClass

/**
 * It will wrap a [RemoteConfigsRepository] implementation and inject configuration overrides from debug settings
 * ([DebugOverrideStore]) if applicable.
 */
internal class DebugRemoteConfigsRepository(
    private val delegate: RemoteConfigsRepositoryImpl,
    private val overrideStore: DebugOverrideStore,
    private val configParsersRegistry: Map<Class<out RemoteConfig>, ConfigSetParser<out RemoteConfig>>,
    private val accountManager: AccountManager,
    private val isDebug: Boolean,
) : RemoteConfigsRepository {

    /**
     * If the account lookup throws, the brand falls back to UNKNOWN, so an unknown user id still
     * yields a config.
     */
    private fun accountBrandOf(accountId: String): AccountBrand = runCatching {
        accountManager.getAccount(accountId).brand
    }.getOrDefault(AccountBrand.UNKNOWN)

    @Suppress("UNCHECKED_CAST")
    private fun <T : RemoteConfig> applyFlowIfDebug(
        configFlow: Flow<T>,
        clazz: KClass<T>,
        brand: AccountBrand?,
    ): Flow<T> = if (!isDebug) {
        configFlow
    } else {
        // When no parser is registered for the class, the config flow is returned without
        // overrides.
        val configParser = configParsersRegistry[clazz.java] as? ConfigSetParser<T> ?: return configFlow

        // combine emits nothing until both flows have emitted once, then emits on each new value
        // from either.
        configFlow
            .combine(overrideStore.getOverridesFlow()) { model: T, overrides: Map<String, String> ->
                configParser.applyOverrides(model, overrides, brand)
            }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : RemoteConfig> applyIfDebug(
        model: T,
        clazz: KClass<T>,
        brand: AccountBrand?,
    ): T = if (!isDebug) {
        model
    } else {
        val configParser = configParsersRegistry[clazz.java] as? ConfigSetParser<T> ?: return model
        // Only the first emitted override map is used, so later override edits do not change this
        // result.
        val overrides = overrideStore.getOverridesFlow().first()

        configParser.applyOverrides(model, overrides, brand)
    }

    override suspend fun <T : AppConfig> getAppConfig(clazz: KClass<T>) =
        applyIfDebug(delegate.getAppConfig(clazz), clazz, brand = null)

    override fun <T : AppConfig> getAppConfigFlow(clazz: KClass<T>) =
        applyFlowIfDebug(delegate.getConfigFlow(AccountStrategy.Guest, clazz, null), clazz, brand = null)

    override suspend fun <T : UserConfig> getUserConfig(userId: String, clazz: KClass<T>): T {
        return applyIfDebug(delegate.getUserConfig(userId, clazz), clazz, accountBrandOf(userId))
    }

    override fun <T : UserConfig> getUserConfigFlow(userId: String, clazz: KClass<T>): Flow<T> {
        // The brand is looked up once, when the flow is built, not on each emission.
        return applyFlowIfDebug(delegate.getUserConfigFlow(userId, clazz), clazz, accountBrandOf(userId))
    }

    override suspend fun removeUserConfigs(userId: String) {
        delegate.removeUserConfigs(userId)
    }

    override suspend fun syncAppConfigs() = delegate.sync(AccountStrategy.Guest)

    override suspend fun syncUserConfigs(userId: String) = delegate.syncUserConfigs(userId)
}
