/*
 * Derives the upp-native enabled flag and the set of allowed routes for an account from the remote
 * user config. When the account uuid fails validation, it uses a fixed config instead, with the
 * feature disabled. Both public flows build on userConfigFlow and drop consecutive duplicate
 * emissions.
 */
package com.meltarix.portal.android.mail.uppnative.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.isAccountUuidValid
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.UppNativeUserConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * [UppNativeFeatureConfig] implementation backed by the user config from the [RemoteConfigsRepository].
 */
internal class UppNativeFeatureConfigDataStore(
    private val dataStore: DataStore<Preferences>,
    provider: BuildInfoProvider,
    private val remoteConfigsRepository: RemoteConfigsRepository,
) : UppNativeFeatureConfig {

    override fun allowList(id: AccountId?): Flow<Set<String>> {
        // Converting to a set removes repeated routes, so [a, a, b] becomes {a, b};
        // distinctUntilChanged then skips emissions whose sets are equal.
        return userConfigFlow(id).map { userConfig -> userConfig.anaRoutesAllowList.toSet() }
            .distinctUntilChanged()
    }

    override fun isEnabled(id: AccountId?): Flow<Boolean> {
        // flowOf emits only LocalOverride.Remote, so combine always takes the Remote branch below
        // and follows isUppNativeEnabled.
        val localOverride = flowOf(LocalOverride.Remote)
        val userConfig = userConfigFlow(id)
        return localOverride.combine(userConfig) { localOverrideValue, userConfigRemoteValue ->
            when (localOverrideValue) {
                LocalOverride.ForceDisable -> false
                LocalOverride.ForceEnable -> true
                LocalOverride.Remote -> userConfigRemoteValue.isUppNativeEnabled
            }
        }.distinctUntilChanged()
    }

    fun userConfigFlow(id: AccountId?): Flow<UppNativeUserConfig> {
        // The !! below throws if id is null, so this check must reject a null uuid.
        return if (isAccountUuidValid(id?.uuid)) {
            remoteConfigsRepository.getUserConfigFlow(
                id!!.uuid,
                UppNativeUserConfig::class
            )
        } else {
            // No valid account: feature off, only the start view route allowed
            flowOf(
                UppNativeUserConfig(
                    isUppNativeEnabled = false,
                    anaRoutesAllowList = listOf("mail/showStartView")
                )
            )
        }
    }
}
