/*
 * Shows the current account's external shares in a list, lets the user open a share or select
 * several shares and delete them after confirmation. The view model drives it through LiveData:
 * the list, errors, loading state and the answer to the delete confirmation. Selection is kept by
 * a RecyclerView SelectionTracker keyed by share hash, and each selection change goes through
 * updateSelectionState. That method starts or finishes the action mode, publishes hasSelection in
 * topAppBarState and hides or restores the bottom navigation and drawer. Host callbacks
 * (setShownToUser, top app bar events) gate what is shown and handled while the fragment is not
 * visible.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarMenuItem
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.view.AmxRect
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.RebrandingEmptyScreenState
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.RebrandingEmptyScreen
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarEventChannelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListItemDiff
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.selectedCount
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ExternalSharesFragment :
    Fragment(),
    ShareNavListener,
    SnackbarEventChannelProvider,
    TopAppBarStateProvider {

    /**
     * Non-null only while a selection action mode is open; a new mode is started only when this is
     * null.
     */
    private var currentActionMode: ActionMode? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var adapter: ExternalShareListAdapter

    private lateinit var selectionTracker: ExternalShareListSelectionTracker
    private lateinit var exceptionHelper: ExceptionHelper
    private lateinit var externalSharesViewModel: ExternalSharesViewModel
    private lateinit var externalSharesViewModelFactory: ExternalSharesViewModelFactory
    private lateinit var sharesActionMode: ExternalSharesActionMode

    private var hostApi: HostApi? = null
    private var hostActivityApi: HostActivityApi? = null
    private var topAppBarHost: TopAppBarHost? = null

    /**
     * Only hasSelection is changed here, so other fields keep whatever the copy carries from
     * EMPTY.
     */
    private val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    override val topAppBarState: StateFlow<TopAppBarState> = _topAppBarState.asStateFlow()
    /**
     * A Channel created with no capacity is a rendezvous channel, so each send from
     * ExternalSharesSnackbarLambda suspends until a consumer receives it.
     */
    override val snackbarEventChannel = Channel<SnackbarModel>()

    private lateinit var fragmentRoot: CoordinatorLayout

    /**
     * Starts true. While false, top app bar events are ignored and the overflow action is neither
     * shown nor pushed to the host.
     */
    private var isShownToUser = true

    /**
     * Either cast yields null if the activity does not implement that interface, and every use
     * below is null-safe.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentProvider.getApplicationComponent()

        externalSharesViewModelFactory = ExternalSharesViewModelFactory(
            ShareExpirityDecider(),
            component.onlineStorageAccountManager,
            component.externalShareAlteredEventBus,
            EventBusToRxJavaConverter(),
            component.userInfoRepository,
            component.confirmationDialogEventBus,
            component.getDeveloperPreferences(),
            component.hostApi,
        )
        exceptionHelper = component.exceptionHelper
        val accountManager = component.onlineStorageAccountManager
        hostApi = component.hostApi
        sharesActionMode = ExternalSharesActionMode()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_fragment_shares_list, container, false)
    }

    /**
     * The action mode is finished before the host references are nulled, so its destroy callback
     * can still reach the host activity.
     */
    override fun onDetach() {
        currentActionMode?.finish()
        currentActionMode = null

        super.onDetach()

        hostActivityApi = null
        topAppBarHost = null
    }

    /**
     * May be called before the view exists, hence the initialization check.
     */
    override fun onItemReselected() {
        if (this::recyclerView.isInitialized) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Re-syncs the action mode and host chrome with the current selection, for example after
     * returning from ExternalShareActivity.
     */
    override fun onResume() {
        super.onResume()
        updateSelectionState()
        emptyStateViewManager.animateIfVisible()
    }

    /**
     * The selection is written into the same bundle that onViewCreated later passes to
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        selectionTracker.externalTracker.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emptyStateViewManager = EmptyStateViewManager(view)

        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        fragmentRoot = view.findViewById(R.id.container_layout)

        // Links the swipe-refresh layout to the list it wraps; pull-to-refresh reloads from the
        // view model.
        swipeRefreshView.setView(recyclerView)
        swipeRefreshView.setOnRefreshListener {
            externalSharesViewModel.refreshShares()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The checker reads selectionTracker, which is assigned only further down. It works
        // because the checker is consulted when rows are bound, not while this adapter is built.
        adapter = ExternalShareListAdapter(
            externalShareListViewHolderCreator = ShareListItemViewHolderCreator(requireContext()),
            selectionChecker = object : SelectionChecker<Any?> {
                override fun isInSelectionMode(): Boolean = selectionTracker.externalTracker.hasSelection()

                // Only Resource rows can be selected, looked up by share hash; every other row
                // type reports false.
                override fun isSelected(item: Any?): Boolean {
                    val externalShareList = item as ExternalShareListItem
                    return when (externalShareList) {
                        is ExternalShareListItem.Resource -> selectionTracker.externalTracker.isSelected(externalShareList.resource?.shareHash)
                        else -> false
                    }
                }
            }
        )
        recyclerView.adapter = adapter

        // The fragment's tag becomes the selection id, so the fragment must be added with a tag.
        // The string storage matches the share-hash keys from ExternalShareListItemKeyProvider.
        val tracker =
            SelectionTracker.Builder(
                tag!!,
                recyclerView,
                ExternalShareListItemKeyProvider(adapter),
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
            ).build()

        this.selectionTracker = ExternalShareListSelectionTracker(tracker, adapter)
        // Both user changes and restoration from saved state route to updateSelectionState, so the
        // action mode and app bar always follow the tracker.
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionState()
            }

            override fun onSelectionRestored() {
                updateSelectionState()
            }
        })

        val selectionSwipeRefreshCoordinator = SelectionSwipeRefreshCoordinator(this.selectionTracker, recyclerView, swipeRefreshView)
        selectionSwipeRefreshCoordinator.coordinate()

        // Scoped to this fragment, so the view model outlives view recreation; a refresh is still
        // requested each time the view is created.
        externalSharesViewModel =
            ViewModelProvider(this, externalSharesViewModelFactory)[ExternalSharesViewModel::class.java]
        externalSharesViewModel.refreshShares()

        externalSharesViewModel.observeGenericAccountEvents()
        externalSharesViewModel.observeExternalShareRemoved()
        externalSharesViewModel.observeConfirmationDialogEvent()

        // Collects without an action only to keep the flow subscribed while the view lifecycle is
        // at least CREATED. The list observer reads its current value synchronously.
        viewLifecycleOwner.lifecycleScope.launch {
            externalSharesViewModel.gmxRebrandingEnabledState
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect()
        }

        // The diff must be computed against the old adapter.shares before it is replaced. For
        // example, old [A, B] and new [B] dispatch a single removal at position 0.
        externalSharesViewModel.sharesList.observe(
            viewLifecycleOwner
        ) { shares ->
            val diffResult = DiffUtil.calculateDiff(ExternalShareListItemDiff(adapter.shares, shares))
            adapter.shares = shares
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))

            val isListEmpty = shares.isEmpty()
            // Only an empty list picks an empty state: the rebranded screen when the flag is on
            // and the brand is eligible, otherwise the standard title, subtitle and animation.
            if (isListEmpty) {
                val currentBrand = BrandHelper.detectBrand(requireContext().packageName)
                // brand ids eligible for the rebranded empty state
                val isRebrandingBrand = setOf(0, 5, 6).contains(currentBrand)

                if (
                    externalSharesViewModel.gmxRebrandingEnabledState.value &&
                    isRebrandingBrand
                ) {
                    val rebrandingEmptyScreenState = RebrandingEmptyScreenState(
                        illustration = LottieCompositionSpec.RawRes(R.raw.cloud_empty_state_shares_with_me),
                        titleRes = StringValue.Resource(R.string.cloud_external_empty_state_shares_title_rebranding),
                        subtitleRes = StringValue.Resource(R.string.cloud_external_empty_state_shares_subtitle_rebranding)
                    )
                    emptyStateViewManager.showState(RebrandingEmptyScreen(rebrandingEmptyScreenState))
                } else {
                    emptyStateViewManager.showState(
                        R.string.cloud_external_empty_state_shares_title,
                        R.string.cloud_external_empty_state_shares_subtitle,
                        EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_shares, false)
                    )
                }
            }
            // The overflow menu depends on the list being non-empty, so it is re-evaluated after
            // every list update.
            emptyStateViewManager.setVisible(isListEmpty)
            recyclerView.visibility = if (isListEmpty) View.GONE else View.VISIBLE
            decideOptionsMenuVisibility()
        }

        // Errors go to ExceptionHelper with ExternalSharesSnackbarLambda, so any snackbar it shows
        // goes through this fragment's snackbarEventChannel.
        externalSharesViewModel.errorState.observe(
            viewLifecycleOwner,
            {
                exceptionHelper.handleException(
                    requireActivity(),
                    fragmentRoot,
                    it,
                    childFragmentManager,
                    snackbarHostState = ExternalSharesSnackbarLambda(this)
                )
            }
        )

        // The spinner shows only for NETWORK_LOADING. On NETWORK_ERROR the failure message
        // replaces the list only when no shares are loaded; an already shown list stays visible.
        externalSharesViewModel.loadingState.observe(
            viewLifecycleOwner
        ) { loadingState ->
            swipeRefreshView.isRefreshing = loadingState == LoadingState.NETWORK_LOADING
            if (loadingState == LoadingState.NETWORK_ERROR) {
                val isListEmpty = adapter.shares.isEmpty()
                if (isListEmpty) {
                    emptyStateViewManager.showState(R.string.cloud_content_load_failure)
                }
                emptyStateViewManager.setVisible(isListEmpty)
                recyclerView.visibility = if (isListEmpty) View.GONE else View.VISIBLE
            }
        }

        // Deletion happens only here, after the dialog is confirmed. Both answers clear the
        // selection, which ends the action mode; any other event is ignored.
        externalSharesViewModel.deleteShareDialogConfirmationLiveData.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED -> {
                    Timber.d("Deleting external shares: %s", selectionTracker.getSelectedResources())
                    externalSharesViewModel.removeResources(selectionTracker.getSelectedResources().toList())
                    deselectSelectedItems()
                }
                ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED -> {
                    deselectSelectedItems()
                }
                else -> Unit
            }
        }

        // Restored after the tracker and its observer exist, so onSelectionRestored reopens the
        // action mode for the restored keys.
        savedInstanceState?.let {
            selectionTracker.onRestoreInstanceState(it)
        }

        // 647 is the window insets type mask the padding reacts to
        recyclerView.setPaddingInsetUpdateListener(
            647,
            padding = AmxRect.create(bottom = recyclerView.paddingBottom + resources.getDimensionPixelSize(R.dimen.cloud_bottom_padding))
        )

        // Only SelectAll is acted on, and only while the fragment is shown to the user.
        viewLifecycleOwner.lifecycleScope.launch {
            topAppBarHost?.getTopAppBarEvents()
                ?.flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.CREATED
                )?.collect { event ->
                    if (isShownToUser) {
                        when (event) {
                            is TopAppBarEvent.Cloud.SelectAll -> {
                                selectionTracker.selectAll()
                                updateSelectionState()
                            }
                            else -> {
                                // no-op
                            }
                        }
                    }
                }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Hiding finishes the action mode, whose destroy callback clears the selection, and returns
     * before the empty-state animation is replayed.
     */
    override fun setShownToUser(isShown: Boolean) {
        isShownToUser = isShown
        decideOptionsMenuVisibility()

        if (!isShown) {
            currentActionMode?.finish()
            currentActionMode = null
            return
        }
        emptyStateViewManager.animateIfVisible()
    }

    /**
     * When shown with shares, pushes one overflow action holding Select all; when shown with an
     * empty list, pushes an empty list, clearing earlier actions. When hidden, the host bar is
     * left untouched.
     */
    private fun decideOptionsMenuVisibility() {
        val shouldShowOptionsMenu = adapter.shares.isNotEmpty() && isShownToUser
        setHasOptionsMenu(shouldShowOptionsMenu)

        if (isShownToUser) {
            topAppBarHost?.updateTopAppBarActions(
                buildList {
                    if (shouldShowOptionsMenu) {
                        add(
                            TopAppBarAction(
                                TopAppBarEvent.Overflow(),
                                DotsVertical,
                                StringValue.Text("Overflow"),
                                buildList {
                                    add(
                                        TopAppBarMenuItem(
                                            TopAppBarEvent.Cloud.SelectAll(),
                                            StringValue.Resource(R.string.cloud_menu_select_all)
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
     * Inner class, so its click listener reaches the fragment's selectionTracker directly.
     */
    inner class ShareListItemViewHolderCreator(val context: Context) {

        val onItemClickListener: ExternalShareListViewHolder.OnItemClickListener =
            object : ExternalShareListViewHolder.OnItemClickListener {
                override fun onItemClicked(externalShareListItem: ExternalShareListItem.Resource, isActiveSelectionMode: Boolean) {
                    val item: ConnectedShare = externalShareListItem.resource

                    val tracker = selectionTracker

                    // In selection mode a tap toggles the share's hash in the tracker; the tracker
                    // observer then updates the action mode count.
                    if (isActiveSelectionMode) {
                        val externalTracker = tracker.externalTracker
                        if (externalTracker.isSelected(item.shareHash)) {
                            externalTracker.deselect(item.shareHash)
                        } else {
                            externalTracker.select(item.shareHash)
                        }
                    } else {
                        // Outside selection mode a tap opens the share only if nothing is
                        // selected. The data URI is the owner name and share hash joined by a
                        // slash, for example "owner/h1".
                        if (!tracker.externalTracker.hasSelection()) {
                            val intent = Intent(
                                context,
                                ExternalShareActivity::class.java
                            )
                            intent.data = Uri.parse(
                                StringBuilder(item.ownerName).append(SLASH).append(item.shareHash)
                                    .toString()
                            )
                            intent.putExtra(EXTRA_STARTED_IN_AP, true)
                            context.startActivity(intent)
                        }
                    }
                }
            }
    }

    /**
     * Clearing the selection also fires the tracker observer; the explicit update makes the sync
     * happen even if nothing was selected.
     */
    private fun deselectSelectedItems() {
        selectionTracker.clearSelection()
        updateSelectionState()
    }

    /**
     * For example, going from 0 to 2 selected starts the action mode, titles it with 2, drops the
     * root padding, hides the bottom navigation and disables the drawer. Going back to 0 restores
     * the bottom padding and navigation only if a mode was open, finishes it and re-enables the
     * drawer.
     */
    private fun updateSelectionState() {
        val selectedCount = selectionTracker.getSelectedResourcesCount()

        _topAppBarState.value = _topAppBarState.value.copy(
            hasSelection = selectedCount > 0
        )
        var actionMode = currentActionMode

        if (selectedCount > 0) {
            if (actionMode == null) {
                // Requires the host activity to be an AppCompatActivity; the new mode is
                // remembered so later calls only update its count.
                actionMode = (activity as AppCompatActivity).startSupportActionMode(sharesActionMode)
                currentActionMode = actionMode
            }
            actionMode?.selectedCount(selectedCount, resources)
            // Invalidating re-runs onPrepareActionMode, so Delete and Select all follow the new
            // count.
            currentActionMode?.invalidate()

            fragmentRoot.setPadding(0, 0, 0, 0)
            hostActivityApi?.hideBottomNavigation()
            hostActivityApi?.enableDrawer(false)
        } else {
            if (actionMode != null) {
                // The restored padding is the sum of the two bottom dimensions, e.g. 56 px and 16
                // px give 72 px.
                val paddingBottom = requireActivity().resources.getDimensionPixelSize(R.dimen.cloud_bottom_padding) +
                    resources.getDimensionPixelSize(R.dimen.cloud_list_padding_bottom)
                fragmentRoot.setPadding(0, 0, 0, paddingBottom)
                hostActivityApi?.showBottomNavigation()
            }
            currentActionMode?.finish()
            hostActivityApi?.enableDrawer(true)
        }
    }

    /**
     * Callbacks for the selection action mode started in updateSelectionState.
     */
    inner class ExternalSharesActionMode : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            activity?.menuInflater?.inflate(R.menu.cloud_menu_external_sharelist_actions, menu)
            // Starts with a count of 1; updateSelectionState sets the real count right after the
            // mode is started.
            mode.selectedCount(1, resources)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val hasSelections = selectionTracker.getSelectedResourcesCount() > 0
            // Select all is hidden once every item is selected, and Delete is hidden with an empty
            // selection.
            val canSelectAll = !selectionTracker.areAllItemsSelected()

            menu.findItem(R.id.action_delete).isVisible = hasSelections
            menu.findItem(R.id.menu_select_all).isVisible = canSelectAll

            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (R.id.action_delete == item.itemId) {
                // The title, message and positive button use plurals on the selected count, so one
                // share and several shares read differently.
                val size = selectionTracker.getSelectedResourcesCount()
                val title = resources.getQuantityString(R.plurals.cloud_delete_external_share_confirmation_title, size)
                val message = resources.getQuantityString(R.plurals.cloud_delete_external_share_confirmation, size)
                val positiveButton = resources.getQuantityString(R.plurals.cloud_delete_external_share_positive, size)
                val negativeButton = resources.getString(R.string.cloud_delete_external_share_negative)
                val confirmationDialog = ConfirmationDialogFragment()
                confirmationDialog.arguments = Bundle().apply {
                    putString("title_text", title)
                    putString("message_text", message)
                    putString("positive_button_text", positiveButton)
                    putString("negative_button_text", negativeButton)
                    putString("event_tag", "DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG")
                }
                confirmationDialog.show(childFragmentManager, "ConfirmationDialogFragment")
            } else if (R.id.menu_select_all == item.itemId) {
                selectionTracker.selectAll()
                updateSelectionState()
            } else {
                // Unknown items return false so the click is not consumed.
                return false
            }
            return true
        }

        /**
         * Runs however the mode ends: clears the selection and nulls the reference so the next
         * selection starts a fresh mode.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            deselectSelectedItems()
            currentActionMode = null
        }
    }

    companion object {
        /**
         * Separator between owner name and share hash in the URI passed to ExternalShareActivity.
         */
        private const val SLASH = "/"
        private const val EXTRA_STARTED_IN_AP = "STARTED_IN_APP"
    }
}
