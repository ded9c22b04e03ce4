package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects the banner ad from the flow and shows it while this fragment is the current mail main fragment.
 *
 * It also removes the banner if requested to be deleted
 */
internal suspend fun MailListFragment.handleSmadiBannerAds() {
    // Collection stops below STARTED and restarts on each start, so the current banner is shown
    // again after returning.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { viewModel.smadiBannerAd.collectLatest { smadiBannerAd ->
            if (!isCurrentMailMainFragment) return@collectLatest
            // Existing banners are hidden first, so only one is shown at a time.
            hideAllSmadiBannerAds()
            showSmadiBanner(smadiBannerAd)
        } }
        viewModel.deletedBannersUuid.collect { smadiBannerUuids ->
            bottomOverlayContainerViewModel.handleAction(
                action = BottomOverlayContainerAction.BannerAction.RemoveCurrentBannerIfItsTagMatches(
                    smadiBannerUuids
                )
            )
        }
    }
}
