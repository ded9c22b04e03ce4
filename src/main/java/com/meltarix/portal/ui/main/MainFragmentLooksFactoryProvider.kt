/*
 * Hands out the fragment's drop-down app bar view model factory, reading the property again on
 * every call.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory

internal class MainFragmentLooksFactoryProvider(private val fragment: MainFragment) :
    Function0<LooksDropDownAppBarViewModelFactory> {

    override fun invoke(): LooksDropDownAppBarViewModelFactory =
        fragment.looksDropDownAppBarViewModelFactory
}
