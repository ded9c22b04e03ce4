/*
 * Ignores the returned ActivityResult entirely and only tells the activity's view model that the
 * cloud access upsell is complete, whatever the result code.
 */
package com.meltarix.portal.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class HostActivityCloudUpsellCallback(
    private val activity: HostActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val viewModel = activity.viewModel
        viewModel.onCloudAccessUpsellComplete()
    }
}
