/*
 * Passes the in-app purchase result, which may be null, to the fragment's cloud upsell manager
 * together with the fragment's child fragment manager.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult

class UpsellResultCallback(private val fragment: NavigationDrawerFragment) :
    ActivityResultCallback<InAppPurchaseActivityResult?> {

    override fun onActivityResult(result: InAppPurchaseActivityResult?) {
        fragment.cloudUpsellManager.handleUpsellResult(result, fragment.childFragmentManager)
    }
}
