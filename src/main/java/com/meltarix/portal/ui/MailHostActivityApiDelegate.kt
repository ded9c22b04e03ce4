/*
 * Carries out the host-activity API by driving the start-side navigation drawer, the Compose
 * bottom bar and the drawer indicator. The delegate keeps no state of its own. Hamburger changes
 * are debounced through the shared handler.
 */
package com.meltarix.portal.ui

import android.os.Handler
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.ui.hostactivity.DrawerIndicatorChanger

class MailHostActivityApiDelegate(
    private val hostActivity: HostActivity,
    private val navigationDrawer: DrawerLayout,
    private val drawerIndicatorChanger: DrawerIndicatorChanger,
    private val composeNavBar: ComposeView,
    private val fragmentsSharedViewModel: FragmentsSharedViewModel,
    internal val handler: Handler
) : HostActivityApi {

    override fun openDrawer(animated: Boolean) {
        navigationDrawer.openDrawer(GravityCompat.START, animated)
    }

    override fun closeDrawer() {
        navigationDrawer.closeDrawer(GravityCompat.START)
    }

    override fun enableDrawer(enabled: Boolean) {
        if (enabled) {
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            // LOCKED_CLOSED keeps the drawer closed and stops the user from opening it by gesture.
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    override fun showHamburger(showHamburger: Boolean) {
        drawerIndicatorChanger.drawerIndicatorEnabledIntermediate = showHamburger
        // Removing the pending runnable before posting again means only the last value applies,
        // 100 ms after the final call. For example, calls at 0 ms and 50 ms give one run at 150 ms
        // with the second value.
        handler.removeCallbacks(drawerIndicatorChanger)
        handler.postDelayed(drawerIndicatorChanger, 100)
    }

    override fun hideBottomNavigation() {
        // The bar's visibility changes only in multi-module mode; otherwise both show and hide do
        // nothing.
        if (hostActivity.isInMultiModuleMode) {
            composeNavBar.visibility = View.GONE
        }
    }

    override fun showBottomNavigation() {
        if (hostActivity.isInMultiModuleMode) {
            composeNavBar.visibility = View.VISIBLE
        }
    }

    override fun isDrawerOpened(): Boolean {
        return navigationDrawer.isDrawerOpen(GravityCompat.START)
    }

    /**
     * Always returns null.
     */
    override fun getCurrentMainFragment(): Fragment? = null

    override fun isShowingInterception(): Boolean = fragmentsSharedViewModel.isUppLayerVisible()
}
