/*
 * Keeps the navigation drawer's view model in step with the drawer's open and closed state. Each
 * callback runs the base toggle behaviour first, then launches a coroutine in the activity's
 * lifecycle scope. That coroutine finds the NavigationDrawerFragment by its tag and works through
 * that fragment's view model. Opening can set the open flag, track an upselling exposure and
 * request folders, while closing only clears the flag.
 */
package com.meltarix.portal.ui.maillist

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.tracking.MailTrackerSections

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainFragmentDrawerToggle(
    private val activity: AppCompatActivity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar?,
    openDrawerContentDesRes: Int,
    closeDrawerContentDesRes: Int,
    tracker: MailModuleTracker
) : ModuleActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDesRes, closeDrawerContentDesRes) {
    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        // The coroutine is tied to the activity's lifecycle, so it is cancelled once that
        // lifecycle is destroyed.
        activity?.lifecycleScope?.launch {
            // The safe cast gives null when no fragment has this tag or it has another type, and
            // then every step below is skipped.
            val navigationFragment = activity?.supportFragmentManager?.findFragmentByTag(
                NavigationDrawerFragment.TAG
            ) as? NavigationDrawerFragment
            val viewModel = navigationFragment?.navigationDrawerViewModelImpl
            if (viewModel != null) {
                // mark the drawer as open only once an account is selected
                if (viewModel.getSelectedAccount() != null) {
                    viewModel._navigationDrawerStateFlow.update { true }
                }
                // The tracking event is sent only when the entry point info says the entry point
                // is displayed.
                val accesibilityExpose = viewModel.entryPointInfo.value.display
                if (accesibilityExpose) {
                    viewModel.trackIapEntryPoint(MailTrackerSections.NAVIGATION_DRAWER_UP_SELLING_EXPOSE)
                }
                // Folders are requested on each open, with a callback that does nothing.
                viewModel.getFolders {}
            }
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        activity?.lifecycleScope?.launch {
            val navigationFragment = activity?.supportFragmentManager?.findFragmentByTag(
                NavigationDrawerFragment.TAG
            ) as? NavigationDrawerFragment
            // Closing clears the flag even if no account is selected, so the flag never stays true
            // after the drawer closes.
            navigationFragment?.navigationDrawerViewModelImpl?._navigationDrawerStateFlow?.update { false }
        }
    }
}
