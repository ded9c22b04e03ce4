/*
 * On each emitted account id, rebuilds the fragment's swipe-to-upsell helper from the module
 * adapter's feature flag and config block plus the debug preferences. It then initialises the
 * entry point for that account, checks for new inbox dialogs and scrolls the list to the top.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Observer
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper

internal class Swipe2UpsellObserver(
    private val scrollToTop: () -> Unit,
    private val fragment: MailListFragment
) : Observer<Any> {

    override fun onChanged(o: Any) {
        // Any numeric emission is accepted and converted with toLong, so fractional values are
        // truncated.
        val accountId = (o as Number).toLong()
        val context = fragment.requireContext().applicationContext
        val isSwipe2UpsellFeatureActivated =
            fragment.mailListModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId)
        val configBlock = fragment.mailListModuleAdapter.swipe2UpsellConfigBlock
        val swipe2UpsellDebugPreferences = fragment.swipe2UpsellDebugPreferences
        fragment.swipe2UpsellHelper =
            Swipe2UpsellHelper(
                context,
                isSwipe2UpsellFeatureActivated,
                configBlock,
                swipe2UpsellDebugPreferences
            )

        fragment.viewModel.initSwipeToUpsellEntryPoint(accountId)
        fragment.checkForNewInboxDialogs()

        scrollToTop()
    }
}
