/*
 * Listens for spotlight events from the fragment's controller and, when a category-teaser
 * spotlight is dismissed, records through the view model's repository that it was shown for the
 * current account. Because observe suspends until the event flow ends, it must run inside a
 * coroutine, and collectLatest cancels unfinished handling of an earlier event when a newer one
 * arrives.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightController
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class MailListFragmentSpotlightObserver(private val fragment: MailListFragment) {

    suspend fun observe() {
        // The filter is checked per event, so events that arrive while this is not the current
        // mail main fragment are dropped rather than delayed.
        fragment.spotlightController.spotlightEvents
            .filter { fragment.isCurrentMailMainFragment }
            .collectLatest { spotlightEvent ->
                when (spotlightEvent) {
                    is SpotlightController.SpotlightEvent.SpotlightDismissEvent -> {
                        val viewModel = fragment.viewModel
                        when (spotlightEvent.type) {
                            SpotlightType.CATEGORY_TEASERS ->
                                viewModel.oneInboxRepository.setCategoryTeaserSpotlightShown(viewModel.accountId)
                            else -> Unit
                        }
                    }
                }
            }
    }
}
