/*
 * Process-wide holder for three premium components that initialization assigns and other code
 * reads, such as the purchase success handling in the upsell launcher; assignment must happen
 * before any read.
 */
package com.meltarix.portal.android.mail.premium

import com.meltarix.portal.android.mail.premium.advertisementstatus.di.DaggerInternalAdvertisementStatusComponent.InternalAdvertisementStatusComponentImpl
import com.meltarix.portal.android.mail.premium.iap_availability.di.DaggerInternalPremiumIapAvailabilityComponent.InternalPremiumIapAvailabilityComponentImpl
import com.meltarix.portal.android.mail.premium.provision.PremiumFeatureToggleAdapter

/**
 * Holds the internal components of the premium module; they are assigned during initialization.
 */
object PremiumModule {
    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var premiumIapAvailabilityComponent: InternalPremiumIapAvailabilityComponentImpl
    lateinit var internalAdvertisementStatusComponent: InternalAdvertisementStatusComponentImpl
    lateinit var provisionFeatureToggleAdapter: PremiumFeatureToggleAdapter
}
