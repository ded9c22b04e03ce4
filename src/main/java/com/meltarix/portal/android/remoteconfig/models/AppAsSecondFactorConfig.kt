/*
 * Holds the settings for login verification with the app as a second factor. The companion gives
 * per-brand defaults: the gmx and webde brands turn both verification flags on, and every other
 * brand keeps the constructor defaults.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("AppAsSecondFactor")
data class AppAsSecondFactorConfig(
    val isLoginVerificationEnabled: Boolean = false,
    val isLoginVerificationConfirmationPromptEnabled: Boolean = false,
    val notificationExpirationSecs: Long = 5 * 60,
    val confirmationPromptRequestTimeoutSecs: Long = 3,
    val confirmationPromptRetryIntervalsSecs: List<Long> = listOf(0, 3, 10, 30)
) : AppConfig {
    companion object : AppBrandConfigFactory<AppAsSecondFactorConfig> {
        override fun default() = AppAsSecondFactorConfig()

        /**
         * copy keeps every other field, so notificationExpirationSecs stays 5 * 60 = 300.
         */
        override fun gmx() = default().copy(
            isLoginVerificationEnabled = true,
            isLoginVerificationConfirmationPromptEnabled = true
        )

        override fun webde() = default().copy(
            isLoginVerificationEnabled = true,
            isLoginVerificationConfirmationPromptEnabled = true
        )
    }
}
