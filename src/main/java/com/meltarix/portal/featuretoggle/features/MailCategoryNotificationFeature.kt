/*
 * A feature toggle whose enabled state is the first value emitted by the config's isEnabledByCocos
 * flow. It reads that value by blocking the calling thread, and its override is always false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Availability is provided by the CoCoS, that's why isAvailableForAccount is not used here.
 */
class MailCategoryNotificationFeature(
    private val featureConfig: MailCategoryNotificationConfig,
) : Feature {

    /**
     * Every call throws IllegalStateException, so callers must skip the availability check for
     * this feature.
     */
    override fun isAvailableForAccount(account: Account): Boolean =
        throw IllegalStateException("This function should not be used. Availability is provided by CoCos.")

    override fun isEnabledByConfig(): Boolean = runBlocking {
        // first() suspends until a value arrives and throws NoSuchElementException if the flow
        // completes without emitting.
        featureConfig.isEnabledByCocos().first()
    }

    override fun isEnabledByOverride(): Boolean = runBlocking { false }
}
