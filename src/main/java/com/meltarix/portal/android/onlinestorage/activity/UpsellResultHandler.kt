/*
 * Activity result callback that passes each in-app purchase result, together with the activity's
 * fragment manager, to the cloud upsell manager.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult

internal class UpsellResultHandler(
    private val activity: AccountInfoActivity
) : ActivityResultCallback<InAppPurchaseActivityResult> {
    override fun onActivityResult(activityResult: InAppPurchaseActivityResult) {
        activity.cloudUpsellManager.handleUpsellResult(
            activityResult,
            activity.supportFragmentManager
        )
    }

}
