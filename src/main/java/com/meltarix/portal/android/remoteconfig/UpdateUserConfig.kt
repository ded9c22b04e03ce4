/*
 * Operation that takes a userId and a ContractConfig and is called like a function through its
 * invoke operator.
 */
package com.meltarix.portal.android.remoteconfig

import com.meltarix.portal.android.remoteconfig.models.ContractConfig

interface UpdateUserConfig {

    suspend operator fun invoke(userId: String, contractConfig: ContractConfig)
}
