/*
 * Supplies the mail list fragment's bottom overlay container view model factory on demand, reading
 * the fragment property again on every call rather than once at construction.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory

/**
 * Provides the fragment's BottomOverlayContainerViewModelFactory.
 */
class BottomOverlayContainerViewModelFactoryProvider(
    private val fragment: MailListFragment
) : () -> BottomOverlayContainerViewModelFactory  {
    /**
     * Any cast or initialisation failure of the property surfaces here at call time.
     */
    override fun invoke(): BottomOverlayContainerViewModelFactory {
        return fragment.bottomOverlayContainerViewModelFactory
    }
}
