/*
 * Shows the list of resources the user shares internally and lets the user select them to edit,
 * share or stop sharing. The fragment runs its lifecycle in this order: onCreate builds the view
 * model factory, onCreateView binds the views, onViewCreated builds the adapter and selection
 * tracker, and onActivityCreated creates the InternalSharesViewModel and subscribes to its
 * streams. List data flows from the view model into the adapter. Selection changes all go through
 * updateSelectionState, which keeps the support action mode, the top bar state, the FAB state, the
 * padding and the host's bottom navigation in step. The host reads the exposed FAB and top bar
 * StateFlows and the snackbar channel, and the fragment listens on the EventBus only between
 * onStart and onStop.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.compose.material3.SnackbarDuration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarMenuItem
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarEventChannelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListItemDiff
import com.meltarix.portal.android.onlinestorage.shares.list.internal.selection.InternalShareListItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.internal.selection.InternalShareListSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.selectedCount
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The host screen talks to this fragment through the implemented interfaces: it collects fabState,
 * topAppBarState and snackbarEventChannel, and it calls setShownToUser, onItemReselected and
 * shareFile.
 */
class InternalSharesFragment :
    Fragment(),
    MalwareActionClickListener,
    ShareNavListener,
    FabStateProvider,
    FabActionProvider,
    SnackbarEventChannelProvider,
    TopAppBarStateProvider {

    /**
     * These views are assigned in onCreateView, so reading them before the view exists throws an
     * uninitialized-property exception.
     */
    internal lateinit var fragmentRoot: CoordinatorLayout
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    /**
     * Filled in onAttach by a safe cast, so it stays null when the activity does not implement the
     * interface, and it is cleared again in onDetach.
     */
    private var hostActivityApi: HostActivityApi? = null
    private var topAppBarHost: TopAppBarHost? = null

    /**
     * Assigned only in onActivityCreated; the swipe-refresh listener and the row click handlers
     * read it only when they fire.
     */
    internal lateinit var internalSharesViewModel: InternalSharesViewModel
    private lateinit var internalSharesViewModelFactory: InternalSharesViewModelFactory
    internal lateinit var exceptionHelper: ExceptionHelper
    private lateinit var hostApi: HostApi
    private lateinit var devicePerformanceIndicator: DevicePerformanceIndicator
    internal lateinit var resourceOpener: ResourceOpener
    /**
     * Wraps the framework SelectionTracker built in onViewCreated and adds resource-level queries
     * such as the selected count and the selected resources.
     */
    internal lateinit var selectionTracker: InternalShareListSelectionTracker
    private lateinit var connectionChecker: InternetConnectionChecker
    internal lateinit var emptyStateViewManager: EmptyStateViewManager
    /**
     * Non-null while the selection action mode is on screen; updateSelectionState reuses it
     * instead of starting a second action mode.
     */
    private var currentActionMode: ActionMode? = null
    internal lateinit var adapter: InternalShareListAdapter
    /**
     * Kept so that onDestroyView can remove exactly this subscription from the view model's
     * disposables, which outlive the view.
     */
    private var stopShareConfirmationDisposable: Disposable? = null

    /**
     * Starts in the same state that updateSelectionState sets when nothing is selected.
     */
    private val _fabState = MutableStateFlow<FabState>(FabState.HiddenWithBottomPadding)
    override val fabState: StateFlow<FabState> = _fabState.asStateFlow()

    /**
     * This fragment only ever changes hasSelection in this state and copies the other fields
     * unchanged.
     */
    private val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    override val topAppBarState: StateFlow<TopAppBarState> = _topAppBarState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the host
     * receives it; sendSnackbarEvent therefore sends from a launched coroutine.
     */
    override val snackbarEventChannel: Channel<SnackbarModel> = Channel()

    /**
     * Starts true and is toggled by the host through setShownToUser; it gates error display and
     * the options menu.
     */
    internal var isShownToUser = true

    /**
     * Only the factory and the helpers are prepared here; the view model itself is created later
     * in onActivityCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = ComponentProvider.getApplicationComponent()
        internalSharesViewModelFactory = InternalSharesViewModelFactory(
            applicationComponent.context,
            applicationComponent.onlineStorageAccountManager,
            applicationComponent.confirmationDialogEventBus,
            applicationComponent.resourceOpenerDecider,
            applicationComponent.dispatcherComponent.ioDispatcher(),
            applicationComponent.cloudAnalyticsHelper(),
            applicationComponent.developerPreferences,
            applicationComponent.hostApi
        )

        exceptionHelper = applicationComponent.exceptionHelper
        hostApi = applicationComponent.hostApi
        devicePerformanceIndicator = applicationComponent.devicePerformanceIndicator
        resourceOpener = applicationComponent.resourceOpener
        applicationComponent.onlineStorageAccountManager
        applicationComponent.developerPreferences
        // One callback instance serves every action mode this fragment starts.
        sharesActionMode = SharesActionMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cloud_fragment_shares_list, container, false)

        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        fragmentRoot = view.findViewById(R.id.container_layout)

        swipeRefreshView.setView(recyclerView)

        // A pull gesture only asks the view model to reload; the loading-state streams turn the
        // spinner off again.
        swipeRefreshView.setOnRefreshListener { internalSharesViewModel.refreshShares() }
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager

        // The edit-share action uses this checker to test the network before it opens the detail
        // screen.
        connectionChecker = InternetConnectionChecker(fragmentRoot)

        return view
    }

    /**
     * The adapter receives the inner helper classes, so row clicks and selection checks read this
     * fragment's tracker and view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = InternalShareListAdapter(
            ListGlideRequestBuilderProvider(
                this,
                R.drawable.cloud_shape_list_gray_background,
                R.dimen.cloud_file_thumb_size,
                R.dimen.cloud_listitem_grid_radius,
                devicePerformanceIndicator.isHighPerformingDevice()
            ),
            ShareListItemViewHolderCreator(),
            ShareListSelectionChecker()
        )

        recyclerView.adapter = adapter

        // tag!! throws if the fragment was added without a tag; the tag also serves as the
        // selection id under which the tracker saves and restores its state, with String keys.
        val tracker = SelectionTracker.Builder(
            tag!!,
            recyclerView,
            InternalShareListItemKeyProvider(adapter),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).build()
        // The wrapper calls back on each item change, and the observer below catches changes made
        // directly on the tracker. updateSelectionState can therefore run more than once per
        // change, which is harmless because it reuses currentActionMode.
        selectionTracker = InternalShareListSelectionTracker(
            tracker,
            adapter,
            ::onItemStateChangedInSelection
        )

        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionState()
            }
        })
        SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, swipeRefreshView).coordinate()

        emptyStateViewManager = EmptyStateViewManager(view)

        // The selection is restored before the list so the restored rows bind with their selected
        // state. The saved list then replaces the adapter's list through a diff, for example going
        // from zero rows to five saved rows dispatches five insertions.
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState)
            if (savedInstanceState.containsKey(EXTRA_ITEMS_LIST)) {
                val elements = savedInstanceState
                    .getParcelableArrayList<InternalShareListItem>(EXTRA_ITEMS_LIST)!!
                val oldElements = adapter.shares
                val diffResult = DiffUtil.calculateDiff(InternalShareListItemDiff(oldElements, elements), true)
                adapter.shares = elements
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            } else {
                Timber.e("savedInstanceState doens't contain expected elements")
            }
        }

        // The bottom of the Rect is the list's bottom padding dimension, which the listener
        // combines with the window insets.
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.cloud_list_padding_bottom)
        recyclerView.setPaddingInsetUpdateListener(
            130,
            0xf or 0x20,
            Rect(0, 0, 0, bottomPadding)
        )

        // Applies the resting bottom padding to the root. Selection mode later sets it to zero,
        // and leaving selection mode applies it again.
        liftListView()

        // The coroutine is tied to the view's scope, so it stops with the view. It collects
        // nothing when the activity is not a TopAppBarHost, and it reacts only to SelectAll
        // events.
        viewLifecycleOwner.lifecycleScope.launch {
            topAppBarHost?.getTopAppBarEvents()?.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.CREATED
            )?.collect {
                if (it is TopAppBarEvent.Cloud.SelectAll) {
                    performAllItemsSelection()
                }
            }
        }
    }

    /**
     * Refreshes the whole selection UI whichever key changed.
     */
    private fun onItemStateChangedInSelection(key: String, selected: Boolean) {
        updateSelectionState()
    }

    /**
     * The padding is the sum of the two dimensions, for example 56 + 16 gives 72 px of bottom
     * padding on the root.
     */
    private fun liftListView() {
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.cloud_bottom_padding) +
            resources.getDimensionPixelSize(R.dimen.cloud_list_padding_bottom)

        fragmentRoot.setPadding(0, 0, 0, bottomPadding)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
    }

    /**
     * The view model is scoped to this fragment's viewModelStore, so it and its disposables
     * survive view recreation while the fragment lives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        internalSharesViewModel =
            ViewModelProvider(viewModelStore, internalSharesViewModelFactory, defaultViewModelCreationExtras).get(
                InternalSharesViewModel::class.java
            )

        internalSharesViewModel.observeDatabaseChanges()

        // Both flags are read from the view model's state flows, which only run while collected.
        viewLifecycleOwner.lifecycleScope.launch { collectSharingExperience2026Enabled() }
        viewLifecycleOwner.lifecycleScope.launch { collectShareV2Enabled() }

        // Events tagged with STOP_SHARE_CONFIRMATION_TAG come from the confirmation dialog shown
        // below. Each event is handled on the main thread by a new StopShareConfirmationObserver,
        // and errors are only logged.
        internalSharesViewModel.disposables.add(
            internalSharesViewModel.confirmationDialogEventBus.getEvents(STOP_SHARE_CONFIRMATION_TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event -> StopShareConfirmationObserver(this).onChanged(event) },
                    { throwable -> Timber.e(throwable, "Error Subscribing to stop sharing confirmation event") }
                ).also { stopShareConfirmationDisposable = it }
        )

        // combine emits after both streams have produced a value, and again whenever either one
        // changes, so a rebranding switch re-applies the current share list.
        internalSharesViewModel.sharesListData.asFlow().combine(
            internalSharesViewModel.gmxRebrandingEnabledState
        ) { shares, gmxRebrandingEnabled ->
            shares to gmxRebrandingEnabled
        }.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.CREATED
        ).onEach { (shares, gmxRebrandingEnabled) ->
            applySharesUpdate(shares to gmxRebrandingEnabled)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The spinner is shown only for NETWORK_LOADING; every other loading state hides it.
        viewLifecycleOwner.lifecycleScope.launch {
            internalSharesViewModel.loadingStateData.asFlow().flowWithLifecycle(
                lifecycle,
                Lifecycle.State.CREATED
            ).collect { loadingState ->
                swipeRefreshView.isRefreshing = loadingState == LoadingState.NETWORK_LOADING
            }
        }

        // SingleLiveData.observe hands each error on once, also after the view is recreated.
        internalSharesViewModel.errorStateData.observe(viewLifecycleOwner) { badState(it) }
        internalSharesViewModel.loadingStateData.observe(viewLifecycleOwner) { loadingState ->
            swipeRefreshView.isRefreshing = loadingState == LoadingState.NETWORK_LOADING
        }

        // The plurals are chosen by the current selection count, so one selected share gets the
        // singular wording. The event_tag argument routes the dialog's answer to the bus
        // subscription above.
        internalSharesViewModel.stopConfirmationDialogLiveData.observe(viewLifecycleOwner) {
            val number = selectionTracker.getSelectedResourcesCount()

            val title = resources.getQuantityString(R.plurals.cloud_stop_sharing_confirmation_title, number)
            val message = resources.getQuantityString(R.plurals.cloud_stop_sharing_confirmation, number)
            val positiveButtonText = resources.getQuantityString(R.plurals.cloud_stop_sharing_positive, number)
            val negativeButtonText = resources.getString(R.string.cloud_stop_sharing_negative)
            ConfirmationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title_text", title)
                    putString("message_text", message)
                    putString("positive_button_text", positiveButtonText)
                    putString("negative_button_text", negativeButtonText)
                    putString("event_tag", STOP_SHARE_CONFIRMATION_TAG)
                }
            }.show(childFragmentManager, "ConfirmationDialogFragment")
        }

        // Directories open in the resource browser activity instead of going through the resource
        // opener.
        internalSharesViewModel.openDirectoryResource.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(requireActivity(), resource.resourceId, resource.name, null)
        }

        // A null event is ignored.
        internalSharesViewModel.openResourceLiveData.observe(viewLifecycleOwner) { event ->
            event?.let { OpenResourceObserver(this).onChanged(it) }
        }
    }

    /**
     * The options menu and overflow action appear only when the list has at least one row and the
     * fragment is shown. When shown with an empty list, an empty action list is sent, which leaves
     * the top bar with no actions.
     */
    fun setOptionsMenuVisibility() {
        val hasShares = adapter.shares.size > 0

        setHasOptionsMenu(hasShares && isShownToUser)
        if (isShownToUser) {
            topAppBarHost?.updateTopAppBarActions(
                buildList {
                    if (hasShares) {
                        add(
                            TopAppBarAction(
                                TopAppBarEvent.Overflow(),
                                DotsVertical,
                                StringValue.Text("Overflow", emptyList()),
                                buildList {
                                    add(
                                        TopAppBarMenuItem(
                                            TopAppBarEvent.Cloud.SelectAll(),
                                            StringValue.Resource(R.string.cloud_menu_select_all, emptyList())
                                        )
                                    )
                                }.toImmutableList()
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Passes true as the third argument, while an ordinary row click passes false, and hands over
     * all listed resources for navigation.
     */
    override fun onOpenInfectedFile(resource: Resource) {
        internalSharesViewModel.open(resource, adapter.getResourcesFromShareListItems(), true)
    }

    /**
     * The trash request is sent through the selected account's client and targets the single
     * resource under its parent. The !! throws when no account is selected.
     */
    override fun onRemoveInfectedFile(resource: Resource) {
        internalSharesViewModel.sharesRepository
            .onlineStorageAccountManager.selectedAccount!!
            .restFsClient.requestMoveToTrash(resource.parentResourceId, arrayOf(resource.resourceId))
    }

    /**
     * Reloads the shares every time the fragment resumes, and re-syncs the selection UI with the
     * tracker's current state.
     */
    override fun onResume() {
        super.onResume()
        internalSharesViewModel.refreshShares()
        updateSelectionState()
        emptyStateViewManager.animateIfVisible()
    }

    /**
     * Created once in onCreate; updateSelectionState dereferences it with !!.
     */
    private var sharesActionMode: SharesActionMode? = null

    /**
     * The callback for the selection action mode; its menu visibility is recomputed each time
     * updateSelectionState invalidates the mode.
     */
    inner class SharesActionMode : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val menuInflater = requireActivity().menuInflater
            menuInflater.inflate(R.menu.cloud_menu_sharelist_actions, menu)
            // The mode starts on the first selected item, so it begins with a count of 1, and
            // updateSelectionState sets the real count right afterwards.
            mode.selectedCount(1, resources)
            return true
        }

        /**
         * With two of five rows selected, edit is hidden, select-all is visible, and stop-sharing
         * is visible with its plural title for two. With all rows selected, select-all is hidden.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val selectionCount = selectionTracker.getSelectedResourcesCount()

            val shouldShowEditShare = selectionCount == 1
            val selectedCountIsGreaterThanZero = selectionCount > 0
            val shouldShowSelectAll = !selectionTracker.areAllItemsSelected()

            menu.findItem(R.id.action_edit_share).setVisible(shouldShowEditShare)
            menu.findItem(R.id.menu_select_all).isVisible = shouldShowSelectAll
            menu.findItem(R.id.action_stop_sharing).apply {
                title = resources.getQuantityString(
                    R.plurals.cloud_stop_sharing,
                    selectionCount
                )
                isVisible = selectedCountIsGreaterThanZero
            }
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_edit_share -> {
                    internalSharesViewModel.onTapIconUserActionShares(
                        selectionTracker.getSelectedResources(),
                        null,
                        "more-options-menu.sharing-options"
                    )
                    // The analytics event is logged before the network check. Without a connection
                    // a snackbar offers the wireless settings, and in both cases the selection is
                    // cleared afterwards.
                    if (!connectionChecker.networkUtils.hasActiveNetworkConnection()) {
                        sendSnackbarEvent(
                            message = getString(R.string.alert_text_connection_unsuccessful),
                            actionLabel = getString(R.string.cloud_settings_title),
                            onActionClicked = { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
                        )
                    } else {
                        ShareDetailActivity.startShareDetailActivity(
                            activity,
                            selectionTracker.getSelectedResource()
                        )
                    }
                    deselectSelectedItems()
                }
                R.id.menu_select_all -> {
                    performAllItemsSelection()
                }
                // The selection is left intact here, so the selected count and resources are still
                // available when the confirmation arrives.
                R.id.action_stop_sharing -> {
                    internalSharesViewModel.onTapIconUserActionShares(
                        selectionTracker.getSelectedResources(),
                        AnalyticsUserActionType.StopSharing,
                        "more-options-menu.stopsharing"
                    )
                    val number = selectionTracker.getSelectedResourcesCount()

                    val title = resources.getQuantityString(R.plurals.cloud_stop_sharing_confirmation_title, number)
                    val message = resources.getQuantityString(R.plurals.cloud_stop_sharing_confirmation, number)
                    val positiveButtonText = resources.getQuantityString(R.plurals.cloud_stop_sharing_positive, number)
                    val negativeButtonText = resources.getString(R.string.cloud_stop_sharing_negative)
                    ConfirmationDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title_text", title)
                            putString("message_text", message)
                            putString("positive_button_text", positiveButtonText)
                            putString("negative_button_text", negativeButtonText)
                            putString("event_tag", STOP_SHARE_CONFIRMATION_TAG)
                        }
                    }.show(childFragmentManager, "ConfirmationDialogFragment")
                }
                else -> return false
            }

            return true
        }

        /**
         * Clearing the selection runs updateSelectionState while currentActionMode is still set,
         * so the padding and the bottom navigation are restored before the field is nulled.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            deselectSelectedItems()
            currentActionMode = null
        }
    }

    /**
     * Works only when the tracker yields a selected resource; otherwise only the selection is
     * cleared. The shareV2 flag chooses between the settings dialog and the picker activity, whose
     * result is handled in onActivityResult.
     */
    override fun shareFile() {
        selectionTracker.getSelectedResource()?.let {
            val cloudTrackerHelper = internalSharesViewModel.cloudTrackerHelper
            cloudTrackerHelper.logItemTapUserAction(
                CloudAnalyticsHelper.createAffectedFilesFromResource(setOf(it)),
                SmartDriveScreen.State.Tab.SharesTab,
                FileViewMode.LIST,
                AnalyticsUserActionType.Share,
                "toolbar.share-button"
            )
        }

        selectionTracker.getSelectedResource()?.let {
            val isShareV2EnabledState = internalSharesViewModel.shareV2EnabledState.value

            if (isShareV2EnabledState) {
                ShareGeneralSettingsFragment.newInstance(
                    it,
                    FileOpenScreen.INTERNAL_SHARES
                ).show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
            } else {
                SharingPickerActivity.start(this, it, FileOpenScreen.INTERNAL_SHARES, REQUEST_CODE_SHARE_PICKER)
            }
        }
        deselectSelectedItems()
    }

    override fun uploadFiles() {
    }

    /**
     * Analytics runs after the selection, so it reports every resource that is now selected.
     */
    internal fun performAllItemsSelection() {
        selectionTracker.selectAll()
        updateSelectionState()
        internalSharesViewModel.onTapIconUserActionShares(
            selectionTracker.getSelectedResources(),
            AnalyticsUserActionType.SelectAll,
            "more-options-menu.select-all"
        )
    }

    internal fun deselectSelectedItems() {
        selectionTracker.clearSelection()
        updateSelectionState()
    }

    /**
     * The FAB depends on the count: one selected item gives Share, two or more give Hidden, and
     * zero gives HiddenWithBottomPadding. With a selection the bottom navigation and the drawer
     * are disabled and the root padding is removed. Without one the action mode is finished and
     * the drawer is enabled again.
     */
    internal fun updateSelectionState() {
        val selectedItemsCount = selectionTracker.getSelectedResourcesCount()
        val isSelectionActive = selectedItemsCount > 0

        _topAppBarState.value = _topAppBarState.value.copy(hasSelection = isSelectionActive)

        if (isSelectionActive) {
            val actionMode = currentActionMode
                ?: (requireActivity() as AppCompatActivity).startSupportActionMode(sharesActionMode!!)
                    .also {
                        currentActionMode = it
                    }
            actionMode!!.selectedCount(selectedItemsCount, resources)
            actionMode.invalidate()

            fragmentRoot.setPadding(0, 0, 0, 0)

            // This branch needs the activity to implement HostActivityApi, because the !! throws
            // otherwise.
            hostActivityApi!!.hideBottomNavigation()
            hostActivityApi?.enableDrawer(false)

            // Update fab state accordingly
            if (selectedItemsCount == 1) {
                _fabState.value = FabState.Share
            } else {
                _fabState.value = FabState.Hidden
            }
        } else {
            _fabState.value = FabState.HiddenWithBottomPadding

            // The padding and the bottom navigation are restored only when an action mode was
            // active, so repeated calls with no selection do not reapply them.
            if (hostActivityApi != null && currentActionMode != null) {
                liftListView()

                hostActivityApi?.showBottomNavigation()
            }
            currentActionMode?.finish()
            hostActivityApi?.enableDrawer(true)
        }
    }

    /**
     * Errors reach this method once each, from errorStateData, and are passed to the exception
     * helper, which reports through this fragment's snackbar channel.
     */
    private fun badState(throwable: Throwable) {
        // Show the exception only if you are shown to the user
        if (isShownToUser) {
            exceptionHelper.handleException(requireActivity(), fragmentRoot, throwable, childFragmentManager, snackbarHostState = ::sendSnackbarEvent)
        }
    }

    /**
     * When the fragment is hidden, the options menu is turned off and any open action mode is
     * finished and forgotten.
     */
    override fun setShownToUser(isShownInUi: Boolean) {
        isShownToUser = isShownInUi
        setOptionsMenuVisibility()
        if (isShownToUser.not()) {
            currentActionMode?.finish()
            currentActionMode = null
        }
    }

    /**
     * onStart can run many times, so the registration is guarded against registering twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Because the subscription is sticky, the last posted account event is delivered again on each
     * registration. Only AccountAddedEvent forces a reload, while every account event restarts
     * database observation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent) {
        when (event) {
            is AccountAddedEvent -> internalSharesViewModel.refreshShares()
        }
        internalSharesViewModel.observeDatabaseChanges()
    }

    /**
     * Exceptions posted on the bus are shown only while the fragment is visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(exception: SmartDriveException) {
        if (isShownToUser) {
            exceptionHelper.handleException(
                requireActivity(),
                fragmentRoot,
                exception,
                childFragmentManager,
                snackbarHostState = ::sendSnackbarEvent
            )
        }
    }

    /**
     * Unregistering here pairs with the registration in onStart, so no bus events arrive while the
     * fragment is stopped.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Only this view's subscription is dropped; the view model itself stays alive for the next
     * view.
     */
    override fun onDestroyView() {
        stopShareConfirmationDisposable?.let { internalSharesViewModel.disposables.remove(it) }
        stopShareConfirmationDisposable = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Finish the action mode so onDestroyActionMode() gets called
        currentActionMode?.finish()
        currentActionMode = null

        super.onDetach()
        this.hostActivityApi = null
        this.topAppBarHost = null
    }

    /**
     * Both the selection and the current rows are saved, and onViewCreated reads them back under
     * the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        selectionTracker.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_ITEMS_LIST, ArrayList(adapter.shares))
    }

    /**
     * Called when the user taps the tab that is already selected; the list scrolls back to the
     * top.
     */
    override fun onItemReselected() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Gives the adapter a click listener that reads this fragment's tracker and view model.
     */
    inner class ShareListItemViewHolderCreator {
        /**
         * In selection mode a click toggles the row; otherwise the resource is opened.
         */
        val onItemClickListener = AbstractResourceViewHolder.OnItemClickListener { _, resource, _ ->
            if (selectionTracker.hasSelection()) {
                selectionTracker.toggleSelection(resource)
            } else {
                internalSharesViewModel.open(resource, adapter.getResourcesFromShareListItems(), false)
            }
        }
    }

    /**
     * Lets the adapter ask for selection state without holding the tracker itself.
     */
    inner class ShareListSelectionChecker {
        fun isInSelectionMode(): Boolean = selectionTracker.hasSelection()

        /**
         * Only resource rows can be selected; section headers never are.
         */
        fun isSelected(item: InternalShareListItem): Boolean =
            item is InternalShareListItem.Resource && selectionTracker.isSelected(item.resource)
    }

    /**
     * The send runs in the fragment's lifecycleScope, so a message still waiting for the host is
     * dropped if the fragment is destroyed first. The action lambda is wrapped in a
     * View.OnClickListener.
     */
    fun sendSnackbarEvent(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        onActionClicked: () -> Unit = {}
    ) {
        lifecycleScope.launch {
            snackbarEventChannel.send(
                SnackbarModel(
                    view = null,
                    textInt = null,
                    textStr = message,
                    actionLabelInt = null,
                    actionLabelStr = actionLabel,
                    onClickListener = View.OnClickListener { onActionClicked() },
                    intent = null,
                    persistent = null
                )
            )
        }
    }

    companion object {
        private const val EXTRA_ITEMS_LIST = "EXTRA_ITEMS_LIST"
        /**
         * Matched against the request code in onActivityResult to recognise results coming from
         * the sharing picker.
         */
        private const val REQUEST_CODE_SHARE_PICKER = 51
        /**
         * The result code onActivityResult compares against to detect a failed quick share.
         */
        private const val STATUS_QUICK_SHARE_FAILED = 5
        private const val STOP_SHARE_CONFIRMATION_TAG = "STOP_SHARE_CONFIRMATION_TAG"
    }

    /**
     * Only the picker's result with the quick-share-failed status shows a snackbar, and every
     * other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SHARE_PICKER && resultCode == STATUS_QUICK_SHARE_FAILED) {
            sendSnackbarEvent(getString(R.string.cloud_quick_share_failed))
        }
    }
}
