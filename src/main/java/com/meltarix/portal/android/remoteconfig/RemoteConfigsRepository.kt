/*
 * Declares access to remote configurations in two scopes, app-wide and per user. Each scope can be
 * read once through a suspend call or observed as a Flow, and the requested config type is chosen
 * by its KClass.
 */
package com.meltarix.portal.android.remoteconfig

import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.android.remoteconfig.models.AppConfig
import com.meltarix.portal.android.remoteconfig.models.UserConfig

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

interface RemoteConfigsRepository {

    @Throws(UndefinedConfigurationException::class)
    suspend fun <T : AppConfig> getAppConfig(configClass: KClass<T>): T

    @Throws(UndefinedConfigurationException::class)
    fun <T : AppConfig> getAppConfigFlow(configClass: KClass<T>): Flow<T>

    /**
     * Unlike app configs, user configs are looked up per userId.
     */
    @Throws(UndefinedConfigurationException::class)
    suspend fun <T : UserConfig> getUserConfig(userId: String, configClass: KClass<T>): T

    @Throws(UndefinedConfigurationException::class)
    fun <T : UserConfig> getUserConfigFlow(userId: String, configClass: KClass<T>): Flow<T>

    /**
     * Sync calls report their outcome as a Boolean; user configs are synced and removed per
     * userId.
     */
    suspend fun syncAppConfigs(): Boolean

    suspend fun syncUserConfigs(userId: String): Boolean

    suspend fun removeUserConfigs(userId: String)
}
