package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.fragment.app.Fragment

// <editor-fold desc="Lambdas">
private class TabFragmentBinderB(val state: TabState) : (Fragment) -> Unit {
    /**
     * Each call replaces any fragment previously stored on this tab state.
     */
    override fun invoke(fragment: Fragment) {
        state.setFragment(fragment)
    }
}
// </editor-fold>
