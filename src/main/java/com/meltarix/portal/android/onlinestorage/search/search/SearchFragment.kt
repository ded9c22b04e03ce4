/*
 * Runs a file search scoped to one folder and lets the user act on the results. Text from the
 * action-bar search view goes through onQueryTextChange or onQueryTextSubmit into
 * SearchViewModel.search. A sampled, switch-mapped RxJava pipeline then publishes loading states
 * and result lists back through LiveData, and setLoadingState and showContent draw them into the
 * RecyclerView or the empty-state view. An ExplorerSelectionTracker keeps the selection and drives
 * FilesActionMode. Menu clicks mostly set a view-model LiveData value, and the matching observer
 * wired in onCreateView starts the activity, dialog or share screen.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.lib.view.AmxRect
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.observeEvent
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The class is its own query listener, action-mode callback and action source, and malware-action
 * listener, so the search view, FilesActionMode and the infected-file prompts all call back into
 * this fragment.
 */
@Suppress("TooManyFunctions", "LargeClass")
class SearchFragment : Fragment(), SearchView.OnQueryTextListener, FilesActionMode.Callback,
    FilesActionMode.Action, MalwareActionClickListener {

    private val disposables = CompositeDisposable()
    internal lateinit var recyclerView: RecyclerView
    private lateinit var scrollbar: FastScroller
    internal lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    internal lateinit var fragmentRoot: CoordinatorLayout
    /**
     * Id of the folder the search is limited to. onCreate reads it from the arguments under
     * EXTRA_RESOURCE_ID, and it is passed to every search call and to FilesActionMode.
     */
    private lateinit var resourceId: String
    internal lateinit var adapter: ResourceAdapter
    private lateinit var devicePerformanceIndicator: DevicePerformanceIndicator
    internal lateinit var emptyStateViewManager: EmptyStateViewManager
    internal lateinit var connectionChecker: InternetConnectionChecker
    private lateinit var listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var filesActionMode: FilesActionMode<Resource>
    /**
     * Wraps the AndroidX tracker built in onCreateView. The adapter's SelectionChecker, the row
     * click lambda, the menu handler and quickShare all read it, so it must be assigned before any
     * row is bound or clicked.
     */
    internal lateinit var selectionTracker: ExplorerSelectionTracker

    internal lateinit var searchViewModel: SearchViewModel
    /**
     * This is the EditText returned by ActionbarSearchViewSetup and is assigned near the end of
     * onCreateView. It is written only by the queryHint observer.
     */
    internal lateinit var searchView: EditText
    private lateinit var searchViewModelFactory: SearchViewModelFactory
    internal lateinit var cloudSnackbar: CloudSnackbar
    internal lateinit var exceptionHelper: ExceptionHelper
    internal lateinit var resourceOpener: ResourceOpener
    private lateinit var hostApi: HostApi
    private lateinit var androidPermissions: AndroidPermissions

    private lateinit var fabQuickShare: FloatingActionButton

    /**
     * These answers tell FilesActionMode which operations to offer on search results. Every
     * operation is offered except select-all.
     */
    override fun isSelectAllOptionEnabled(): Boolean = false
    override fun isDeleteEnabled(): Boolean = true
    override fun isRenameEnabled(): Boolean = true
    override fun isCopyAndMoveEnabled(): Boolean = true
    override fun isSharingEnabled(): Boolean = true
    override fun isOpenInFolderOptionEnabled(): Boolean = true

    /**
     * Holds the last text typed or submitted. onResume runs it again, and it is saved under
     * SEARCH_PHRASE_KEY so the query survives recreation of the fragment.
     */
    private var searchPhrase = ""
    /**
     * onCreateView sets it from saved state. The first showContent call uses it and then clears
     * it, so it applies to one result list only.
     */
    internal var restoredScrollPosition: ScrollPosition? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every collaborator in this fragment comes from the application-wide component that
        // ComponentProvider returns.
        val cloudAppComponent = ComponentProvider.getApplicationComponent()

        cloudSnackbar = cloudAppComponent.cloudSnackbar
        exceptionHelper = cloudAppComponent.exceptionHelper
        cloudAppComponent.onlineStorageAccountManager

        // The factory only holds the dependencies here. The ViewModel instance is obtained in
        // onCreateView through ViewModelProvider, which returns the same instance for this
        // fragment when only its view is recreated.
        searchViewModelFactory = SearchViewModelFactory(
            cloudAppComponent.searchRepository(),
            cloudAppComponent.resourceRepository,
            cloudAppComponent.transferHelper,
            cloudAppComponent.containerEvents,
            cloudAppComponent.resourceOpenerDecider,
            cloudAppComponent.onlineStorageAccountManager,
            cloudAppComponent.getDeveloperPreferences(),
            cloudAppComponent.hostApi
        )

        androidPermissions = cloudAppComponent.androidPermissions
        hostApi = cloudAppComponent.hostApi
        devicePerformanceIndicator = cloudAppComponent.devicePerformanceIndicator
        resourceOpener = cloudAppComponent.resourceOpener
        cloudAppComponent.getDeveloperPreferences()
        // The !! makes a fragment created without this argument fail here, before any view is
        // built.
        resourceId = requireArguments().getString(EXTRA_RESOURCE_ID)!!

        // When the share bottom sheet posts this result on the child fragment manager, selection
        // mode ends. filesActionMode is only assigned in onCreateView, so this relies on the
        // result arriving after the view exists.
        childFragmentManager.setFragmentResultListener(SHARE_BOTTOM_SHEET_CLOSED, this) { _, _ ->
            filesActionMode.finishActionMode()
        }
    }

    @Suppress("LongMethod")
    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it, because the fragment manager attaches the
        // returned view to the container.
        val resultView = inflater.inflate(R.layout.cloud_fragment_search, container, false)
        // Both helpers look up their own child views inside the freshly inflated layout, so they
        // must be created after inflation and before any loading state arrives.
        emptyStateViewManager = EmptyStateViewManager(resultView)
        connectionChecker = InternetConnectionChecker(resultView)
        recyclerView = resultView.findViewById(R.id.recycler_view)
        swipeRefreshView = resultView.findViewById(R.id.pull_refresh_list)
        scrollbar = resultView.findViewById(R.id.fastscroll)
        fragmentRoot = resultView.findViewById(R.id.container_layout)
        fabQuickShare = resultView.findViewById(R.id.fab_quick_share)
        fabQuickShare.setOnClickListener { quickShare() }
        // Keep the list, its scrollbar and the share button clear of the system insets
        recyclerView.setPaddingInsetUpdateListener(130)
        scrollbar.setMarginInsetUpdateListener(130, 0x20 or 5)
        val fabMarginRight = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_right)
        val fabMarginBottom = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_bottom)
        fabQuickShare.setMarginInsetUpdateListener(
            130,
            margin = AmxRect.create(right = fabMarginRight, bottom = fabMarginBottom)
        )
        // These drawable and dimension resources, together with the grid radius and the
        // device-performance flag, configure how ListGlideRequestBuilderProvider loads row
        // thumbnails.
        val contactsGridBackgroundDrawable = R.drawable.cloud_shape_list_gray_background
        val contactsImageWidthResource = R.dimen.cloud_file_thumb_size

        val gridRadius = R.dimen.cloud_listitem_grid_radius
        val isHighPerformingDevice = devicePerformanceIndicator.isHighPerformingDevice()
        listGlideRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            contactsGridBackgroundDrawable,
            contactsImageWidthResource,
            gridRadius,
            isHighPerformingDevice
        )

        // The adapter asks the tracker for the selection state while it binds rows. The lambdas
        // read the field only when called, so the tracker can be built after the adapter, as long
        // as it exists before the first bind.
        adapter = ResourceAdapter(requireActivity(), object : SelectionChecker<Resource> {
            override fun isInSelectionMode(): Boolean = selectionTracker.hasSelection()
            override fun isSelected(item: Resource): Boolean = selectionTracker.isSelected(item)
        })
        // setList in showContent replaces the adapter's items. A LinearLayoutManager is required
        // because the fast scroller, onSaveInstanceState and showContent all cast to it.
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        adapter.requestBuilderProvider = listGlideRequestBuilderProvider
        // The provider is read back through the adapter property. The view holder creator, the
        // tracker, the action mode and all observers are set up only when it is non-null;
        // otherwise onCreateView ends in error().
        val requestBuilderProvider = adapter.requestBuilderProvider
        if (requestBuilderProvider != null) {
            // Every row uses cloud_row_base_file_list. Its click callback reports whether the
            // press was long, and the lambda turns that into selection or opening.
            adapter.viewHolderCreator = object : ViewHolderCreator<ResourceViewHolder>() {
                override fun createHolder(view: View, provider: ListGlideRequestBuilderProvider): ResourceViewHolder =
                    ResourceViewHolder(view, provider) { _, resource, isLongClick ->
                        // A long press toggles the selection and a plain click opens the resource.
                        if (isLongClick) {
                            selectionTracker.toggleSelection(resource)
                        } else {
                            // false is passed here for a normal open. onOpenInfectedFile passes
                            // true for the same call.
                            searchViewModel.open(resource, false)
                        }
                    }

                override fun getLayoutId(): Int = R.layout.cloud_row_base_file_list
            }
            // Selection keys are strings supplied by ExplorerItemKeyProvider from the adapter, and
            // createStringStorage lets them be written to saved state. The fragment tag is the
            // tracker id, so requireNotNull fails for a fragment added without a tag. The cast
            // expects build() to return a DefaultSelectionTracker.
            val selectionTracker =
                SelectionTracker.Builder(
                    requireNotNull(tag),
                    recyclerView,
                    ExplorerItemKeyProvider(adapter),
                    SelectionItemDetailsLookup(recyclerView),
                    StorageStrategy.createStringStorage()
                ).build() as DefaultSelectionTracker<String>
            // The local val shadows the field, so this. picks the field that the rest of the class
            // uses. The last constructor argument is null.
            this.selectionTracker = ExplorerSelectionTracker(
                selectionTracker,
                adapter,
                recyclerView,
                null
            )
            // The provider returns the fragment's current activity, which is null while the
            // fragment is detached. This fragment is passed both as the callback and as the action
            // source.
            filesActionMode = FilesActionMode(
                object : FilesActionMode.ActivityProvider {
                    override fun getActivityOrNull(): FragmentActivity? = activity
                },
                this.selectionTracker,
                resourceId,
                this,
                this
            )

            val hereDocLayoutId = R.layout.cloud_resource_list_scroll_bubble_view_big

            // The fast scroller gets the bubble layout, the list and the same LinearLayoutManager
            // set on the list above. requireNotNull only checks that the manager is present before
            // the cast.
            scrollbar.setViewProvider(CustomScrollerViewProvider(null, hereDocLayoutId))
            scrollbar.setRecyclerView(recyclerView)
            requireNotNull(recyclerView.layoutManager)
            scrollbar.setLinearLayoutManager(recyclerView.layoutManager as LinearLayoutManager)

            // State is restored before the observers are registered. The first result list can
            // then apply restoredScrollPosition, and the action mode reflects the restored
            // selection straight away.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(KEY_SCROLL_POSITION)) {
                    restoredScrollPosition = savedInstanceState.getParcelable(KEY_SCROLL_POSITION)
                }
                this.selectionTracker.onRestoreInstanceState(savedInstanceState)
                filesActionMode.updateActionMode()
                if (savedInstanceState.containsKey(SEARCH_PHRASE_KEY)) {
                    searchPhrase = savedInstanceState.getString(SEARCH_PHRASE_KEY, "")
                }
            }

            // The ViewModel is scoped to this fragment, so it and its disposables outlive a
            // recreated view. For that reason the search pipeline below is wired only once.
            searchViewModel = ViewModelProvider(this, searchViewModelFactory)[SearchViewModel::class.java]
            // Each of these LiveData observers is bound to viewLifecycleOwner and ignores null
            // values before rendering.
            searchViewModel.loadingState.observe(viewLifecycleOwner) { state: LoadingState? ->
                state?.let { setLoadingState(it) }
            }
            // Errors are handed to ExceptionHelper together with the activity, the root layout and
            // the child fragment manager.
            searchViewModel.error.observe(viewLifecycleOwner) { error: Throwable? ->
                error?.let { exceptionHelper.handleException(requireActivity(), fragmentRoot, it, childFragmentManager) }
            }
            searchViewModel.resources.observe(viewLifecycleOwner) { resources: List<Resource>? ->
                resources?.let { showContent(it) }
            }
            // The flow is collected in the view's lifecycle scope, so collection stops when the
            // view is destroyed. Each emission calls updateActionMode, so the action mode is
            // rebuilt whenever the share setting changes.
            viewLifecycleOwner.lifecycleScope.launch {
                searchViewModel.shareV2EnabledState.collect { filesActionMode.updateActionMode() }
            }
            // This observer writes to searchView, which is only assigned further down. LiveData
            // delivers values only once the view lifecycle is at least STARTED, which is after
            // onCreateView has returned. "/" gets the all-files hint; any other folder name is put
            // into the hint text.
            searchViewModel.queryHint.observe(viewLifecycleOwner) { whereSearchIsWorking: String? ->
                if (whereSearchIsWorking != null) {
                    searchView.hint = if (whereSearchIsWorking == "/") {
                        getString(R.string.cloud_search_hint_all_files)
                    } else {
                        getString(R.string.cloud_search_hint, whereSearchIsWorking)
                    }
                }
            }
            // Each known rename error shows its own snackbar on the root layout. A null or any
            // other value is only logged.
            searchViewModel.renameError.observe(viewLifecycleOwner) { error: ResourceNameError? ->
                when (error) {
                    ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(fragmentRoot, R.string.cloud_error_empty_name_not_allowed)
                    ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(fragmentRoot, R.string.cloud_name_not_valid)
                    ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(fragmentRoot, R.string.cloud_name_too_long)
                    else -> Timber.e("Unknown error type: %s", error)
                }
            }
            // The dialog takes its arguments by plain string keys. Its event_tag of
            // RENAME_EVENT_TAG routes the result back to the rename subscription further down, and
            // old_name carries the resource being renamed.
            searchViewModel.renameDialog.observe(viewLifecycleOwner) { resource: Resource? ->
                ResourceNameDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("title", getString(R.string.cloud_rename))
                        putString("event_tag", RENAME_EVENT_TAG)
                        putParcelable("old_name", resource)
                    }
                }.show(childFragmentManager, "ResourceNameDialogFragment")
            }
            // Copy (request code 103) and move (104) pick their target folder in
            // TargetOperationActivity.
            searchViewModel.copyActivity.observe(viewLifecycleOwner) { resources: Collection<Resource>? ->
                startActivityForResult(TargetOperationActivity.getIntent(requireContext(), resources, null, "copy_auto_rename"), 103, null)
            }
            searchViewModel.moveActivity.observe(viewLifecycleOwner) { resources: Collection<Resource>? ->
                startActivityForResult(TargetOperationActivity.getIntent(requireContext(), resources, null, "move"), 104, null)
            }
            // Does nothing when offline; the check itself shows the snackbar. The share flag is
            // read at click time.
            searchViewModel.startShareDetailsActivity.observe(viewLifecycleOwner) { resource: Resource? ->
                if (resource != null && connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                    if (searchViewModel.shareV2EnabledState.value) {
                        ShareGeneralSettingsFragment.newInstance(resource, FileOpenScreen.SEARCH)
                            .show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
                    } else {
                        ShareDetailActivity.startShareDetailActivity(context, resource)
                    }
                }
            }
            // This is reached with the non-null resource that onMenuItemClick sets, which the !!
            // relies on. openShareSettings then picks between the share bottom sheet and the
            // sharing picker.
            searchViewModel.startShareDialog.observe(viewLifecycleOwner) { resource: Resource? ->
                openShareSettings(resource!!)
            }
            // "Show in folder" opens the parent folder, scrolled to the resource.
            searchViewModel.resourceBrowserWithScrollingActivity.observe(viewLifecycleOwner) { resource: Resource? ->
                ResourceBrowserActivity.startActivity(requireActivity(), resource!!.parentResourceId, "", resource.resourceId)
            }
            // Opens the resource itself as a folder, titled with its name, with no item to scroll
            // to.
            searchViewModel.resourceBrowserActivity.observe(viewLifecycleOwner) { resource: Resource? ->
                ResourceBrowserActivity.startActivity(requireActivity(), resource!!.resourceId, resource.name, null)
            }
            // observeEvent hands over an OpenResourceState. ResourceOpener gets the thumbnail
            // size, RESOURCES as the media launch source, and the view and child fragment manager
            // it may need to show UI.
            searchViewModel.viewFile.observeEvent(viewLifecycleOwner) { state: OpenResourceState ->
                resourceOpener.handle(
                    state,
                    requireActivity(),
                    resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                    MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                    childFragmentManager,
                    requireView(),
                    null
                )
            }
            // The pipeline's subscriptions live in the view model's disposables, which survive a
            // new view. Checking for size() == 0 keeps a recreated view from subscribing a second
            // time to the same processor.
            if (searchViewModel.disposables.size() == 0) {
                // The search pipeline takes at most one query per SEARCH_DELAY_IN_MILLIS window,
                // the latest one. Typing "a", "ab" and "abc" within 600 ms therefore starts one
                // search, for "abc"; a newer query cancels the search still running.
                val searchQueryFlow = SearchQueryFlowFactory(searchViewModel)
                val publishState = PublishStateHandler(searchViewModel)
                // observeOn moves each published state to the main thread before
                // PublishStateHandler applies it. onBackpressureLatest drops all but the newest
                // pending state if the main thread falls behind.
                searchViewModel.disposables.add(
                    searchViewModel.searchPublishProcessor
                        .sample(SEARCH_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS, searchViewModel.throttleScheduler)
                        .switchMap { query -> searchQueryFlow(query) }
                        .onBackpressureLatest()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ state -> publishState(state) }) { throwable ->
                            Timber.e(throwable, "Error while search")
                            // Under RxJava rules this error ends the subscription. It is logged
                            // and then reported as a handled crash.
                            CrashInfo.submitHandledCrash("SearchViewModel.search() broken", throwable)
                        }
                )

                // Rename results of the dialog shown above come back on the "search" channel.
                val renameResult = RenameDialogResultHandler(searchViewModel)
                // Rename results arrive on the container event bus under RENAME_EVENT_TAG. Errors
                // on that stream are only logged.
                searchViewModel.disposables.add(
                    searchViewModel.containerEvents.resourceNameDialogEventBus.getEvents(RENAME_EVENT_TAG)
                        .subscribe({ result -> renameResult(result) }) { throwable: Throwable? ->
                            Timber.e(throwable)
                        }
                )
            }
            // Registers this fragment as the query listener with the all-files hint. Text changes
            // call searchViewModel.search, so the view model must already exist, as it does at
            // this point.
            searchView = ActionbarSearchViewSetup.setupSearchView(requireActivity(), this, getString(R.string.cloud_search_hint_all_files))
            searchViewModel.setSearchDisposable(resourceId)
        } else {
            // This branch is reached only if adapter.requestBuilderProvider reads back null after
            // being assigned above.
            error("requestBuilderProvider is not initialized. setThumbnailRequestBuilderProvider() should be called first")
        }

        return resultView
    }

    @Suppress("LongMethod")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every click is recorded as a crash-reporting breadcrumb with the item title, before it
        // is dispatched.
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: ${item.title}", "action"))
        // Copy and move start nothing here. They set view-model LiveData, and the observers in
        // onCreateView turn it into TargetOperationActivity launches.
        if (item.itemId == R.id.action_copy) {
            val resources = selectionTracker.getSelectedResources()
            searchViewModel.copyActivity.value = resources
            return true
        } else if (item.itemId == R.id.action_move) {
            val resources = selectionTracker.getSelectedResources()
            searchViewModel.moveActivity.value = resources
            return true
        } else if (item.itemId == R.id.action_move_to_trash) {
            val resources = selectionTracker.getSelectedResources()
            moveItemToTrash(resources)
            return true
        } else if (item.itemId == R.id.action_rename) {
            // Rename, create share, edit share and show in folder act on a single resource. The !!
            // throws if getSelectedResource returns null.
            val resource = selectionTracker.getSelectedResource()!!
            searchViewModel.renameDialog.value = resource
            return true
        } else if (item.itemId == R.id.action_download) {
            // Download follows the runtime-permission flow. If permission is granted, the download
            // starts now; if a rationale should be shown, a snackbar asks again; otherwise the
            // system prompt is requested and onRequestPermissionsResult continues.
            if (androidPermissions.isWritePermissionGranted()) {
                onDownloadPermissionGranted()
                return true
            }

            val permission = AndroidPermissions.writePermission

            if (shouldShowRequestPermissionRationale(permission)) {
                showWritePermissionRequestSnackbar(WRITE_PERMISSION_REQUEST_CODE)
                return true
            }

            val requestedPermissions = arrayOf(permission)
            requestPermissions(requestedPermissions, WRITE_PERMISSION_REQUEST_CODE)
            return true
        } else if (item.itemId == R.id.action_create_share) {
            val resource = selectionTracker.getSelectedResource()!!
            searchViewModel.startShareDialog.value = resource
            return true
        } else if (item.itemId == R.id.action_edit_share) {
            val resource = selectionTracker.getSelectedResource()!!
            searchViewModel.startShareDetailsActivity.value = resource
            return true
        } else if (item.itemId == R.id.action_show_in_folder) {
            val resource = selectionTracker.getSelectedResource()!!
            searchViewModel.resourceBrowserWithScrollingActivity.value = resource
            return true
        } else {
            // Returning false leaves the item unhandled, so other menu handlers may still process
            // it.
            Timber.w("Wow! We have got a strange menu item clicked: ${item.title}  with id ${item.itemId}")
            return false
        }
    }

    /**
     * Starting selection hides the keyboard and moves focus from the search field to the list.
     */
    override fun onStartActionMode() {
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        recyclerView.requestFocus()
    }

    override fun onFinishActionMode(finishFromUI: Boolean) {}

    /**
     * The quick-share button shows exactly when one resource is selected. For example, selecting a
     * second item hides it, and deselecting back to one shows it again. show or hide is called
     * only when the button is not already in, or moving to, that state.
     */
    override fun onSelectionChanged() {
        if (selectionTracker.getSelectedResourcesCount() == 1) {
            if (fabQuickShare.isOrWillBeHidden) {
                fabQuickShare.show()
            }
        } else if (fabQuickShare.isOrWillBeShown) {
            fabQuickShare.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the sharing picker's failure result shows feedback here. Every other result is
        // passed only to super.
        if (requestCode == SHARE_FILE_REQUEST_CODE && resultCode == SHARE_LINK_FAILED_RESULT_CODE) {
            ColoredSnackbar.make(
                requireView(),
                getString(R.string.cloud_quick_share_failed),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // An empty grantResults, as Android returns when the request is interrupted, counts as
            // a denial.
            WRITE_PERMISSION_REQUEST_CODE -> if ((
                    grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                    )
            ) {
                onDownloadPermissionGranted()
            } else {
                // A denial can be delivered after the view is gone, when neither snackbar below
                // has a layout to attach to.
                if (view == null) {
                    return
                }
                val permissionToCheck = AndroidPermissions.writePermission
                // While a rationale is still allowed, the snackbar offers to ask again. Once
                // further prompts are blocked, the only path left is the settings snackbar below.
                if (shouldShowRequestPermissionRationale(permissionToCheck)) {
                    showWritePermissionRequestSnackbar(requestCode)
                    return
                }

                cloudSnackbar.show(
                    SnackbarModel(
                        fragmentRoot,
                        R.string.cloud_read_storage_permission_snackbar_goto_settings,
                        null,
                        R.string.cloud_permission_application_settings,
                        null,
                        {
                            // The action opens the system's application settings screen, where the
                            // user can grant the permission by hand.
                            startActivity(
                                Intent().apply {
                                    action = Settings.ACTION_APPLICATION_SETTINGS
                                }
                            )
                        },
                        null,
                        true
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume runs the saved or last typed phrase again in the same folder, so coming back
        // from another screen refreshes the results.
        searchViewModel.search(searchPhrase, resourceId)
    }

    override fun onPause() {
        super.onPause()
        // This clears only the fragment's own set. The search subscriptions are held in the view
        // model's disposables.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Selection and scroll position exist only while the view does. The phrase is saved in
        // either case.
        if (view != null) {
            selectionTracker.onSaveInstanceState(outState)
            val layoutManager = recyclerView.layoutManager
            var scrollPosition: ScrollPosition? = null
            if (layoutManager is LinearLayoutManager) {
                var offset = 0
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val firstChild = recyclerView.getChildAt(0)
                if (firstChild != null) {
                    // The offset is the first child's top measured from the padded content edge.
                    // For example, a top of 40 with a paddingTop of 48 gives -8, which showContent
                    // passes back to scrollToPositionWithOffset.
                    offset = firstChild.top - recyclerView.paddingTop
                }

                scrollPosition = ScrollPosition(firstVisibleItem, offset)
            }

            if (scrollPosition != null) {
                outState.putParcelable(KEY_SCROLL_POSITION, scrollPosition)
            }
        }

        outState.putString(SEARCH_PHRASE_KEY, searchPhrase)
    }

    private fun moveItemToTrash(resources: Set<Resource>) {
        searchViewModel.moveItemToTrash(resources)
    }

    /**
     * Submit and change both store the phrase and search, so every keystroke feeds the sampled
     * pipeline rather than starting a search of its own.
     */
    override fun onQueryTextSubmit(newSearchPhrase: String): Boolean {
        searchPhrase = newSearchPhrase
        searchViewModel.search(newSearchPhrase, resourceId)
        return true
    }

    override fun onQueryTextChange(newSearchPhrase: String): Boolean {
        searchPhrase = newSearchPhrase
        searchViewModel.search(newSearchPhrase, resourceId)
        return true
    }

    private fun onDownloadPermissionGranted() {
        val selectedResources = selectionTracker.getSelectedResources()
        // Starts a download of every selected resource, then ends selection mode.
        searchViewModel.transferHelper.startDownload(selectedResources)

        filesActionMode.finishActionMode()
    }

    /**
     * The result list replaces the adapter's. The restored scroll position is applied to the first
     * result list only; later lists scroll back to the top.
     */
    private fun showContent(resources: List<Resource>) {
        adapter.setList(resources)
        val scrollPosition = restoredScrollPosition
        if (scrollPosition != null) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
            restoredScrollPosition = null
        } else {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Keeps the list when done, or when loading with items already shown, so a refresh does not
     * blank existing results. The spinner shows for any loading state.
     */
    private fun setLoadingState(state: LoadingState) {
        // For example, LOADING with three items shown keeps the list, while LOADING with none,
        // EMPTY or Error hides the list and shows the message.
        val keepCurrentData = state is LoadingState.DONE || state is LoadingState.LOADING && adapter.items.isNotEmpty()
        // Any state other than Error, LOADING and EMPTY gets the empty-search text. DONE also
        // lands there, but keepCurrentData is then true, so that message is not shown.
        @StringRes val message: Int = when (state) {
            is LoadingState.Error -> R.string.cloud_content_load_failure
            is LoadingState.LOADING -> R.string.cloud_txt_loading
            LoadingState.EMPTY -> R.string.cloud_search_no_results
            else -> R.string.cloud_search_empty_string
        }
        if (!keepCurrentData) {
            // Only the no-results state adds the search Lottie animation; every other message is
            // shown without one.
            if (state == LoadingState.EMPTY) {
                emptyStateViewManager.showState(
                    message,
                    animation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_search, false)
                )
            } else {
                emptyStateViewManager.showState(message)
            }
        }
        // The list and the empty-state view are always set to opposite visibility, decided by the
        // same flag.
        emptyStateViewManager.setVisible(!keepCurrentData)
        recyclerView.visibility = if (keepCurrentData) View.VISIBLE else View.GONE
        swipeRefreshView.isRefreshing = state is LoadingState.LOADING
    }

    /**
     * The snackbar action asks again with the same request code, so the answer comes back to
     * onRequestPermissionsResult.
     */
    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        cloudSnackbar.show(
            SnackbarModel(
                fragmentRoot,
                R.string.cloud_download_manager_write_permission,
                null,
                null,
                null,
                {
                    requestPermissions(
                        arrayOf(AndroidPermissions.writePermission),
                        requestCode
                    )
                },
                null,
                null
            )
        )
    }

    /**
     * Opening from the infected-file prompt passes true to open, unlike a normal row click.
     */
    override fun onOpenInfectedFile(resource: Resource) {
        searchViewModel.open(resource, true)
    }

    /**
     * Removing an infected file sends it to the trash through the same view-model call as the menu
     * action.
     */
    override fun onRemoveInfectedFile(resource: Resource) {
        moveItemToTrash(setOf(resource))
    }

    /**
     * With the share flag on, a bottom sheet opens in this fragment. Otherwise
     * SharingPickerActivity starts for a result, and onActivityResult reports its failure code.
     */
    private fun openShareSettings(resource: Resource) {
        if (searchViewModel.shareV2EnabledState.value) {
            ShareGeneralSettingsFragment.newInstance(resource, FileOpenScreen.SEARCH)
                .show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
        } else {
            SharingPickerActivity.start(this, resource, FileOpenScreen.SEARCH, SHARE_FILE_REQUEST_CODE)
        }
    }

    internal fun quickShare() {
        // Does nothing unless getSelectedResource returns a resource. After opening the share
        // settings it ends selection mode.
        val resourceToShare = selectionTracker.getSelectedResource()

        if (resourceToShare != null) {
            openShareSettings(resourceToShare)
            filesActionMode.finishActionMode()
        }
    }

    companion object {
        /**
         * Bundle keys for the arguments and the saved state. SHARE_BOTTOM_SHEET_CLOSED is the
         * fragment-result key watched in onCreate, and RENAME_EVENT_TAG names the event-bus
         * channel for rename results.
         */
        private const val EXTRA_RESOURCE_ID = "RESOURCE_ID_KEY"
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"
        /**
         * Request and result codes matched in onActivityResult and onRequestPermissionsResult.
         */
        private const val SHARE_FILE_REQUEST_CODE = 57
        private const val SHARE_LINK_FAILED_RESULT_CODE = 5
        private const val WRITE_PERMISSION_REQUEST_CODE = 2
        /**
         * The sampling window of the search pipeline. Only the newest query within each window
         * reaches the search.
         */
        private const val SEARCH_DELAY_IN_MILLIS = 600L
        private const val SHARE_BOTTOM_SHEET_CLOSED = "share_bottom_sheet_closed"
        private const val RENAME_EVENT_TAG = "search"
    }
}
