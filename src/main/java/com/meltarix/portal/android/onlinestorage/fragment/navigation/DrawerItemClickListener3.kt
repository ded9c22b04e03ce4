/*
 * Delegates each click to onDrawerItemClicked, so the drawer item handling stays in the fragment.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.view.View

class DrawerItemClickListener3(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onDrawerItemClicked(view)
    }
}
