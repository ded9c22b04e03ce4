/*
 * Shows the cloud storage trash as an explorer list. It reuses ExplorerFragment's browsing,
 * selection and action handling, and adds trash-specific analytics, top app bar actions and FAB
 * and snackbar state. onAttach pulls its dependencies from the application component. onCreate
 * then builds TrashViewModel from that factory and hands it to the base class as viewModel before
 * super.onCreate. onViewCreated starts collecting top app bar events. The isFragmentInactive flag
 * decides which of those events are handled; onItemSelected and onItemUnselected flip it, and it
 * is saved across recreation. Menu handlers first log a user action through the view model and
 * then mostly delegate to the base class, except delete, which calls onActionDeleteFromTrash
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.designsystem.icon.outlined.GridView
import com.meltarix.portal.android.designsystem.icon.outlined.list
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarMenuItem
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.tracker.TrashAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implements FabStateProvider and SnackbarStateProvider by exposing fabState and
 * snackbarHostState, both of which this class keeps updated itself.
 */
class TrashFragment : ExplorerFragment(), FabStateProvider, SnackbarStateProvider {
    /**
     * Returns false because the title is set once in onAttach with the trash drawer label instead.
     */
    override val shouldUpdateAppBarTitle: Boolean
        get() = false

    override val mediaLaunchSource: MediaBrowserActivity.MediaLaunchSource
        get() = MediaBrowserActivity.MediaLaunchSource.TRASH

    /**
     * Evaluated on every read, so it follows the current value of the view model's rebranding
     * flag. When true, the message uses a rebranding Lottie resource with its own title and
     * subtitle; otherwise SimpleEmptyMessage with the older strings and raw resource. Reading it
     * before onCreate throws, because trashViewModel is lateinit.
     */
    override val emptyMessage: EmptyMessage
        get() = if (trashViewModel.gmxRebrandingEnabledState.value) {
            RebrandingAnimationEmptyMessage(
                animationData = EmptyStateAnimation.LottieAnimation(
                    R.raw.cloud_empty_state_trash_rebranding,
                    false,
                ),
                title = StringValue.of(R.string.cloud_empty_state_trash_title_rebranding),
                message = StringValue.of(R.string.cloud_empty_state_trash_subtitle_rebranding),
            )
        } else {
            SimpleEmptyMessage(
                R.string.cloud_empty_state_trash_title,
                R.string.cloud_empty_state_trash_subtitle,
                R.raw.cloud_empty_state_trash,
            )
        }

    /**
     * Assigned in onCreate and also set as the base class's viewModel, so both refer to the same
     * instance; any access before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var trashViewModel: TrashViewModel

    /**
     * Wraps the application component's analytics; onItemSelected logs its screen-view event
     * through analyticsHelper.analytics.
     */
    lateinit var analyticsHelper: TrashAnalyticsHelper

    /** Whether this fragment is currently not the selected one; top app bar events are ignored then. */
    var isFragmentInactive = true

    /**
     * Starts as HiddenWithBottomPadding, the same value onSelectionChanged returns to whenever the
     * selection becomes empty.
     */
    val _fabState = MutableStateFlow(FabState.HiddenWithBottomPadding)
    /**
     * Read-only view of _fabState for FabStateProvider.
     */
    override val fabState: StateFlow<FabState> = _fabState

    /**
     * Each showSnackbar call suspends on this state until its snackbar is dismissed or its action
     * is performed.
     */
    override val snackbarHostState = SnackbarHostState()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These fields must be filled here, before onCreate, because onCreate builds the view
        // model from explorerViewModelFactory.
        val cloudComponent = ComponentProvider.getApplicationComponent()
        explorerViewModelFactory = cloudComponent.explorerViewModelFactory
        exceptionHelper = cloudComponent.exceptionHelper
        hostApi = cloudComponent.hostApi
        resourceOpener = cloudComponent.resourceOpener
        analyticsHelper = TrashAnalyticsHelper(cloudComponent.analytics)

        setTopAppBarState(getString(R.string.cloud_drawer_menu_trash))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to this fragment, and assigned to super.viewModel before super.onCreate so the
        // base class already has it when its own onCreate runs.
        trashViewModel = ViewModelProvider(
            this,
            explorerViewModelFactory,
        ).get(TrashViewModel::class.java).also { super.viewModel = it }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Restores the active flag after recreation; a missing key falls back to true, so the
        // fragment ignores app bar events until onItemSelected marks it active.
        if (savedInstanceState != null) {
            isFragmentInactive = savedInstanceState.getBoolean(KEY_FRAGMENT_STATE, true)
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.cloud_no_fab_fragment, parent, false)
    }

    override fun observeViewModelState() {
        super.observeViewModelState()
        // Each new folder content emission rebuilds all three actions, so the Select all overflow
        // entry tracks whether adapter.items is empty.
        trashViewModel.folderContentLiveData.observe(viewLifecycleOwner) {
            // The overflow menu depends on whether the list has items
            topAppBarHost?.updateTopAppBarActions(
                buildTrashListTopAppBarActions(trashViewModel.fileViewMode, adapter.sortOrder),
            )
        }
    }

    override fun onItemClicked(position: Int, item: Resource, isSelected: Boolean) {
        super.onItemClicked(position, item, isSelected)
        // A tap with isSelected false is logged as Open; taps that change selection are logged
        // from onItemStateChangedInSelection instead.
        if (!isSelected) {
            trashViewModel.onTapItemUserActionTrash(resource = item, action = AnalyticsUserActionType.Open)
        }
    }

    override fun onItemMenuOptionClicked(menuItemId: Int) {
        // The per-item menu acts on a single resource; if getSelectedResource returns null,
        // checkNotNull throws IllegalStateException with this message.
        val affectedItem = checkNotNull(selectionTracker.getSelectedResource()) { "Resource should not be null" }
        when (menuItemId) {
            // Delete is handled completely here: it logs the action, removes the item through the
            // view model and clears the selection, without calling the base class.
            R.id.menu_delete -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = setOf(affectedItem),
                    action = AnalyticsUserActionType.Delete,
                    mode = "more-options-menu.delete",
                )
                trashViewModel.onActionDeleteFromTrash(setOf(affectedItem))
                selectionTracker.clearSelection()
            }

            // Move, download and copy only add a tracking event, then hand the actual work to the
            // base implementation.
            R.id.menu_move -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = setOf(affectedItem),
                    action = AnalyticsUserActionType.Move,
                    mode = "more-options-menu.move",
                )
                super.onItemMenuOptionClicked(menuItemId)
            }

            R.id.action_download -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = setOf(affectedItem),
                    action = AnalyticsUserActionType.Download,
                    mode = "more-options-menu.download",
                )
                super.onItemMenuOptionClicked(menuItemId)
            }

            R.id.menu_copy -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = setOf(affectedItem),
                    action = AnalyticsUserActionType.Copy,
                    mode = "more-options-menu.copy",
                )
                super.onItemMenuOptionClicked(menuItemId)
            }

            // The mode string separates files from everything else: resourceType FILE gives
            // rename-file, and any other type gives rename-folder.
            R.id.menu_rename -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = setOf(affectedItem),
                    action = AnalyticsUserActionType.Rename,
                    mode = if (affectedItem.resourceType == ResourceType.FILE) {
                        "more-options-menu.rename-file"
                    } else {
                        "more-options-menu.rename-folder"
                    },
                )
                super.onItemMenuOptionClicked(menuItemId)
            }

            else -> super.onItemMenuOptionClicked(menuItemId)
        }
    }

    /**
     * Marks the fragment active so the collector started in onViewCreated handles events again,
     * rebuilds the actions for the current view mode and sort order, and logs a screen view.
     */
    override fun onItemSelected() {
        super.onItemSelected()
        isFragmentInactive = false

        topAppBarHost?.let { appBar ->
            val sortOrder = adapter.sortOrder
            appBar.updateTopAppBarActions(buildTrashListTopAppBarActions(trashViewModel.fileViewMode, sortOrder))
        }
        val fileViewMode = trashViewModel.fileViewMode
        // The layout property comes from fileViewMode, so the same trash screen is reported
        // differently in list and grid mode.
        val listLayout = toAnalyticsListLayout(fileViewMode)
        // The properties hold EventType(0) and the trash folder type tagged with that layout;
        // toList turns them into a read-only list.
        val properties = mutableListOf(
            EventType(0),
            AnalyticsFolderType.Trash.shownAs(listLayout),
        ).toList()
        // Logged on each selection of this tab; reselecting goes through onItemReselected, which
        // only scrolls and logs nothing.
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "trash-folder",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                properties,
            ),
        )
    }

    override fun onItemUnselected() {
        super.onItemUnselected()
        // While inactive, the event collector in onViewCreated skips every app bar event.
        isFragmentInactive = true
    }

    override fun onItemReselected() {
        // recyclerView can be null when there is no view, in which case the safe call makes
        // reselecting do nothing.
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super under KEY_FRAGMENT_STATE, which onCreateView reads back when a
        // saved state exists.
        outState.putBoolean(KEY_FRAGMENT_STATE, isFragmentInactive)
        super.onSaveInstanceState(outState)
    }

    override fun onMoreClicked(position: Int, item: Resource, moreActionsMenu: PopupMenu) {
        super.onMoreClicked(position, item, moreActionsMenu)
        // After the base call, logs that the item's actions were exposed, tagged with the trash
        // tab and the current view mode.
        trashViewModel.cloudTrackerHelper.logItemExpose(
            CloudAnalyticsHelper.createAffectedFilesFromResource(setOf(item)),
            SmartDriveScreen.State.Tab.TrashTab,
            trashViewModel.fileViewMode,
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Read once before the when, so the branches that use it report the selection as it stood
        // at the click; rename and select-all read the tracker again.
        val affectedItems = selectionTracker.getSelectedResources()
        when (item.itemId) {
            // Delete bypasses the base handler and returns true to consume the click; unlike the
            // per-item path, the selection is not cleared here.
            R.id.action_delete -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = affectedItems,
                    action = AnalyticsUserActionType.Delete,
                    mode = "toolbar.trash-icon",
                )
                trashViewModel.onActionDeleteFromTrash(affectedItems)
                return true
            }

            R.id.action_move -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = affectedItems,
                    action = AnalyticsUserActionType.Move,
                    mode = "toolbar.movetofolder-icon",
                )
                return super.onMenuItemClick(item)
            }

            R.id.action_copy -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = affectedItems,
                    action = AnalyticsUserActionType.Copy,
                    mode = "more-options-menu.copy",
                )
                return super.onMenuItemClick(item)
            }

            R.id.action_rename -> {
                // Rename needs exactly one selected resource; checkNotNull throws if
                // getSelectedResource returns null.
                val affectedItem = checkNotNull(selectionTracker.getSelectedResource()) { "Resource should not be null" }
                trashViewModel.onTapIconUserActionTrash(
                    resources = setOf(affectedItem),
                    action = AnalyticsUserActionType.Rename,
                    mode = if (affectedItem.resourceType == ResourceType.FILE) {
                        "more-options-menu.rename-file"
                    } else {
                        "more-options-menu.rename-folder"
                    },
                )
                return super.onMenuItemClick(item)
            }

            R.id.action_select_all -> {
                // The base handler runs first, so the logged resources are the full set after
                // selecting all; with 2 of 10 items selected, 10 resources are reported.
                val result = super.onMenuItemClick(item)
                trashViewModel.onTapIconUserActionTrash(
                    resources = selectionTracker.getSelectedResources(),
                    action = AnalyticsUserActionType.SelectAll,
                    mode = "more-options-menu.select-all",
                )
                return result
            }

            R.id.action_download -> {
                trashViewModel.onTapIconUserActionTrash(
                    resources = affectedItems,
                    action = AnalyticsUserActionType.Download,
                    mode = "more-options-menu.download",
                )
                return super.onMenuItemClick(item)
            }

            else -> return super.onMenuItemClick(item)
        }
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        // A count of 0 restores HiddenWithBottomPadding; a count of 1 or more switches to Hidden.
        _fabState.value = if (selectionTracker.getSelectedResourcesCount() == 0) {
            FabState.HiddenWithBottomPadding
        } else {
            FabState.Hidden
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view's lifecycle scope, so collection ends when the view is destroyed. If
        // topAppBarHost or its event flow is null, nothing is collected and the coroutine finishes
        // at once.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle uses the fragment's own lifecycle with CREATED, so collection
            // restarts whenever that lifecycle reaches at least CREATED again.
            topAppBarHost?.getTopAppBarEvents()?.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)?.collect { event ->
                if (!isFragmentInactive) {
                    when (event) {
                        is TopAppBarEvent.Cloud.SelectAll ->
                            filesActionMode.selectionTracker.selectAll()
                        is TopAppBarEvent.Cloud.SortBy -> {
                            // The dialog gets the current resource id under RESOURCE_ID and has
                            // this fragment as its target fragment with request code -1; it is
                            // shown on parentFragmentManager.
                            val resourceId = trashViewModel.currentResourceId
                            SortOrderDialog().apply {
                                setTargetFragment(this@TrashFragment, -1)
                                arguments = Bundle().apply {
                                    putString("RESOURCE_ID", resourceId)
                                }
                                show(
                                    parentFragmentManager,
                                    SortOrderDialog::class.java.name,
                                )
                            }
                        }
                        is TopAppBarEvent.Cloud.ListLayoutType -> {
                            // The scroll position is saved before toggleViewMode switches between
                            // list and grid.
                            storeCurrentScrollPosition()
                            trashViewModel.toggleViewMode()
                        }
                        is TopAppBarEvent.Cloud.EmptyTrash -> {
                            // Empty trash only opens a confirmation dialog here, tagged
                            // EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG and shown on
                            // childFragmentManager; nothing is deleted in this handler.
                            val title = resources.getString(R.string.cloud_confirm_trash_delete_title)
                            val message = resources.getString(R.string.cloud_confirm_trash_delete_message)
                            val yes = resources.getString(R.string.cloud_alert_okay)
                            val no = resources.getString(R.string.cloud_alert_abort)
                            ConfirmationDialogFragment().apply {
                                arguments = bundleOf(
                                    "title_text" to title,
                                    "message_text" to message,
                                ).apply {
                                    putString("positive_button_text", yes)
                                    putString("negative_button_text", no)
                                    putString("event_tag", "EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG")
                                }
                                show(childFragmentManager, TrashFragment::class.java.simpleName)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onItemStateChangedInSelection(itemId: String, isSelected: Boolean) {
        // If no resource matches itemId, nothing is logged; otherwise isSelected chooses between
        // logging Select and Deselect.
        selectionTracker.getResourceById(itemId)?.let { resource ->
            trashViewModel.onTapItemUserActionTrash(
                resource = resource,
                action = if (isSelected) AnalyticsUserActionType.Select else AnalyticsUserActionType.Deselect,
            )
        }
    }

    override fun showSnackbar(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        onActionClicked: () -> Unit,
    ) {
        // Launched on the fragment's lifecycle scope because showSnackbar suspends until the
        // snackbar leaves; if the fragment is destroyed first, the coroutine is cancelled and
        // onActionClicked never runs.
        lifecycleScope.launch {
            when (snackbarHostState.showSnackbar(message, actionLabel, duration = duration)) {
                SnackbarResult.Dismissed -> {
                    // Do nothing
                }

                // The callback runs only when the user taps the action label; a dismissal is
                // ignored.
                SnackbarResult.ActionPerformed -> onActionClicked()
            }
        }
    }

    /**
     * Builds the actions in a fixed order: sort, layout toggle, overflow. Both callers pass the
     * view model's fileViewMode and the adapter's sortOrder.
     */
    fun buildTrashListTopAppBarActions(
        currentFileViewMode: FileViewMode,
        currentSortOrder: SortOrder,
    ): List<TopAppBarAction> {
        return buildList {
            // Sort by icon button + label
            val selectedModeId = SortItemModel.fromSortOrder(currentSortOrder)
            // The sort icon is built from path data only on the first call and kept in the
            // companion's _sort, so later calls and other instances reuse the same ImageVector.
            add(
                TopAppBarAction(
                    TopAppBarEvent.Cloud.SortBy(),
                    icon = _sort ?: ImageVector.Builder(
                        name = "Plasma.Outlined.Sort",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                        autoMirror = false,
                    ).apply {
                        // The path is drawn on a 24 by 24 viewport with a solid black fill;
                        // autoMirror is false, so it is not flipped in right-to-left layouts.
                        path(
                            fill = SolidColor(Color.Black),
                        ) {
                            moveTo(4f, 18f)
                            curveTo(3.71667f, 18f, 3.47917f, 17.9042f, 3.2875f, 17.7125f)
                            curveTo(3.09583f, 17.5208f, 3f, 17.2833f, 3f, 17f)
                            curveTo(3f, 16.7167f, 3.09583f, 16.4792f, 3.2875f, 16.2875f)
                            curveTo(3.47917f, 16.0958f, 3.71667f, 16f, 4f, 16f)
                            horizontalLineTo(8f)
                            curveTo(8.28333f, 16f, 8.52083f, 16.0958f, 8.7125f, 16.2875f)
                            curveTo(8.90417f, 16.4792f, 9f, 16.7167f, 9f, 17f)
                            curveTo(9f, 17.2833f, 8.90417f, 17.5208f, 8.7125f, 17.7125f)
                            curveTo(8.52083f, 17.9042f, 8.28333f, 18f, 8f, 18f)
                            horizontalLineTo(4f)
                            close()
                            moveTo(4f, 13f)
                            curveTo(3.71667f, 13f, 3.47917f, 12.9042f, 3.2875f, 12.7125f)
                            curveTo(3.09583f, 12.5208f, 3f, 12.2833f, 3f, 12f)
                            curveTo(3f, 11.7167f, 3.09583f, 11.4792f, 3.2875f, 11.2875f)
                            curveTo(3.47917f, 11.0958f, 3.71667f, 11f, 4f, 11f)
                            horizontalLineTo(14f)
                            curveTo(14.2833f, 11f, 14.5208f, 11.0958f, 14.7125f, 11.2875f)
                            curveTo(14.9042f, 11.4792f, 15f, 11.7167f, 15f, 12f)
                            curveTo(15f, 12.2833f, 14.9042f, 12.5208f, 14.7125f, 12.7125f)
                            curveTo(14.5208f, 12.9042f, 14.2833f, 13f, 14f, 13f)
                            horizontalLineTo(4f)
                            close()
                            moveTo(4f, 8f)
                            curveTo(3.71667f, 8f, 3.47917f, 7.90417f, 3.2875f, 7.7125f)
                            curveTo(3.09583f, 7.52083f, 3f, 7.28333f, 3f, 7f)
                            curveTo(3f, 6.71667f, 3.09583f, 6.47917f, 3.2875f, 6.2875f)
                            curveTo(3.47917f, 6.09583f, 3.71667f, 6f, 4f, 6f)
                            horizontalLineTo(20f)
                            curveTo(20.2833f, 6f, 20.5208f, 6.09583f, 20.7125f, 6.2875f)
                            curveTo(20.9042f, 6.47917f, 21f, 6.71667f, 21f, 7f)
                            curveTo(21f, 7.28333f, 20.9042f, 7.52083f, 20.7125f, 7.7125f)
                            curveTo(20.5208f, 7.90417f, 20.2833f, 8f, 20f, 8f)
                            horizontalLineTo(4f)
                            close()
                        }
                    }.build().also { _sort = it },
                    description = StringValue.Resource(R.string.cloud_sorted_by, listOf(getString(selectedModeId!!.title))),
                ),
            )

            // List or Grid layout: offers switching to the other layout
            val (layoutIcon, layoutLabel) = when (currentFileViewMode) {
                // Used as an expression, this when must cover every FileViewMode value, so adding
                // a mode fails to compile until it gets a branch here.
                FileViewMode.LIST -> GridView to R.string.cloud_menu_grid_view
                FileViewMode.GRID -> list to R.string.cloud_menu_list_view
            }
            add(
                TopAppBarAction(
                    TopAppBarEvent.Cloud.ListLayoutType(),
                    icon = layoutIcon,
                    description = StringValue.of(layoutLabel),
                ),
            )

            // Overflow menu icon only
            add(
                TopAppBarAction(
                    TopAppBarEvent.Overflow(),
                    icon = DotsVertical,
                    description = StringValue.of("Overflow"),
                    items = buildList {
                        // adapter.items is read at build time, so this entry only changes when the
                        // actions are rebuilt, as in observeViewModelState.
                        if (adapter.items.isNotEmpty()) {
                            add(
                                TopAppBarMenuItem(
                                    TopAppBarEvent.Cloud.SelectAll(),
                                    label = StringValue.of(R.string.cloud_menu_select_all),
                                ),
                            )
                        }
                        // Empty trash is listed whatever the content, so it appears even when the
                        // trash is empty.
                        add(
                            TopAppBarMenuItem(
                                TopAppBarEvent.Cloud.EmptyTrash(),
                                label = StringValue.of(R.string.cloud_menu_empty_trash),
                            ),
                        )
                    }.toImmutableList(),
                ),
            )
        }
    }

    /**
     * Holds state shared by all instances for the life of the process: the saved-state key and the
     * cached sort icon.
     */
    companion object {
        /**
         * Bundle key for isFragmentInactive, shared by onSaveInstanceState and onCreateView.
         */
        private const val KEY_FRAGMENT_STATE = "key_FRAGMENT-STATE"

        // Cached sort icon, built on first use
        private var _sort: ImageVector? = null
    }
}
