package com.meltarix.portal.android.mail.uppnative.config

import com.meltarix.portal.android.mail.account.data.AccountId
import kotlinx.coroutines.flow.Flow

/**
 * Configuration for the upp-native feature.
 */
interface UppNativeFeatureConfig {

    /**
     * Returns all the currently allowed routes to display upp native content.
     */
    fun allowList(id: AccountId?): Flow<Set<String>>

    /**
     * Should indicate if the feature is enabled and if the data is valid. If the data is not yet valid
     * this [Flow] should return false.
     */
    fun isEnabled(id: AccountId?): Flow<Boolean>
}
