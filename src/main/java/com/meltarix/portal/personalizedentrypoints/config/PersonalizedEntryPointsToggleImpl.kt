/*
 * Reports whether personalized entry points are enabled as a Flow of booleans for the current
 * account. The account UUID is taken from preferences when isEnabled is called, and that account's
 * UpsellConfig flow from the remote config repository is mapped to its flag. The repository is
 * only obtained through the Lazy when an account UUID exists.
 */
package com.meltarix.portal.personalizedentrypoints.config

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.UpsellConfig

import dagger.Lazy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PersonalizedEntryPointsToggleImpl(
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val preferences: Preferences
) : PersonalizedEntryPointsToggle {

    /**
     * The UUID is read once per call, so a later account switch only shows up when a new flow is
     * requested.
     */
    override fun isEnabled(): Flow<Boolean> {
        val accountUuid = getAccountUuid()
        return if (accountUuid != null) {
            remoteConfigsRepository.get()
                .getUserConfigFlow(accountUuid, UpsellConfig::class)
                .map {
                    it.isPersonalizedEntryPointsEnabled
                }.distinctUntilChanged()
        } else {
            // With no account at all, collectors get a single false.
            flowOf(false)
        }
    }

    // Falls back to the default account when no account was entered yet
    private fun getAccountUuid(): String? {
        val accountUuid = preferences.lastEnteredAccountUuid.takeIf {
            // The "missingAccountUuid" value counts as no entered account, so the fallback to the
            // default account is used.
            it != "missingAccountUuid"
        } ?: preferences.defaultAccount?.mUuid
        return accountUuid
    }
}
