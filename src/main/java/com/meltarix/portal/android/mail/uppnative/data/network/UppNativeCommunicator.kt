/*
 * Fetches a content URL for one account. The call switches to the injected coroutine context. It
 * then takes that account's communicator from the provider's shared map, or builds one from the
 * provider's context, OkHttpClient and per-account NetworkCommunicator and stores it there. The
 * request DTO is then handed to that communicator, so later calls for the same AccountId reuse the
 * cached instance.
 */
package com.meltarix.portal.android.mail.uppnative.data.network

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentRequestDto
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResponseDto
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.Response

class UppNativeCommunicator(
    val uppNativeNetworkCommunicatorProvider: UppNativeNetworkCommunicatorProvider,
    val coroutineContext: CoroutineContext,
) {
    suspend fun fetchContentUrl(
        accountId: AccountId,
        request: UppNativeContentRequestDto,
    ): Response<UppNativeContentResponseDto> =
        withContext(coroutineContext) {
            val provider = uppNativeNetworkCommunicatorProvider
            // One network communicator per account, created on first use
            val communicator =
                provider.accountsToCommunicator[accountId]
                    ?: UppNativeNetworkCommunicatorImpl(
                        applicationContext = provider.applicationContext,
                        communicator =
                            provider.networkCommunicatorProvider
                                .getNetworkCommunicator(
                                    accountId = accountId,
                                ),
                        okHttpClient = provider.okHttpClient,
                    ).also { provider.accountsToCommunicator[accountId] = it }
            // RequestException and IOException from the communicator are not caught here, so they
            // reach the caller of this method.
            communicator.fetchContentUrl(request)
        }
}
