/*
 * Runs when a purchase is observed. It enqueues a PacsRequestWorker for the account with true and
 * a delayed RequestPCLWorker. After that, a Provisional purchase starts the navigation intent, and
 * any other purchase asks the view model whether to show up-selling for the account.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.worker.PacsRequestWorker

class PurchasedSkuObserver(val fragment: AccountSettingsFragment): (PurchasedSkuInformation) -> Unit {
    override fun invoke(purchasedSkuInformation: PurchasedSkuInformation) {
        PacsRequestWorker.Enqueuer(fragment.requireContext())
            .enqueue(fragment.account.accountId, true)
        RequestPCLWorker.Enqueuer(fragment.requireContext())
            .enqueueDelayed()

        if (purchasedSkuInformation == PurchasedSkuInformation.Provisional) {
            // The intent is started only when the factory returns a non-null one.
            fragment.navigationFactory.createIntentBlocking(
                fragment.requireContext()
            )?.let { fragment.startActivity(it) }
        } else {
            // Up-selling is checked only when the fragment has an account.
            fragment.account?.let {
                fragment.viewModel.getShouldShowUpSelling(it)
            }
        }
    }
}
