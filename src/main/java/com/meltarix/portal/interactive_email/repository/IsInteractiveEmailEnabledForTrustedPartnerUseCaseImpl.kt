/*
 * Decides whether Interactive Email applies to one trusted partner for one account. It combines
 * the account's remote user config with local debug values from
 * InteractiveEmailDebugFeatureFlagManager. The app-level DebugSettingsConfig acts as a gate. Only
 * when its isEnabled flag is set can the debug enabled flag and the debug partner IDs widen the
 * remote values. Otherwise the remote user config alone decides.
 */
package com.meltarix.portal.interactive_email.repository

import com.meltarix.portal.android.mail.featuretoggle.features.interactive_email.InteractiveEmailDebugFeatureFlagManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.DebugSettingsConfig
import com.meltarix.portal.android.remoteconfig.models.InteractiveEmailConfig
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl(
    private val interactiveEmailDebugFeatureFlagManager: InteractiveEmailDebugFeatureFlagManager,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
) : IsInteractiveEmailEnabledForTrustedPartnerUseCase {
    /**
     * runBlocking holds the calling thread until both config lookups return and each debug flow
     * has emitted its first value.
     */
    override operator fun invoke(
        accountUid: String,
        trustedPartnerId: String,
    ): Boolean = runBlocking {
        val debugSettings = remoteConfigsRepository.get().getAppConfig(DebugSettingsConfig::class)
        val isOverrideEnabled = debugSettings.isEnabled
        val userConfig = remoteConfigsRepository.get().getUserConfig(accountUid, InteractiveEmailConfig::class)
        val debugEnabled = interactiveEmailDebugFeatureFlagManager.debugInteractiveEmailEnabledFlow.first()
        val debugTrustedPartners = interactiveEmailDebugFeatureFlagManager.debugTrustedPartnerUuidsFlow.first()

        val interactiveEmailEnabled = userConfig.isInteractiveEmailEnabled
        val trustedPartners = userConfig.trustedPartnerUuids

        // For example, with the override on, the debug flag true and the remote flag false, this
        // gives true; with the override off, it gives false.
        val enabled: Boolean = if (isOverrideEnabled) {
            debugEnabled || interactiveEmailEnabled
        } else {
            interactiveEmailEnabled
        }

        // Turning the lists into a set removes duplicate IDs, so a partner listed both in debug
        // and remotely counts once.
        val trustedPartnerIds = if (isOverrideEnabled) {
            // add debug Mode Trusted partners to remote configured ones
            (debugTrustedPartners + trustedPartners).toSet()
        } else {
            trustedPartners.toSet()
        }

        // Both conditions must hold, so a partner ID found only in the debug list counts only
        // while the override is on.
        enabled && trustedPartnerIds.contains(trustedPartnerId)
    }
}
