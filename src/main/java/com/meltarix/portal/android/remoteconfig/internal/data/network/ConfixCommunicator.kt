/*
 * Contract for fetching a config set from query parameters, returning the raw Retrofit response.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigRootDto
import retrofit2.Response

internal interface ConfixCommunicator {
    suspend fun fetchConfigSet(parameters: Map<String, String>): Response<ConfigRootDto>
}
