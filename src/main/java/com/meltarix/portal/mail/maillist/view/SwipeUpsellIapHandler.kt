/*
 * Handles the result of preparing an in-app purchase launch for the swipe upsell. On success, the
 * request goes to the fragment's IAP launcher. If the user ID is unavailable, an error snackbar is
 * shown, and any other failure is ignored.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R

internal class SwipeUpsellIapHandler(
    private val fragment: MailListFragment,
) : (Result<IapLaunchRequest>) -> Unit {
    override fun invoke(result: Result<IapLaunchRequest>) {
        result.exceptionOrNull().let {
            when (it) {
                // A null exception means the result succeeded, so getOrThrow here returns the
                // request rather than throwing.
                null -> fragment.mailListBannerAndIapActions.startIapLauncher(result.getOrThrow())
                is IapLaunchFailure.ObfuscatedUuidNotAvailable -> fragment.showSnackbar(
                    StringValue.Resource(R.string.iap_error_user_id_empty),
                )
                else -> {
                    /** See [com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure]  */
                }
            }
        }
    }
}
