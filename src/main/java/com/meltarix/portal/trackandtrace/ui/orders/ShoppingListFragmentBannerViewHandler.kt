package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction

class ShoppingListFragmentBannerViewHandler(private val receiver: ShoppingListFragment) : Function1<View, Unit> {
    override fun invoke(smadiBanner: View) {
        receiver.bottomOverlayContainerViewModel.handleAction(
                BottomOverlayContainerAction.BannerAction.SetSmadiBanner(
                        smadiBanner
                )
        )
        // The same banner view goes to both the overlay and the height observer, so both track one
        // view.
        receiver.bannerAdViewHeightObserver.setCurrentView(smadiBanner)
    }
}
