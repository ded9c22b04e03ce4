/*
 * Hosts the shares screen as a Compose fragment and links its view model to the host activity. In
 * onCreate, the launch params pick the first tab and may name a resource to open once. While the
 * fragment is started, view model events set the floating action button state, the action
 * provider, snackbars and scroll-to-top. Tab callbacks from the host go to the view model as
 * actions, and FAB, snackbar and top app bar state are exposed as read-only flows. onAttach builds
 * the factory, so the view model must not be read before attach.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewSharesFragment : Fragment(), HostTabSelectionListener,
    FabStateProvider, FabActionProvider, SnackbarStateProvider, TopAppBarStateProvider {

    /**
     * Assigned in onAttach; the viewModels delegate only reads it when the view model is first
     * accessed.
     */
    lateinit var viewModelFactory: SharesViewModelFactory

    /**
     * Built through the factory on first access and kept in the fragment's view model store across
     * configuration changes.
     */
    val viewModel: SharesViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreate, then replaced by setAutomaticOpeningOfSharedResourceAsConsumed once the
     * resource has been handled.
     */
    lateinit var params: SharesFragmentLaunchParams

    /**
     * Taken from the activity in onAttach; null when the activity does not implement
     * HostActivityApi, and reset to null in onDetach.
     */
    var hostActivityApi: HostActivityApi? = null
    /**
     * Supplied by UpdateFabActionProvider events; shareFile forwards to it and does nothing while
     * it is null.
     */
    var fabActionProvider: FabActionProvider? = null
    var topAppBarHost: TopAppBarHost? = null

    /**
     * Hidden with bottom padding until the view model sends an UpdateFabState event.
     */
    val _fabState = MutableStateFlow<FabState>(FabState.HiddenWithBottomPadding)
    override val fabState = _fabState.asStateFlow()

    /**
     * onAttach fills the title and the Compose screen fills hasSelection, each through copy so the
     * other field is kept.
     */
    val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    override val topAppBarState = _topAppBarState.asStateFlow()

    override val snackbarHostState: SnackbarHostState = SnackbarHostState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = ComponentProvider.getApplicationComponent()
        viewModelFactory = SharesViewModelFactory(
            SharesAnalyticsHelper(Objects.requireNonNull(appComponent.analytics))
        )
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
        _topAppBarState.value = _topAppBarState.value.copy(title = getString(R.string.cloud_drawer_menu_shares))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the key, default params are used; if the key is present, a null value fails the
        // non-null assertion below.
        params = if (requireArguments().containsKey("SHARES_FRAGMENT_LAUNCH_PARAMS")) {
            requireArguments().getParcelable("SHARES_FRAGMENT_LAUNCH_PARAMS")!!
        } else {
            SharesFragmentLaunchParams()
        }

        // Skipped on recreation, so the launch tab is sent to the view model only on a fresh
        // creation and not after a configuration change.
        if (savedInstanceState == null) {
            val tabToSelect = if (params.selectSharedWithMeTab) SharesOptions.SHARED_WITH_ME_TAB else SharesOptions.SHARED_BY_ME_TAB
            viewModel.onAction(NewShares.Action.TabSelected(tabToSelect.position))
        }
        // Collects only while the lifecycle is at least STARTED; launched in lifecycleScope, so
        // collection ends when the fragment is destroyed.
        viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { event ->
            when (event) {
                is NewShares.Event.UpdateFabState -> {
                    _fabState.value = event.fabState
                }
                is NewShares.Event.ScrollToTop -> {
                    (childFragmentManager.fragments.lastOrNull() as? ShareNavListener)?.onItemReselected()
                }
                is NewShares.Event.ShowSnackbar -> {
                    val snackbarModel = event.snackbarModel

                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // tapped, so it runs in its own coroutine and the event collector keeps going.
                    lifecycleScope.launch {
                        val snackbarMessage = snackbarModel.getText(resources)
                        val actionLabel = snackbarModel.getActionLabel(resources)
                        // A persistent value of null or false gives a short snackbar; only true
                        // keeps it up until it is dismissed or acted on.
                        when (snackbarHostState.showSnackbar(snackbarMessage, actionLabel, duration = if (snackbarModel.persistent == true) SnackbarDuration.Indefinite else SnackbarDuration.Short)) {
                            // requireContext and requireView throw if the fragment has no context
                            // or view when the action is tapped.
                            SnackbarResult.ActionPerformed -> snackbarModel.getActionOnClickListener(requireContext())?.onClick(requireView())
                            SnackbarResult.Dismissed -> {
                                // no-op
                            }
                        }
                    }
                }
                is NewShares.Event.UpdateFabActionProvider -> {
                    this.fabActionProvider = event.fabAction
                }

                is NewShares.Event.NoOp -> {}
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // Recomposes on each new state, and collection pauses while the lifecycle is below
        // STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()

        LooksTheme {
            SharesMainScreen(
                state = state,
                onAction = viewModel::onAction,
                onHasSelectionChanged = { hasSelection ->
                    _topAppBarState.value = _topAppBarState.value.copy(hasSelection = hasSelection)
                }
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        hostActivityApi = null
    }

    override fun onItemSelected() {
        val mainFragment = hostActivityApi?.getCurrentMainFragment()
        // Returns early unless the host's current main fragment has a child NewSharesFragment; any
        // instance passes, not only this one.
        mainFragment?.childFragmentManager?.fragments?.firstOrNull { it is NewSharesFragment } ?: return

        val resourceId = params.openResourceId
        // The resource is marked consumed before the browser starts. For example, params with
        // selectSharedWithMeTab true and an openResourceId become params with only
        // selectSharedWithMeTab true, so the next selection does not open it again.
        if (resourceId != null) {
            val resourceName = params.openResourceName
            setAutomaticOpeningOfSharedResourceAsConsumed()
            openResourceId(resourceId, resourceName)
        }

        // The hamburger is shown only while the cloud tab is the selected host tab.
        if (HostHelper.isCloudTabSelected(hostActivityApi)) {
            hostActivityApi?.showHamburger(true)
        }

        viewModel.onAction(NewShares.Action.OnItemSelected)
    }

    override fun onItemReselected() {
        viewModel.onAction(NewShares.Action.ScrollToTop)
    }

    override fun onItemUnselected() {
        viewModel.onAction(NewShares.Action.OnItemUnselected)
    }

    private fun openResourceId(selectedResourceId: String?, selectedResourceName: String?) {
        val intent = Intent(context, ResourceBrowserActivity::class.java)
        intent.putExtra("parentResId", selectedResourceId)
        intent.putExtra("parentResName", selectedResourceName)
        // Uses request code 0; onActivityResult does not check the code, result or data.
        startActivityForResult(intent, 0)
    }

    override fun uploadFiles() {
        // nothing to do
    }

    override fun shareFile() {
        fabActionProvider?.shareFile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Marks the resource consumed again on return from the browser, for whatever code and
        // result come back.
        setAutomaticOpeningOfSharedResourceAsConsumed()
    }

    /**
     * Replaces the launch arguments with ones that keep only the selected tab,
     * so the shared resource is opened automatically just once.
     */
    fun setAutomaticOpeningOfSharedResourceAsConsumed() {
        val args = Bundle()
        // The property is updated too, so later tab selections do not open the resource again.
        params = SharesFragmentLaunchParams(selectSharedWithMeTab = params.selectSharedWithMeTab)
        args.putParcelable("SHARES_FRAGMENT_LAUNCH_PARAMS", params)
        // Because the arguments are replaced, a recreated fragment reads the trimmed params in
        // onCreate and does not reopen the resource.
        arguments = args
    }
}
