/*
 * Shows one folder of an ExplorerViewModel as a list or grid and turns each LiveData output of the
 * view model into a screen change: content, loading, errors, snackbars, dialogs, permission
 * requests and activity launches. onCreate registers the result launchers and starts the view
 * model once per view model. onViewCreated then builds the adapter, the selection tracker and the
 * action mode in that order, observes the view model and asks it for the folder content. The
 * selection tracker is shared by the adapter, the row menu, the action mode, the top bar state and
 * the back handlers. The navigation segments of the view model carry each folder's scroll position
 * across navigation and saved state.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.compose.material3.SnackbarDuration
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.OnItemClickActionsListener
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.observeEvent
import java.io.File
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Observer that forwards each value to the wrapped function. Equality and hash code go by that
 * function, so two wrappers of the same function count as the same observer.
 */
class ExplorerFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal; anything else gives
        // false before the delegates are compared.
        if (other !is Observer<*>) return false
        val otherAsFunctionAdapter = other as? FunctionAdapter ?: return false
        return getFunctionDelegate() == otherAsFunctionAdapter.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, so equal wrappers also hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

/**
 * Base of the file lists (all files, browser, trash, target operation): shows the current folder of
 * its [ExplorerViewModel] in a list or grid, with pull to refresh, selection with an action mode,
 * the empty screen, snackbars and the dialogs and launches the view model asks for. Subclasses set
 * [viewModel] and the injected fields before calling super.onCreate.
 */
abstract class ExplorerFragment :
    Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    FilesActionMode.Callback,
    FilesActionMode.Action,
    OnItemClickActionsListener,
    PopupMenu.OnMenuItemClickListener {

    lateinit var explorerViewModelFactory: ExplorerViewModelFactory
    lateinit var tracker: Tracker
    lateinit var exceptionHelper: ExceptionHelper
    lateinit var cloudSnackbar: CloudSnackbar
    lateinit var hostApi: HostApi
    internal lateinit var resourceOpener: ResourceOpener

    lateinit var viewModel: ExplorerViewModel

    lateinit var fragmentRoot: View
    /**
     * Set only between onViewCreated and onDestroyView; the recyclerView getter throws outside
     * that span, while _recyclerView can be checked for null.
     */
    var _recyclerView: RecyclerView? = null
    val recyclerView: RecyclerView
        get() = _recyclerView!!
    var swipeRefreshView: SwipeRefreshLayout? = null
    private var emptyStateContainer: View? = null
    lateinit var adapter: ResourceAdapter
    lateinit var selectionTracker: CloudSelectionTracker<Resource>
    lateinit var filesActionMode: FilesActionMode<Resource>
    var topAppBarHost: TopAppBarHost? = null

    /** An entry picked by camera or scanner, uploaded into the current folder once it is set. */
    var entryToBeUploaded: SelectedEntry? = null
        set(value) {
            // The value is kept while no list view exists. With a view, it is uploaded as a file
            // Uri at once and the field is cleared, so the same entry is not uploaded again.
            field = value
            if (value != null && _recyclerView != null) {
                viewModel.uploadSelectedFiles(listOf(Uri.fromFile(value.file)))
                field = null
            }
        }

    lateinit var pickFileLauncher: ActivityResultLauncher<Intent>
    lateinit var addOperationActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Starts EMPTY and is replaced whole each time the title, the root flag or the selection flag
     * may have changed.
     */
    private val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    val topAppBarState: StateFlow<TopAppBarState> = _topAppBarState

    /** Goes one folder up while the view model is below its root. */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateUp()
        }
    }

    /** Ends the selection before anything else handles back. */
    val selectionBackPressedHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (selectionTracker.hasSelection()) {
                selectionTracker.clearSelection()
            } else {
                // Disabling itself before re-dispatching makes the dispatcher pass the press to
                // the next enabled callback instead of back into this one. Enabling it again
                // afterwards keeps it active for the next press.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Passed to setHasOptionsMenu in onCreate, so overriding it decides whether this fragment
     * takes part in the options menu.
     */
    open val enableOptionsMenu: Boolean
        get() = true

    /** Whether the folder title goes to the action bar; tabs that keep their own title say no. */
    open val shouldUpdateAppBarTitle: Boolean
        get() = true

    /**
     * Handed to the resource opener when a resource is opened from this list.
     */
    open val mediaLaunchSource: MediaBrowserActivity.MediaLaunchSource
        get() = MediaBrowserActivity.MediaLaunchSource.RESOURCES

    /**
     * Read anew each time showEmptyScreen runs, so a subclass may return a different message
     * depending on its state.
     */
    open val emptyMessage: EmptyMessage
        get() = SimpleEmptyMessage(
            R.string.cloud_empty_folder,
            R.string.cloud_empty_folder_subtext,
            R.raw.cloud_empty_state_folder,
        )

    /**
     * Defaults for the action mode callback: every action is offered except opening in folder.
     * Subclasses override these to hide actions.
     */
    override fun isCopyAndMoveEnabled(): Boolean = true
    override fun isDeleteEnabled(): Boolean = true
    override fun isRenameEnabled(): Boolean = true
    override fun isOpenInFolderOptionEnabled(): Boolean = false
    override fun isSelectAllOptionEnabled(): Boolean = true
    override fun isSharingEnabled(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity is not a TopAppBarHost.
        topAppBarHost = context as? TopAppBarHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(enableOptionsMenu)
        // Launchers are registered in onCreate because the Activity Result API needs them in place
        // before the fragment is started. The result of the add operation activity is ignored.
        pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickResultHandler(this))
        addOperationActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        // The view model can outlive this fragment, so its navigation manager and observation are
        // set up only the first time. Saved state is preferred over the arguments, and an empty
        // Bundle is used when neither exists.
        if (!viewModel.initialized) {
            viewModel.navigationManager = viewModel.getNavigationManager(savedInstanceState ?: arguments ?: Bundle())
            viewModel.startObservation()
            viewModel.initialized = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentRoot = view
        // The target operation layout names its list with the platform's list id.
        _recyclerView = view.findViewById(R.id.recycler_view) ?: view.findViewById(android.R.id.list)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        emptyStateContainer = view.findViewById(R.id.empty_state_container)
        swipeRefreshView?.setOnRefreshListener(this)

        // The checker reads selectionTracker lazily. The tracker is created a few lines below,
        // after the adapter, so the adapter must not query the selection before that.
        adapter = ResourceAdapter(requireActivity(), object : SelectionChecker<Resource> {
            override fun isInSelectionMode(): Boolean = selectionTracker.hasSelection()
            override fun isSelected(item: Resource): Boolean = selectionTracker.isSelected(item)
        })
        val devicePerformanceIndicator = ComponentProvider.getApplicationComponent().devicePerformanceIndicator
        // Thumbnails use the gray list background, the thumbnail size and grid corner radius, and
        // a flag for devices the performance indicator reports as fast.
        adapter.requestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_list_gray_background,
            R.dimen.cloud_file_thumb_size,
            R.dimen.cloud_listitem_grid_radius,
            devicePerformanceIndicator.isHighPerformingDevice(),
        )
        // The adapter is attached before the selection tracker is built, because the tracker's key
        // provider and details lookup work on this adapter and list.
        recyclerView.adapter = adapter
        selectionTracker = createSelectionTracker()
        // The action mode gets the resource id of the last navigation segment, or an empty id when
        // there is no segment or resource.
        filesActionMode = FilesActionMode(
            ExplorerFragmentActivityProvider(this),
            selectionTracker,
            viewModel.navigationManager.navigationSegments.peekLast()?.resource?.resourceId.orEmpty(),
            this,
            this,
        )
        // Selection is restored only after the tracker exists, so selected rows survive
        // recreation.
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState)
        }
        // Sets a layout manager from the view model's stored mode before any content arrives. The
        // content request comes last, after all observers are in place, so its result is shown.
        updateFileViewMode(viewModel.fileViewMode)
        observeViewModelState()
        viewModel.requestFolderContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onSaveInstanceState can run when no view was ever created, so the tracker is only saved
        // if it was built.
        if (this::selectionTracker.isInitialized) {
            selectionTracker.onSaveInstanceState(outState)
        }
        // Stores the current scroll position into the current segment first, so the arrays below
        // include it.
        storeCurrentScrollPosition()
        val segments = viewModel.navigationManager.navigationSegments
        // Resources and scroll positions are saved as two arrays in the same segment order, so
        // index i of both describes the same folder.
        outState.putParcelableArray("EXTRA_NAVIGATION_RESOURCES", segments.map { it.resource }.toTypedArray())
        outState.putParcelableArray("EXTRA_NAVIGATION_SCROLL_POSITIONS", segments.map { it.scrollPosition }.toTypedArray())
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment holds no destroyed views; the lateinit
        // view-based fields keep their old objects until the next onViewCreated.
        _recyclerView = null
        swipeRefreshView = null
        emptyStateContainer = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so onEvent reloads the folder only while the fragment is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Wires the view model's outputs to the screen; subclasses add their own after super. */
    open fun observeViewModelState() {
        // Observers bound to the view lifecycle are removed in onDestroyView and added again with
        // the next view, so they never touch a destroyed view.
        val owner = viewLifecycleOwner
        viewModel.folderContentLiveData.observe(owner) { state ->
            updateFileViewMode(state.viewMode)
            updateSortMode(state.sortOrder)
            updateFolderContentState(state)
        }
        viewModel.showLoadingLiveData.observe(owner) { refreshing -> onRefreshingChanged(refreshing) }
        viewModel.errorLiveData.observe(owner, ExplorerExceptionHandler(this))
        viewModel.snackbarLiveData.observe(owner, IntegerLaunchHandler(this))
        viewModel.snackbarWithActionLiveData.observe(owner, SnackbarBuilderHandler(this))
        viewModel.titleLiveData.observe(owner, TitleUpdateHandler(this))
        viewModel.activityLaunchRequestLiveData.observe(owner, LaunchRequestHandler(this))
        viewModel.addItemsRequestLiveData.observe(owner, AddItemsLaunchHandler(this))
        viewModel.requestWritePermissionLiveData.observe(owner) { requestWritePermission() }
        viewModel.requestReadPermissionLiveData.observe(owner) {
            (activity as? TargetOperationActivity)?.requestPermissions(AndroidPermissions.readPermissions, 1)
        }
        viewModel.renameDialogLiveData.observe(owner, RenameDialogHandler(this, viewModel))
        viewModel.createDialogLiveData.observe(owner, CreateFolderNameDialogHandler(this, viewModel))
        viewModel.uploadDialogLiveData.observe(owner, PrepareUploadFilesHandler(this))
        viewModel.renameErrorLiveData.observe(owner, ResourceNameErrorHandler(this))
        // The resource opener gets the thumbnail size, the launch source, the child fragment
        // manager and showSnackbar, so it can open viewers, dialogs or messages for this screen.
        viewModel.openResourceLiveData.observeEvent(owner) { state: OpenResourceState ->
            resourceOpener.handle(
                state,
                requireActivity(),
                resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                mediaLaunchSource,
                childFragmentManager,
                fragmentRoot,
                ::showSnackbar,
            )
        }
        // Both collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectResourceNameDialogEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectGmxRebrandingEnabled(viewModel) }
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        // Besides the spinner, every loading change re-checks back handling, since loading follows
        // each navigation.
        swipeRefreshView?.isRefreshing = refreshing
        // On API 33 and above the up-navigation callback is registered only below the root, so at
        // the root back presses reach the host.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (viewModel.isRoot()) {
                onBackPressedCallback.remove()
            } else {
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
            }
        }
        // Added after the up-navigation callback, so it is consulted first and a back press with a
        // selection only clears the selection.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, selectionBackPressedHandler)
    }

    private fun requestWritePermission() {
        val writePermission = AndroidPermissions.writePermission
        // 114 is the request code for the write permission. With a rationale due, the request
        // waits for the snackbar action; otherwise it is made at once.
        if (shouldShowRequestPermissionRationale(writePermission)) {
            showSnackbar(
                getString(R.string.cloud_download_manager_write_permission),
                getString(R.string.cloud_alert_okay),
                action = { requestPermissions(arrayOf(writePermission), 114) },
            )
        } else {
            requestPermissions(arrayOf(writePermission), 114)
        }
    }

    /** Set by the home screen: only the explorer of the current tab handles back presses. */
    fun setShouldConsumeBackPressEvents(value: Boolean) {
        onBackPressedCallback.isEnabled = value
        selectionBackPressedHandler.isEnabled = value
    }

    fun updateFileViewMode(viewMode: FileViewMode) {
        // Stores the mode on the view model, so it is reused when the view is created again.
        viewModel.fileViewMode = viewMode
        val creator = getViewHolderCreator(viewMode)
        // Compares by identity: the base getViewHolderCreator builds a new object on each call, so
        // with it the layout manager is rebuilt every time. An override returning the same
        // instance skips the rebuild.
        if (adapter.viewHolderCreator !== creator || recyclerView.layoutManager == null) {
            adapter.viewHolderCreator = creator
            recyclerView.layoutManager = when (viewMode) {
                // The grid span comes from the cloud_grid_span integer resource.
                FileViewMode.GRID -> GridLayoutManager(requireContext(), resources.getInteger(R.integer.cloud_grid_span))
                FileViewMode.LIST -> LinearLayoutManager(requireContext())
            }
            // Attaching the adapter again makes the list lay out its rows afresh with the new
            // layout manager and creator.
            recyclerView.adapter = adapter
        }
    }

    fun updateSortMode(sortOrder: SortOrder) {
        adapter.sortOrder = sortOrder
    }

    fun updateFolderContentState(state: FolderContentState) {
        // DONE shows the list and shows the empty screen only for zero resources. A first-time
        // load hides the empty screen. A failure shows it only when nothing is listed, so rows
        // from an earlier load stay visible after a failed refresh.
        when (state) {
            is FolderContentState.DONE -> {
                adapter.setList(state.resources)
                if (state.resources.isEmpty()) showEmptyScreen() else hideEmptyScreen()
                onSuccessfulLoad()
            }
            is FolderContentState.LOADING_FOLDER_1ST_TIME -> hideEmptyScreen()
            is FolderContentState.FAILURE -> if (adapter.itemCount == 0) showEmptyScreen()
        }
        // Runs for every state, so the title and top bar follow navigation even while loading.
        if (shouldUpdateAppBarTitle) {
            updateTitle(viewModel.getTitle())
        }
        updateTopAppBarState()
    }

    /** Called once a folder's content is shown. */
    open fun onSuccessfulLoad() {
        restoreScrollPosition()
    }

    open fun updateTitle(title: String?) {
        if (shouldUpdateAppBarTitle) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }
    }

    /**
     * Lets callers set the title from outside; the root and selection flags are computed as in
     * updateTopAppBarState.
     */
    fun setTopAppBarState(title: String) {
        _topAppBarState.value = TopAppBarState(title, isRootOrTrue(), hasSelectionOrFalse())
    }

    private fun updateTopAppBarState() {
        // The view model's title is used when this fragment owns the title or is below the root.
        // At the root of a tab that keeps its own title, the previous title stays, so a title
        // given to setTopAppBarState survives.
        val title = if (shouldUpdateAppBarTitle || !isRootOrTrue()) viewModel.getTitle() else _topAppBarState.value.title
        _topAppBarState.value = TopAppBarState(title, isRootOrTrue(), hasSelectionOrFalse())
    }

    /**
     * Before viewModel is set, the fragment counts as being at the root, so top bar updates can
     * run before onCreate.
     */
    private fun isRootOrTrue(): Boolean = !this::viewModel.isInitialized || viewModel.isRoot()

    /**
     * Before the tracker is built, there is no selection.
     */
    private fun hasSelectionOrFalse(): Boolean = this::selectionTracker.isInitialized && selectionTracker.hasSelection()

    /** Keeps the list position of the current folder, so that coming back to it restores it. */
    fun storeCurrentScrollPosition() {
        // GridLayoutManager extends LinearLayoutManager, so grids are covered too. Without a view
        // or layout manager, the stored position is left unchanged.
        val layoutManager = _recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstVisibleItemPosition()
        // The offset is the top of the first visible row in pixels, or 0 when that row has no
        // view. Example: row 12 scrolled 30 px above the list top gives ScrollPosition(12, -30).
        val offset = layoutManager.findViewByPosition(position)?.top ?: 0
        viewModel.navigationManager.currentNavigationSegment.scrollPosition = ScrollPosition(position, offset)
    }

    open fun restoreScrollPosition() {
        // Nothing happens when no position was stored for the current segment.
        val scrollPosition = viewModel.navigationManager.currentNavigationSegment.scrollPosition ?: return
        (_recyclerView?.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
    }

    /** Goes to the parent folder; returns false at the root. */
    fun navigateUp(): Boolean {
        val segments = viewModel.navigationManager.navigationSegments
        // A single segment is the root. Otherwise one segment is popped and the content of the
        // folder now current is requested, for example going from three segments to two.
        if (segments.size <= 1) return false
        segments.pop()
        viewModel.requestFolderContent()
        return true
    }

    open fun showEmptyScreen() {
        // Nothing happens in layouts without an empty state container.
        val container = emptyStateContainer ?: return
        container.visibility = View.VISIBLE
        val title = container.findViewById<TextView>(R.id.empty_state_title)
        val description = container.findViewById<TextView>(R.id.empty_state_description)
        val action = container.findViewById<Button>(R.id.empty_state_action)
        // The action button is hidden first and only MomentsEmptyMessage shows it again, so it
        // never stays visible from an earlier message.
        action.visibility = View.GONE
        when (val message = emptyMessage) {
            is SimpleEmptyMessage -> {
                title.setText(message.title)
                description.setText(message.message)
            }
            is RebrandingImageEmptyMessage -> {
                // Rebranded messages hold StringValue texts that are resolved against the
                // resources here; simple messages hold string resource ids.
                title.text = message.titleRes.resolve(resources)
                description.text = message.detailsRes.resolve(resources)
            }
            is RebrandingAnimationEmptyMessage -> {
                title.text = message.title.resolve(resources)
                description.text = message.message.resolve(resources)
            }
            is MomentsEmptyMessage -> {
                title.setText(R.string.cloud_empty_folder)
                description.text = ""
                action.visibility = View.VISIBLE
                action.setOnClickListener { message.onButtonClicked() }
            }
        }
    }

    fun hideEmptyScreen() {
        emptyStateContainer?.visibility = View.GONE
    }

    open fun createSelectionTracker(): CloudSelectionTracker<Resource> {
        // Keys are strings saved with string storage, which lets onSave and onRestoreInstanceState
        // keep the selection. The tracker is wrapped in ExplorerSelectionTracker with
        // onItemStateChangedInSelection as its callback.
        val tracker = SelectionTracker.Builder(
            "explorer-selection",
            recyclerView,
            ExplorerItemKeyProvider(adapter),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage(),
        ).build() as DefaultSelectionTracker<String>
        return ExplorerSelectionTracker(tracker, adapter, recyclerView, ::onItemStateChangedInSelection)
    }

    /** Builds the rows: list rows with a "more" menu, or grid cells. */
    open fun getViewHolderCreator(viewMode: FileViewMode): ViewHolderCreator<*>? {
        // The fragment itself is passed to each holder as its click and more-menu listener.
        val listener = this
        return when (viewMode) {
            FileViewMode.LIST -> object : ViewHolderCreator<ResourceViewHolder>() {
                override fun createHolder(view: View, provider: ListGlideRequestBuilderProvider): ResourceViewHolder =
                    ResourceViewHolder(view, provider, listener)

                // Only the list creator names a layout; the grid creator keeps the layout given by
                // ViewHolderCreator.
                override fun getLayoutId(): Int = R.layout.cloud_row_base_file_list
            }
            FileViewMode.GRID -> object : ViewHolderCreator<ResourceGridViewHolder>() {
                override fun createHolder(view: View, provider: ListGlideRequestBuilderProvider): ResourceGridViewHolder =
                    ResourceGridViewHolder(view, provider, listener)
            }
        }
    }

    /**
     * Hook called for each item whose selection changes; does nothing here.
     */
    open fun onItemStateChangedInSelection(itemKey: String, selected: Boolean) {}

    override fun onItemClicked(position: Int, resource: Resource, isSelectionActive: Boolean) {
        // While a selection exists, a click toggles the item. Otherwise the scroll position is
        // stored first, so coming back to this folder restores it, and the view model opens the
        // resource.
        if (selectionTracker.hasSelection()) {
            selectionTracker.toggleSelection(resource)
        } else {
            storeCurrentScrollPosition()
            viewModel.clickOnResource(resource, position)
        }
    }

    /** Shows the row's menu for [item], which acts on it as the only selected resource. */
    override fun onMoreClicked(adapterPosition: Int, item: Resource, menu: PopupMenu) {
        // Clearing before selecting makes the pressed item the only selected one, which the menu
        // actions then read.
        selectionTracker.clearSelection()
        selectionTracker.select(item)
        menu.inflate(R.menu.cloud_resource_list_item_menu)
        prepareItemMenuVisibility(menu.menu, item.isShared)
        // Returns true for every entry, so the click counts as handled even for ids
        // onItemMenuOptionClicked ignores.
        menu.setOnMenuItemClickListener { onItemMenuOptionClicked(it.itemId); true }
        menu.show()
    }

    open fun prepareItemMenuVisibility(menu: Menu, isResourceShared: Boolean) {}

    /** An item menu entry acts like the same entry of the action mode. */
    open fun onItemMenuOptionClicked(actionId: Int) {
        val selected = selectionTracker.getSelectedResources()
        when (actionId) {
            // The row menu uses menu_* ids where the action mode uses action_* ids; download uses
            // action_download in both.
            R.id.menu_delete -> viewModel.onActionMoveToTrash(selected)
            R.id.menu_move -> viewModel.onActionMove(selected)
            R.id.action_download -> viewModel.onActionDownload(selected)
            R.id.menu_copy -> startCopy(selected)
            R.id.menu_rename -> selectionTracker.getSelectedResource()?.let { viewModel.renameDialogLiveData.value = it }
        }
        // Clears the selection after any id, including ones not listed.
        selectionTracker.clearSelection()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val selected = selectionTracker.getSelectedResources()
        when (menuItem.itemId) {
            R.id.action_move_to_trash -> viewModel.onActionMoveToTrash(selected)
            R.id.action_move -> viewModel.onActionMove(selected)
            R.id.action_download -> viewModel.onActionDownload(selected)
            R.id.action_copy -> startCopy(selected)
            R.id.action_rename -> selectionTracker.getSelectedResource()?.let { viewModel.renameDialogLiveData.value = it }
            // Select all keeps the action mode open. Ids not listed return false and leave it
            // open; any other listed action finishes the action mode after it is dispatched.
            R.id.action_select_all -> {
                selectionTracker.selectAll()
                return true
            }
            else -> return false
        }
        filesActionMode.finishActionMode()
        return true
    }

    /** Copying picks its target folder in TargetOperationActivity, as moving does. */
    private fun startCopy(selected: Set<Resource>) {
        // The launch goes through activityLaunchRequestLiveData, so the observer set up in
        // observeViewModelState starts it, with the "copy" operation and the current folder as
        // source.
        val intent = TargetOperationActivity.getIntent(requireContext(), selected, viewModel.currentResourceId, "copy")
        viewModel.activityLaunchRequestLiveData.value = ExplorerViewModel.ActivityLaunchRequest(intent, 103)
    }

    override fun onSelectionChanged() {
        // Keeps the selection flag of the top bar state in step with the tracker.
        updateTopAppBarState()
    }

    override fun onStartActionMode() {}

    override fun onFinishActionMode(hasActionMode: Boolean) {
        // Finishing the action mode by any path also ends the selection, so rows leave selection
        // mode.
        selectionTracker.clearSelection()
    }

    fun updateActionMode(isCreateShareVisible: Boolean) {
        filesActionMode.updateActionMode()
    }

    open fun setMenuItemsVisibility(menu: Menu) {}

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setMenuItemsVisibility(menu)
    }

    override fun onRefresh() {
        // Pull to refresh reloads the current folder through the view model.
        viewModel.requestFolderContent()
    }

    /** Called by the tab host when this tab becomes the visible one. */
    open fun onItemSelected() {
        // The tab host calls this when the tab becomes visible, so the shared top bar shows this
        // tab's title and flags.
        updateTopAppBarState()
    }

    open fun onItemUnselected() {
        // Leaving the tab drops the selection; the guard covers a tab whose view was never
        // created.
        if (this::selectionTracker.isInitialized) selectionTracker.clearSelection()
    }

    abstract fun onItemReselected()

    /** Lets the user pick the sort order of the current folder, starting from [sortOrder]. */
    fun showSortOrderBottomSheet(sortOrder: SortOrder) {
        val dialog = SortOrderDialog()
        // Makes this fragment the dialog's target, with -1 as the request code; the dialog gets
        // the folder id and starting order in its arguments.
        dialog.setTargetFragment(this, -1)
        dialog.arguments = Bundle().apply {
            putString("RESOURCE_ID", viewModel.currentResourceId)
            putSerializable("SORT_ORDER", sortOrder)
        }
        dialog.show(parentFragmentManager, SortOrderDialog::class.java.name)
    }

    /** Reloads the folder when an operation on its content finished. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(opFinished: OperationFinishedEvent) {
        // Delivered on the main thread while started, so the reload and its UI updates happen
        // there.
        viewModel.requestFolderContent()
    }

    /**
     * Finishes the host activity whatever the event holds.
     */
    fun onOpSuccessful(event: Any?) {
        activity?.finish()
    }

    fun showProgressDialog(progressDetail: ExplorerViewModel.ProgressDetail) {
        // The dialog cannot be cancelled and lives in the child fragment manager under a fixed
        // tag.
        IndeterminateProgressDialogFragment().apply {
            arguments = Bundle().apply {
                putString("text", progressDetail.progressText)
                putBoolean("cancelable", false)
            }
        }.show(childFragmentManager, "IndeterminateProgressDialogFragment")
    }

    /**
     * Vararg form that passes the permissions and the request code to the platform method in its
     * argument order.
     */
    fun requestPermissions(requestCode: Int, vararg permissions: String) {
        requestPermissions(arrayOf(*permissions), requestCode)
    }

    open fun showSnackbar(
        snackbarMessage: String,
        snackbarActionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        action: () -> Unit = {},
    ) {
        // Does nothing when the fragment has no view.
        val root = view ?: return
        // Short maps to LENGTH_SHORT; every other duration, including Indefinite, maps to
        // LENGTH_LONG.
        val length = if (duration == SnackbarDuration.Short) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG
        val snackbar = ColoredSnackbar.make(root, snackbarMessage, length)
        // The action is attached only when a label is given; without a label, the action lambda is
        // never called.
        if (snackbarActionLabel != null) {
            snackbar.setAction(snackbarActionLabel) { action() }
        }
        snackbar.show()
    }

    fun showSnackbar(@StringRes message: Int) {
        showSnackbar(getString(message))
    }

    /** A file picked by camera or scanner; isTemporary marks a file of ours to delete after upload. */
    data class SelectedEntry(val file: File, val isTemporary: Boolean)

    /** What the empty folder shows. */
    sealed interface EmptyMessage

    /**
     * Uses string resource ids for the title and message, plus a raw resource for the animation.
     */
    class SimpleEmptyMessage(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @RawRes val animation: Int,
    ) : EmptyMessage

    /** The empty screens drawn in the rebranded style. */
    sealed interface ComposableEmptyMessage : EmptyMessage

    class RebrandingImageEmptyMessage(
        @DrawableRes val drawableRes: Int,
        val titleRes: StringValue,
        val detailsRes: StringValue,
    ) : ComposableEmptyMessage

    class RebrandingAnimationEmptyMessage(
        val animationData: EmptyStateAnimation,
        val title: StringValue,
        val message: StringValue,
    ) : ComposableEmptyMessage

    /**
     * The only empty message with a button; clicking it calls onButtonClicked.
     */
    class MomentsEmptyMessage(val onButtonClicked: () -> Unit) : EmptyMessage

    companion object {
        const val REQUEST_CODE_CREATE_SHARE = 112
    }
}
