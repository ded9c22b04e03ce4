package com.meltarix.portal.android.lib.moduleintegrator.host

import androidx.fragment.app.Fragment

/**
 * API to control the host activity
 */
interface HostActivityApi {
    /**
     * Hamburger button (drawer toggle) visibility.
     */
    fun showHamburger(show: Boolean)

    /**
     * Show navigation drawer (toggle drawer open/closed)
     */
    fun openDrawer(open: Boolean)

    /**
     * Whether or not it is possible for the user to open the drawer.
     */
    fun enableDrawer(enabled: Boolean)

    /**
     * Closes the navigation drawer.
     */
    fun closeDrawer()

    /**
     * Bottom navigation visibility
     */
    fun showBottomNavigation()

    /**
     * Hides what showBottomNavigation shows; takes no flag, unlike showHamburger.
     */
    fun hideBottomNavigation()

    fun isDrawerOpened(): Boolean

    fun isShowingInterception(): Boolean

    /** The fragment shown in the main container, or null while there is none; callers check. */
    fun getCurrentMainFragment(): Fragment?
}
