package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.view.View

/**
 * Forwards every drawer item click, with its view, to the fragment.
 */
internal class DrawerItemClickListener(private val fragment: NavigationDrawerFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onDrawerItemClicked(view)
    }
}
