/*
 * Hands the upsell launch for one entry point to the activity's upsell manager, together with the
 * activity's own launcher and dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint

class LaunchUpsellAction(private val activity: AccountInfoActivity, private val entryPoint: EntryPoint) {

    suspend operator fun invoke() {
        activity.cloudUpsellManager.launchUpsell(activity, entryPoint, activity.iapLauncher, activity.anaDispatcher)
    }
}
