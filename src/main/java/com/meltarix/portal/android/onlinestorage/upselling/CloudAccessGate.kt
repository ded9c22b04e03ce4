/*
 * Merges a process-wide purchase flag with two per-account remote config flows into one flow that
 * says whether an account has cloud access. The upsell activity sets the flag from its purchase
 * result, so a successful purchase grants access before remote config shows it.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.ContractConfig
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class CloudAccessGate @Inject constructor(
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val ioDispatcher: CoroutineContext
) {
    companion object {
        /**
         * This flag is not keyed by account, so while it is true every flow from cloudAccessFlow
         * emits true whatever that account's configs say.
         */
        val purchaseCompleted = MutableStateFlow(false)
    }

    fun cloudAccessFlow(accountUuid: String): Flow<Boolean> {
        val cloudFeatureConfigFlow = remoteConfigsRepository.get()
            .getUserConfigFlow(accountUuid, CloudFeatureConfig::class)
            .flowOn(ioDispatcher)

        val contractConfigFlow = remoteConfigsRepository.get()
            .getUserConfigFlow(accountUuid, ContractConfig::class)
            .flowOn(ioDispatcher)

        // combine emits only after all three sources have emitted once. After that, any change
        // re-evaluates the result; for example, purchaseCompleted=false, hasCloudAccess=false and
        // adFree=true gives true.
        return combine(
            purchaseCompleted,
            cloudFeatureConfigFlow,
            contractConfigFlow
        ) { purchaseCompleted, cloudFeatureConfig, contractConfig ->
            purchaseCompleted || cloudFeatureConfig.hasCloudAccess || contractConfig.adFree
        }
    }
}
