/*
 * Decides whether the premium look and feel is on by resolving an account UUID and checking remote
 * config for it. The last entered account wins, then the default account, and false is returned if
 * neither exists.
 */
package com.meltarix.portal.premium

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import com.meltarix.portal.android.mail.premium.provision.PremiumFeatureToggleAdapter
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import dagger.Lazy

class PremiumFeatureToggleAdapterImpl(
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val preferences: Preferences
) : PremiumFeatureToggleAdapter {
    override suspend fun isPremiumLookAndFeelEnabled(): Boolean {
        // "missingAccountUuid" is treated as no value, so the default account is tried next.
        val accountUuid = preferences.lastEnteredAccountUuid
            .takeIf { it != "missingAccountUuid" }
            ?: preferences.defaultAccount?.mUuid
            ?: return false
        return isPremiumLookAndFeelEnabled(remoteConfigsRepository.get(), accountUuid)
    }
}
