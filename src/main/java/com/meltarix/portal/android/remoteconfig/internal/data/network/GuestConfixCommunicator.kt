/*
 * Fetches config sets for guests through the anonymous endpoint, sending no Authorization header
 * and the confix JSON Accept type.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigRootDto
import retrofit2.Response

internal class GuestConfixCommunicator(
    private val confixService: ConfixService
) : ConfixCommunicator {
    override suspend fun fetchConfigSet(parameters: Map<String, String>): Response<ConfigRootDto> =
        confixService.fetchConfigSet(
            queryMap = parameters,
            MEDIA_TYPE_JSON
        )
}
