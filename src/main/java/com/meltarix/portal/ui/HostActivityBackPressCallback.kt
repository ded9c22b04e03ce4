/*
 * Handles back presses for HostActivity after hiding the software keyboard. It checks, in order, a
 * permission play-out dialog, its progress spinner, an open drawer and finally the current main
 * module fragment, and the first one that applies decides the outcome. Before the main fragment is
 * asked, the top app bar returns to drawer navigation with the hamburger shown.
 */
package com.meltarix.portal.ui

import androidx.activity.OnBackPressedCallback

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment

import timber.log.Timber

@Suppress("DEPRECATION")
internal class HostActivityBackPressCallback(
    private val activity: HostActivity,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val loadedFragmentInitializer = activity.loadedFragmentInitializer
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        val dialogFragment = activity.supportFragmentManager
            .findFragmentByTag("PermissionPlayOutDialogFragment")
            as PermissionPlayOutDialogFragment?
        val progressFragment = activity.supportFragmentManager
            .findFragmentByTag("PermissionPlayOutProgressFragment")
            as PermissionPlayOutProgressFragment?
        if (dialogFragment != null) {
            val wasConsumed = dialogFragment.onBackPressed()
            // When the dialog consumed the press and the back stack had nothing to pop, the
            // activity finishes and the app bar, hamburger and comingFrom are reset.
            if (wasConsumed &&
                !activity.supportFragmentManager.popBackStackImmediate()
            ) {
                activity.finishAfterTransition()
                activity.updateTopAppBarNavigation(TopAppBarNavigation.Drawer(TopAppBarEvent.Drawer()))
                activity.showHamburger(true)
                loadedFragmentInitializer.comingFrom = null
            }
            return
        }
        // While the progress fragment is present, back does nothing.
        if (progressFragment != null) {
            Timber.i(
                "Blocking back due to ppp-force mode layer loading." +
                    "Let's rely on ppp timeout logic to close the spinner if necessary"
            )
            return
        }
        if (activity.isDrawerOpened()) {
            activity.closeDrawer()
            return
        }
        activity.updateTopAppBarNavigation(TopAppBarNavigation.Drawer(TopAppBarEvent.Drawer()))
        activity.showHamburger(true)
        // comingFrom is kept only when it equals the one-inbox marker string; any other value,
        // null included, is cleared.
        if ("HostActivity.COMING_FROM_ONE_INBOX" != loadedFragmentInitializer.comingFrom) {
            loadedFragmentInitializer.comingFrom = null
        }
        val currentFragment = activity.getCurrentMainFragment()
        if (currentFragment != null) {
            val applicationHandledBackPress = (currentFragment as ModuleFragmentApi).onBackPressed()
            // The back stack pops only if the module fragment declines the press; if nothing is
            // left to pop, the activity finishes.
            if (!applicationHandledBackPress) {
                if (!activity.supportFragmentManager.popBackStackImmediate()) {
                    activity.finishAfterTransition()
                }
            }
        }
    }
}
