/*
 * Attempts to show an interstitial. It first asks InterstitialFactory whether one is allowed, then
 * requires a valid account that the ad dependency provider reports as a mail account and a
 * non-blank ad unit id from resources. It then hands the caller's callbacks to a freshly provided
 * DoubleClickInterstitialManager.
 */
package com.meltarix.portal.android.mail.advertising.data.interstitial

import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.R

class InterstitialManager(
    val interstitialFactory: InterstitialFactory,
    val interstitialController: InterstitialController,
) {

    /**
     * Carries the caller's three callbacks, together with this manager, into displayInterstitial.
     */
    class TryDisplayCallback(
        val manager: InterstitialManager,
        val onDisplay: () -> Unit,
        val onDismiss: () -> Unit,
        val onFailedToLoad: () -> Unit
    )

    suspend fun tryDisplayInterstitial(
        activity: FragmentActivity,
        accountId: AccountId,
        onDisplay: () -> Unit,
        onDismiss: () -> Unit,
        onFailedToLoad: () -> Unit
    ): Boolean {
        /**
         * This check can reset the stored shown count as a side effect, so it runs before the
         * account and ad-id checks that may still return false.
         */
        if (!interstitialFactory.isInterstitialAllowed(accountId)) {
            return false
        }

        val accountDatabaseId = accountId.databaseId
        val isMailAndGmx =
            interstitialFactory.adDependencyProvider.isMailComAccount(accountDatabaseId)

        if (accountId.isValid && isMailAndGmx) {
            val adId: String = interstitialFactory.context.getString(R.string.dfp_interstitial_id)
            val interstitialManager: DoubleClickInterstitialManager? =
                if (adId.isBlank()) {
                    null
                } else {
                    interstitialFactory.interstitialManagerProvider.get()
                }

            return if (interstitialManager == null) {
                false
            } else {
                val tryDisplayCallback =
                    TryDisplayCallback(
                        manager = this,
                        onDisplay = onDisplay,
                        onDismiss = onDismiss,
                        onFailedToLoad = onFailedToLoad
                    )
                interstitialManager.displayInterstitial(activity, accountId.uuid, tryDisplayCallback)
                // True only reports that displayInterstitial was called with the callbacks.
                true
            }
        } else {
            return false
        }
    }
}
