package com.meltarix.portal.android.mail.uppnative.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeContentRequestDto
import java.io.IOException

interface UppNativeNetworkCommunicator {
    /**
     * Callers must handle both exception types, and must also accept a null result.
     */
    @Throws(RequestException::class, IOException::class)
    suspend fun fetchContentUrl(
        dto: UppNativeContentRequestDto,
    ): Any?
}
