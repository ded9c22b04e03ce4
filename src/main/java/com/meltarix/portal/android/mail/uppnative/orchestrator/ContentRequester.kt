/*
 * Fetches the Canvas content URL for the last entered account using the current UppNative config.
 * It then maps the repository result to ReceivedContentUrl or UppNativeError. Without an account
 * it returns an error before reading the config or calling the repository.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResult
import com.meltarix.portal.android.mail.uppnative.data.repositories.UppNativeRepositoryImpl

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import timber.log.Timber

class ContentRequester @Inject constructor(
    private val accountManager: AccountManager,
    private val uppNativeConfigManager: UppNativeConfigManager,
    private val uppNativeRepository: UppNativeRepositoryImpl,
) {
    suspend fun requestContent(): UppNativeStatus? {
        val account = accountManager.getLastEnteredAccount()
            ?: return UppNativeStatus.UppNativeError(IllegalStateException("UppNative: user account is null"))
        // Suspends until the config flow emits and uses only that first value; first() throws if
        // the flow completes without emitting one.
        val config = uppNativeConfigManager.currentConfig.first()

        Timber.tag(TAG).d(
            "request [" +
                "account: ${account.accountId.uuid}" +
                ", windowIdentifier: ${config.windowIdentifier}" +
                ", viewportWidth: ${config.viewportWidthPixels}" +
                ", forcedLayer: ${config.forcedLayerName}" +
                "]",
        )

        // The viewport width, window identifier and forced layer all come from the same config
        // snapshot read above.
        val result = uppNativeRepository.getContentUrl(
            account,
            config.viewportWidthPixels,
            config.windowIdentifier,
            config.forcedLayerName,
        )

        return when (result) {
            is UppNativeContentResult.Success -> UppNativeStatus.ReceivedContentUrl(result)
            is UppNativeContentResult.Failure -> UppNativeStatus.UppNativeError(result.cause)
        }
    }

    private companion object {
        private const val TAG = "UppNative"
    }
}
