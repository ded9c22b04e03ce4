/*
 * Takes a banner view, passes it to the bottom overlay container as the Smadi banner, and records
 * it for height observation.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction

class SmadiBannerViewAction(
    private val receiver: MailListFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        receiver.bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.BannerAction.SetSmadiBanner(
                view
            )
        )
        // This runs after the overlay action, so the height observer follows the view just handed
        // to the container.
        receiver.bannerAdViewHeightObserver.currentView = view
    }
}
