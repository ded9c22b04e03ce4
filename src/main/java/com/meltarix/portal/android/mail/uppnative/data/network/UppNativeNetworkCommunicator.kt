/*
 * Declares the single content-URL request that per-account communicators implement. It returns the
 * whole Retrofit Response so callers can read status and body, and may throw RequestException or
 * IOException.
 */
package com.meltarix.portal.android.mail.uppnative.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentRequestDto
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentResponseDto
import java.io.IOException
import retrofit2.Response

interface UppNativeNetworkCommunicator {
    /**
     * Callers must handle both exception types.
     */
    @Throws(RequestException::class, IOException::class)
    suspend fun fetchContentUrl(
        dto: UppNativeContentRequestDto,
    ): Response<UppNativeContentResponseDto>
}
