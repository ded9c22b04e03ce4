/*
 * Tries to display an interstitial for the account through the view model's gateway, forwards the
 * three callbacks, and records the outcome on the view model.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.mail.account.data.AccountId

class ShowInterstitialCoroutine(
    private val model: MailListFragmentViewModel,
    private val activity: FragmentActivity,
    private val accountId: AccountId,
    private val onDisplay: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onFailedToLoad: () -> Unit
) {
    suspend operator fun invoke() {
        // Stored negated: a true result from the attempt sets the flag to false, and a false
        // result sets it to true.
        model.shouldShowInterstitial =
            model.interstitialApi.interstitialGateway.tryDisplayInterstitial(
                activity, accountId, onDisplay, onDismiss, onFailedToLoad
            ).not()
    }
}
