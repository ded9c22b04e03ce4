/*
 * Forwards every click to the fragment's onDrawerItemClicked, passing the clicked view through
 * unchanged.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.view.View

class DrawerItemClickListener(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onDrawerItemClicked(view)
    }
}
