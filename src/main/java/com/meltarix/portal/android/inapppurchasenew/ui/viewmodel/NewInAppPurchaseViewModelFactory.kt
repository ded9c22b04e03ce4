/*
 * Supplies the view model provider with a NewInAppPurchaseViewModel built from the analytics,
 * activity params, billing, content and tracking dependencies held by this factory.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchasenew.domain.billing.BillingOrchestrator
import com.meltarix.portal.android.inapppurchasenew.domain.content.ContentLoader
import com.meltarix.portal.android.inapppurchasenew.domain.mapping.TrackingStateMapper

/**
 * Needed for the cast to the generic T in create, which cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class NewInAppPurchaseViewModelFactory(
    private val premiumAnalytics: PremiumAnalyticsImpl,
    private val params: InAppPurchaseActivity.Params,
    private val billingOrchestrator: BillingOrchestrator,
    private val contentLoader: ContentLoader,
    private val trackingStateMapper: TrackingStateMapper,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any requested class receives a NewInAppPurchaseViewModel.
        return NewInAppPurchaseViewModel(premiumAnalytics, params, billingOrchestrator, contentLoader, trackingStateMapper) as T
    }
}
