/*
 * Hosts a Compose screen inside a fragment and connects it to the host activity. The view model's
 * state drives the host's toolbar title, hamburger, drawer and action bar visibility. Its one-off
 * events launch activities, open the drawer or show a permission dialog. Host callbacks for
 * resume, intents, account selection, navigation selection and back presses go to the view model
 * as actions. Intents wait in pendingIntent until the fragment is resumed, and back presses first
 * return to the all-files tab before going to the matching child explorer fragment.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import javax.inject.Inject

/**
 * Top level fragment.
 * Handles Cloud Tab and Trash Tab.
 */
class NewSmartDriveFragment :
    Fragment(),
    ModuleFragmentApi,
    TopLevelNavigation,
    OptionsMenuAddingDecider,
    AttentionMessageOnboardingFragment.Callback {

    /**
     * Injected in onAttach, which must happen before the first read of viewModel, because the
     * viewModels lambda reads this factory.
     */
    @Inject
    internal lateinit var factory: SmartDriveViewModelFactory

    /**
     * Null when the attaching context does not implement HostActivityApi, in which case every host
     * call made through it is skipped.
     */
    private var hostActivityApi: HostActivityApi? = null
    /**
     * Intent waiting for delivery: it is set from the activity's launch intent on attach and by
     * handleIntent, and it is cleared once onResume passes it on.
     */
    private var pendingIntent: Intent? = null

    private val viewModel: SmartDriveViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes first so the factory exists before anything touches viewModel.
        ComponentProvider.getApplicationComponent().inject(this)
        hostActivityApi = context as? HostActivityApi

        // Captures the intent that started the activity so that onResume can hand it to the view
        // model.
        pendingIntent = requireActivity().intent
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return content {
            val state = viewModel.state.collectAsStateWithLifecycle()

            // derivedStateOf yields a new value only when the selected tab's data actually
            // changes, so the effect below restarts only then and not on every state emission.
            val currentTabData by remember {
                derivedStateOf {
                    state.value.tabsData[state.value.currentTabIndex]
                }
            }
            // Pushes the selected tab's title, subtitle and hamburger flag to the host toolbar
            // each time the tab data changes.
            LaunchedEffect(key1 = currentTabData) {
                updateTopAppBarState(currentTabData?.topAppBarState)
            }

            // Keyed on the whole cloudState, so any change in it reapplies the fullscreen setting.
            LaunchedEffect(key1 = state.value.cloudState) {
                toggleFullscreen(state.value.cloudState.isFullscreenMode)
            }

            // Keyed on the view model, so a single collector runs per composition;
            // flowWithLifecycle suspends collection below STARTED, so events are not acted on
            // while the fragment is stopped.
            LaunchedEffect(key1 = viewModel) {
                viewModel.events
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { event ->
                        when (event) {
                            is SmartDriveScreen.Event.LaunchIntent ->
                                startActivity(event.intent)
                            is SmartDriveScreen.Event.OpenDrawer ->
                                hostActivityApi?.openDrawer(true)
                            is SmartDriveScreen.Event.ShowMissingPermissionDialog ->
                                showMissingPermissionDialog()
                        }
                    }
            }

            LooksTheme {
                SmartDriveScreen(viewModel, modifier = Modifier.fillMaxSize())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // OnResume is sent before any pending intent is delivered.
        viewModel.onAction(SmartDriveScreen.Action.OnResume)

        pendingIntent?.let {
            viewModel.onAction(SmartDriveScreen.Action.OnIntentReceived(it))
        }
        // Clearing the field means each buffered intent reaches the view model at most once.
        pendingIntent = null
    }

    override fun getAccountEventListener() = AccountUiEvents { account ->
        viewModel.onAction(SmartDriveScreen.Action.OnAccountSelected(account))
    }

    override fun getFragment(): Fragment = this
    override fun getNavigation(): TopLevelNavigation = this

    override fun onBackPressed(): Boolean {
        // From any other tab, for example trash, a back press switches to the all-files tab and is
        // consumed.
        if (viewModel.currentTab != SmartDriveScreen.State.Tab.AllFilesTab) {
            viewModel.onAction(SmartDriveScreen.Action.OnTabClick(SmartDriveScreen.State.Tab.AllFilesTab))
            return true
        }

        // Only below the root is the press passed down, to the explorer child that matches the
        // current tab; if no child matches or the child declines, false lets the host handle back.
        if (viewModel.currentTabData?.topAppBarState?.isRoot == false) {
            val currentFragment = childFragmentManager
                .fragments
                .filterIsInstance<ExplorerFragment>()
                .find {
                    when {
                        it is AllFilesFragment && viewModel.currentTab == SmartDriveScreen.State.Tab.AllFilesTab ||
                            it is TrashFragment && viewModel.currentTab == SmartDriveScreen.State.Tab.TrashTab -> true
                        else -> false
                    }
                }
            return currentFragment?.backPressed() ?: false
        }

        return false
    }

    override fun onNavigationBarHidden() {}
    override fun onNavigationBarShown() {}

    companion object {
        const val TAG = "SmartDriveFragment"
    }

    /**
     * Delivered at once when resumed, otherwise kept for onResume; a second intent arriving before
     * resume replaces the first. Always reports the intent as handled.
     */
    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        pendingIntent = intent
        if (isResumed) {
            viewModel.onAction(SmartDriveScreen.Action.OnIntentReceived(intent))
            pendingIntent = null
        }

        return true
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int,
    ): ModuleActionBarDrawerToggle =
        object : ModuleActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerContentDescRes,
            closeDrawerContentDescRes,
        ) {}

    override fun onItemReselected() {
        viewModel.onAction(SmartDriveScreen.Action.OnNavigationReselected)
        // The toolbar is refreshed from currentTabData as read right after the action is sent.
        updateTopAppBarState(viewModel.currentTabData?.topAppBarState)
    }

    override fun onItemSelected() {
        // Re-enables the drawer, which fullscreen mode may have turned off.
        hostActivityApi?.enableDrawer(true)
        viewModel.onAction(SmartDriveScreen.Action.OnNavigationSelected)
        updateTopAppBarState(viewModel.currentTabData?.topAppBarState)
    }

    override fun onItemUnselected() {
        // Does nothing when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        if (!activity.isFinishing) {
            activity.invalidateOptionsMenu()
            // Leaving this destination always restores the drawer and the action bar.
            toggleFullscreen(false)
        }
    }

    /**
     * Options menu items are added only while the host reports the cloud tab as selected.
     */
    override fun isAllowedToAddOptionsMenu() = HostHelper.isCloudTabSelected(hostActivityApi)

    override fun onAttentionMessageCallToActionClicked() {
        viewModel.onAction(SmartDriveScreen.Action.OnAttentionMessageCallToActionClicked)
    }

    private fun updateTopAppBarState(topAppBarState: TopAppBarState?) {
        when {
            // With no state the toolbar shows the branded app name, and a subtitle is passed only
            // when one is present.
            topAppBarState == null -> hostActivityApi?.updateToolbarTitle(getString(R.string.cloud_app_name_branded))
            topAppBarState.subtitle != null -> hostActivityApi?.updateToolbarTitle(topAppBarState.title, topAppBarState.subtitle)
            else -> hostActivityApi?.updateToolbarTitle(topAppBarState.title)
        }
        // The hamburger shows when there is no state or when the tab is at its root.
        hostActivityApi?.showHamburger(topAppBarState?.isRoot ?: true)
    }

    private fun showMissingPermissionDialog() {
        StoragePermissionRevokedDialog.newInstance().show(childFragmentManager, "StoragePermissionRevokedDialog")
    }

    private fun toggleFullscreen(isFullscreenMode: Boolean) {
        // Fullscreen needs both the request and the cloud tab. For example, isFullscreenMode true
        // with another tab selected gives false, so the drawer stays enabled and the action bar is
        // shown.
        val enablesFullscreenMode = isFullscreenMode && HostHelper.isCloudTabSelected(hostActivityApi)

        hostActivityApi?.enableDrawer(enabled = !enablesFullscreenMode)
        // requireActivity throws if the fragment is not attached.
        val activity = requireActivity()
        // The action bar is toggled only when the activity is an AppCompatActivity that has a
        // support action bar, otherwise nothing happens.
        with((activity as? AppCompatActivity)?.supportActionBar) {
            if (enablesFullscreenMode) this?.hide() else this?.show()
        }
    }
}
