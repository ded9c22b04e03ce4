package com.meltarix.portal.android.mail.premium.provision.domain

import kotlinx.coroutines.flow.Flow

/**
 * Tells when the premium features of a new purchase are active.
 */
interface ProvisionRepository {
    /**
     * Counts down [blockTimeSecs] from [startTimeStamp]; the flow ends with the active state.
     */
    fun isPremiumFeatureActivated(blockTimeSecs: Int, startTimeStamp: Long): Flow<ActivationState>
}
