/*
 * Adapts a flow-based toggle to the synchronous Feature contract. The config check waits for the
 * toggle's first emitted value, overrides are never on, and the per-account check throws instead
 * of answering.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.personalizedentrypoints.config.PersonalizedEntryPointsToggle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PersonalizedEntryPointsFeature(
    private val featureToggleManager: PersonalizedEntryPointsToggle,
) : Feature {

    /**
     * runBlocking holds the calling thread until the flow emits. If the flow completes without
     * emitting, first() throws NoSuchElementException.
     */
    override fun isEnabledByConfig(): Boolean =
        runBlocking { featureToggleManager.isEnabled().first() }

    override fun isEnabledByOverride(): Boolean = false

    override fun isAvailableForAccount(account: Account): Boolean = throw RuntimeException(
        "This function should not be use, use isEnabledByConfig()"
    )
}
