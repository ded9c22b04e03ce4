/*
 * Supplies the fragment's spotlight controller view model factory lazily, reading the fragment
 * property each time the provider is invoked.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory

/**
 * Provides the fragment's SpotlightControllerViewModelFactory.
 */
class SpotlightControllerViewModelFactoryProvider(
    private val fragment: MailListFragment
) : () -> SpotlightControllerViewModelFactory  {
    override fun invoke(): SpotlightControllerViewModelFactory {
        return fragment.spotlightControllerViewModelFactory
    }
}
