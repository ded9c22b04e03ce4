/*
 * Supplies the fragment's looks drop-down app bar view model factory lazily, reading the fragment
 * property each time the provider is invoked.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory

/**
 * Provides the fragment's LooksDropDownAppBarViewModelFactory.
 */
class LooksDropDownAppBarViewModelFactoryProvider(
    private val fragment: MailListFragment
) : () -> LooksDropDownAppBarViewModelFactory  {
    override fun invoke(): LooksDropDownAppBarViewModelFactory {
        return fragment.looksDropDownAppBarViewModelFactory
    }
}
