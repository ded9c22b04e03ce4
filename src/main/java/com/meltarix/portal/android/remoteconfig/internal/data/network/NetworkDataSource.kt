package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigRootDto

/**
 * Loads the config sets of an account (or of the guest) from the remote-config service.
 */
internal interface NetworkDataSource {
    suspend fun loadData(strategy: AccountStrategy): ConfigRootDto
}
