/*
 * Turns the set of active accounts into a live list of their advertising identity configs, then
 * reduces that list to feature flags. The account list is cut down to distinct ids, each id gets
 * its own remote config flow, and the combined list feeds the two flag flows, which check whether
 * any config enables a feature. Each stage drops repeated equal emissions.
 */
package com.meltarix.portal.android.mail.advertising.domain

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Tells us if ID5 SDK is enabled for active accounts
 */
fun activeAccountsHaveId5EnabledFlow(
    accountManager: AccountManager,
    remoteConfigsRepository: RemoteConfigsRepository,
): Flow<Boolean> = activeAdvertisingIdentityConfigsFlow(accountManager, remoteConfigsRepository)
    .map { configs -> configs.any { it.isId5Enabled } }
    .distinctUntilChanged()

/**
 * Tells us if Meta native IBAs or Meta native banners are enabled for any active account
 */
fun activeAccountsHaveMetaAdsEnabledFlow(
    accountManager: AccountManager,
    remoteConfigsRepository: RemoteConfigsRepository,
): Flow<Boolean> = activeAdvertisingIdentityConfigsFlow(accountManager, remoteConfigsRepository)
    .map { configs -> configs.any { it.isMetaNativeIBAsEnabled || it.isMetaNativeBannerEnabled } }
    .distinctUntilChanged()

/**
 * transformLatest cancels the previous combined flow whenever the id list changes. toMutableSet
 * keeps first-seen order, so ids [a, b, a] become [a, b].
 */
fun activeAdvertisingIdentityConfigsFlow(
    accountManager: AccountManager,
    remoteConfigsRepository: RemoteConfigsRepository,
): Flow<List<AdvertisingIdentityConfig>> =
    accountManager.preferencesInterface.accountsFlow
        .map { accounts ->
            accounts.map { account -> account.mUuid }.toMutableSet().toList()
        }
        .distinctUntilChanged()
        .transformLatest { accountIds: List<String> ->
            if (accountIds.isEmpty()) {
                // With no accounts, the flag flows get false, because any on an empty list is
                // false.
                emitAll(flowOf(emptyList<AdvertisingIdentityConfig>()))
            } else {
                // One config flow per distinct account, in id order.
                val shadowFlows: List<Flow<AdvertisingIdentityConfig>> = accountIds.map { accountId ->
                    remoteConfigsRepository.getUserConfigFlow(
                        accountId,
                        AdvertisingIdentityConfig::class,
                    )
                }

                // Emits only after every account's flow has emitted once, then again on any
                // change, with configs in the same order as the ids.
                emitAll(combine(shadowFlows) { shadowConfigs -> shadowConfigs.toList() })
            }
        }
        .distinctUntilChanged()
