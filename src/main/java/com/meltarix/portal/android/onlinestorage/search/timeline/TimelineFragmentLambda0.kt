package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult

internal class TimelineFragmentLambda0(
    private val fragment: TimelineFragment
) : ActivityResultCallback<InAppPurchaseActivityResult> {
    /**
     * Forwards the in-app purchase result to the upsell manager, along with the child fragment
     * manager it should use.
     */
    override fun onActivityResult(inAppPurchaseActivityResult: InAppPurchaseActivityResult) {
        val cloudUpsellManager = fragment.cloudUpsellManager
        cloudUpsellManager.handleUpsellResult(inAppPurchaseActivityResult, fragment.childFragmentManager)
    }
}
