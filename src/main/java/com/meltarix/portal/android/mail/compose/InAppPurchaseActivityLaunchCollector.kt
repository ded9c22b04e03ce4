/*
 * Turns each emitted purchase launch request into a start of the purchase screen.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import kotlinx.coroutines.flow.FlowCollector

internal class InAppPurchaseActivityLaunchCollector(private val activity: MailComposeActivity) :
    FlowCollector<IapLaunchRequest> {
    /**
     * The intent built from the request goes through the activity's result launcher, so the
     * outcome comes back to that launcher's callback.
     */
    override suspend fun emit(value: IapLaunchRequest) {
        activity.inAppPurchaseActivityLauncher.launch(
            InAppPurchaseActivity.newInstance(
                activity,
                value
            )
        )
    }
}
