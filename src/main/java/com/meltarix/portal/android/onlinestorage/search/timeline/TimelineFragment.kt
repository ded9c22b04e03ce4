/*
 * Shows a grid of photo timeline items, either the regular timeline or search results, chosen by
 * the timeline type in the fragment arguments. onCreate takes its dependencies from the
 * application component and reads the arguments. onCreateView builds the paged adapter, the
 * selection tracker and the action mode, then gets a fragment-scoped TimelineViewModel; only the
 * first time that model is set up does it wire event-bus, connectivity and photo-backup
 * subscriptions into the model's own disposables and scope, so they outlive view recreation.
 * View-bound observers then turn the model's LiveData and flows into list updates, dialogs,
 * activity launches and snackbars. Selection changes feed the FAB state, the top app bar state and
 * back handling, while host tab callbacks flip isFragmentInactive, which gates top app bar search
 * events.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerToListViewScrollListener
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.designsystem.icon.outlined.Search
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.view.AmxRect
import com.meltarix.portal.android.lib.view.InsetsSides
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionModeSelectionObserver
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics.ActionBottomSheetAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.glide.FastScrollListPreloader
import com.meltarix.portal.android.onlinestorage.glide.FastScrollRecyclerViewPreloader
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.glide.OkHttpGlideModule
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType.TIMELINE_REGULAR
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType.TIMELINE_SEARCH
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderDrawableLoader
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendOverlayView
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineItemKeyProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineSelectionTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.observeEvent
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.mail.maillist.view.ErrorHandler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the callback for the files action mode, host tab selection, the spotlight overlay and
 * the action bottom sheet. It also publishes FAB, snackbar and top app bar state through state
 * holders that the host reads.
 */
class TimelineFragment :
    Fragment(),
    FilesActionMode.Callback,
    FilesActionMode.Action,
    HostTabSelectionListener,
    PCLActionExecutorProvider,
    SpotlightOverlay.Callback,
    ActionBottomSheetDialogFragment.OnEntryClickListener,
    FabStateProvider,
    FabActionProvider,
    SnackbarStateProvider,
    TopAppBarStateProvider {
    /**
     * Told when the first section's photo backup status icon is bound and when it is tapped.
     */
    interface OnPhotoBackupIconEventListener {
        fun onPhotoBackupIconShown()

        fun onPhotoBackupIconClicked()
    }

    /**
     * These dependencies are assigned in onCreate from the application component. Reading one
     * before onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var exceptionHelper: ExceptionHelper

    internal lateinit var analyticsHelper: TimelineAnalyticsHelper

    /**
     * A new adapter is created in each onCreateView. onDestroyView detaches it from the
     * RecyclerView, so the field still holds the old adapter until the next view is created.
     */
    lateinit var adapterTimeline: TimelinePagedAdapter

    /**
     * The view references below are looked up in onCreateView and point into the current view
     * hierarchy. They are reassigned whenever the view is recreated.
     */
    internal lateinit var recyclerView: RecyclerView
    private lateinit var scrollbar: FastScroller
    internal lateinit var fragmentRoot: CoordinatorLayout
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    internal lateinit var emptyStateViewManager: EmptyStateViewManager

    /**
     * Created in onCreateView with this fragment as both the callback and the action provider. It
     * follows the selection through a FilesActionModeSelectionObserver registered on
     * selectionTracker.
     */
    private lateinit var timelineActionMode: FilesActionMode<ResourceLight>

    /**
     * Read from KEY_DATA_SOURCE in the arguments and TIMELINE_REGULAR when the key or the
     * arguments are missing. It selects the menu, the data source, the initial loading state, the
     * analytics event and the spotlight check.
     */
    internal lateinit var timelineType: TimelineType
    /**
     * Wraps a DefaultSelectionTracker keyed by string ids and reports each item toggle to
     * onItemStateChangedInSelection.
     */
    internal lateinit var selectionTracker: TimelineSelectionTracker
    private lateinit var photoIntentLauncher: PhotoIntentLauncher

    private lateinit var androidPermissions: AndroidPermissions
    private lateinit var hostApi: HostApi
    private lateinit var devicePerformanceIndicator: DevicePerformanceIndicator
    /**
     * Receives the legend that the view model publishes and draws it next to the fast scroller.
     */
    private lateinit var scrollbarLegendOverlay: LegendOverlayView
    internal lateinit var cloudUpsellManager: CloudUpsellManager
    internal lateinit var anaDispatcher: AnaDispatcher
    private lateinit var actionBottomSheetAnalyticsHelper: ActionBottomSheetAnalyticsHelper
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    internal lateinit var resourceOpener: ResourceOpener

    /**
     * This class only resets it to false, in onPause, so it is false again every time the screen
     * is left.
     */
    internal var scrollPixelTracked: Boolean = false
    /**
     * Taken from saved state when present, otherwise from the current configuration, and refreshed
     * in onPause and onSaveInstanceState. onStart and the PCL display compare it with the current
     * orientation.
     */
    private var lastKnownOrientation: Int = 0

    /**
     * Delegates.notNull throws if this is read before it is assigned. onCreate sets it from
     * KEY_PADDING_BOTTOM, or to 0 when the key or the arguments are absent.
     */
    private var paddingBottom by Delegates.notNull<Int>()
    /**
     * Both hosts come from a safe cast of the activity in onAttach, so each is null when the
     * activity does not implement that interface. onDetach clears them, and every use goes through
     * a null check.
     */
    private var hostActivityApi: HostActivityApi? = null
    private var topAppBarHost: TopAppBarHost? = null

    private lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor
    private lateinit var pclDisplayer: PclDisplayer
    private lateinit var pclItemView: PCLItemView
    internal lateinit var composeView: ComposeView

    /**
     * A position restored from saved state is applied once, on the first list emission, and then
     * cleared. The previous position is captured before each submitList, and a value of 0 makes
     * the diff callback pin the grid to the top.
     */
    private var restoredScrollPosition: ScrollPosition? = null
    private var previousScrollPosition: ScrollPosition? = null
    /**
     * Comes from the arguments in onCreate and is overwritten by saved state. It is saved again in
     * onSaveInstanceState, and it is only passed to the data source while the model is first set
     * up in search mode.
     */
    private var timelineSearchParams: TimelineSearchParams? = null

    /**
     * Obtained through a ViewModelProvider owned by this fragment, so the same instance survives
     * view and configuration recreation. Its initialized flag keeps the one-time wiring from
     * running twice.
     */
    internal lateinit var timelineViewModel: TimelineViewModel

    /**
     * Holds both timeline data sources. The factory built in onCreateView passes only one of them
     * to the model, depending on timelineType.
     */
    private lateinit var timelineViewModelFactoryWrapper: TimelineViewModelFactoryWrapper

    /**
     * Exposed to the host through SnackbarStateProvider. showSnackbar suspends on it, and
     * SnackbarHostState shows one snackbar at a time, so calls made while another snackbar is
     * visible wait their turn.
     */
    override val snackbarHostState = SnackbarHostState()

    /**
     * Runs in the fragment's lifecycleScope. The suspended call ends when the snackbar is
     * dismissed or its action is tapped, and onActionClick runs only in the ActionPerformed case.
     * If the fragment is destroyed first, the coroutine is cancelled and the callback never runs.
     */
    internal fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        onActionClick: (() -> Unit)? = null,
    ) {
        lifecycleScope.launch {
            val result = snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = duration,
            )
            if (result == SnackbarResult.ActionPerformed) {
                onActionClick?.invoke()
            }
        }
    }

    /**
     * Text and action label are resolved with the current resources. The duration comes from the
     * model, and the action runs the model's click listener.
     */
    private fun showSnackbar(snackbarModel: SnackbarModel) {
        showSnackbar(
            snackbarModel.getText(resources),
            snackbarModel.getActionLabel(resources),
            snackbarModel.getSnackBarDuration(),
            SnackbarActionClick(snackbarModel, this),
        )
    }

    /**
     * Assigned by calling the factory's create directly in each onCreateView, not through a
     * ViewModelProvider.
     */
    internal lateinit var backupDialogViewModel: BackupDialogViewModel
    private lateinit var backupDialogViewModelFactory: BackupDialogViewModelFactory

    internal lateinit var photoBackupRepository: PhotoBackupRepository
    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment reaches the created state.
     */
    internal val iapLauncher = registerForActivityResult(InAppPurchaseActivityResultContract()) {
        // The upsell manager handles the purchase result with the child fragment manager.
        cloudUpsellManager.handleUpsellResult(it, childFragmentManager)
    }
    /**
     * Compose state read inside setupPhotoBackupDialog's content. Setting it recomposes the dialog
     * in or out.
     */
    internal val showBackupDialog = mutableStateOf(false)

    /**
     * Starts true, is cleared by onItemSelected and set again by onItemUnselected, and is saved
     * under KEY_FRAGMENT_STATE. While it is true, search events from the top app bar are ignored.
     */
    internal var isFragmentInactive = true

    /**
     * onSelectionChanged rewrites this after each selection change. Before that first runs, the
     * host sees plain CreateResources.
     */
    private val _fabState = MutableStateFlow<FabState>(FabState.CreateResources)
    override val fabState: StateFlow<FabState> = _fabState.asStateFlow()

    /**
     * Does nothing when getSelectedResource returns null. Otherwise it posts the converted
     * resource to startShareDialog, whose observer opens the share UI, and then ends the action
     * mode.
     */
    fun createShareFromFab() {
        selectionTracker.getSelectedResource()?.let {
            timelineViewModel.startShareDialog.value = it.toResource()
            timelineActionMode.finishActionMode()
        }
    }

    /**
     * The FAB's upload action opens the same bottom sheet that the spotlight's first ordinal
     * opens.
     */
    override fun uploadFiles() {
        showHideBottomSheetDialog(true)
    }

    /**
     * onCreate sets the title, and onSelectionChanged updates hasSelection. The getter wraps the
     * same flow read-only on every access.
     */
    private val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    override val topAppBarState: StateFlow<TopAppBarState>
        get() = _topAppBarState.asStateFlow()

    /**
     * Runs on the main looper. setListState removes every pending callback before posting a new
     * one, so only the latest list state is ever applied.
     */
    private val emptyViewDebounceHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
    }

    /**
     * The order matters: the dependencies, the timeline type and the search parameters must be set
     * here, because onCreateView builds the adapter, the factory and the model from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentProvider.getApplicationComponent()
        exceptionHelper = component.exceptionHelper
        analyticsHelper = component.timelineAnalyticsHelper()
        androidPermissions = component.androidPermissions
        hostApi = component.hostApi
        devicePerformanceIndicator = component.devicePerformanceIndicator
        onlineStoragePclActionExecutor = component.onlineStoragePclActionExecutor
        pclDisplayer = component.pclDisplayer
        onlineStorageAccountManager = component.onlineStorageAccountManager
        resourceOpener = component.resourceOpener
        // The in-memory data source is built here for both timeline types. The factory in
        // onCreateView decides which source the model receives.
        timelineViewModelFactoryWrapper = TimelineViewModelFactoryWrapper(
            component.autoUploadManager,
            component.resourceRepository,
            component.cloudPclProvider,
            component.containerEvents,
            component.transferHelper,
            component.timelineSearchEventBus,
            component.timelinePersistedDataSource,
            TimelineMemoryDataSource(
                NetworkResponseInconsistencyDetector(),
                component.searchRepository(),
                DailyAggregationConverter,
            ),
            component.onlineStorageAccountManager,
            component.userInfoRepository,
            component.spotlightManager(),
            component.resourceOpenerDecider,
            component.photoBackupRepository,
            component.cloudAnalyticsHelper(),
            component.developerPreferences,
            component.hostApi,
        )
        backupDialogViewModelFactory = component.backupDialogViewModelFactory()
        photoIntentLauncher = component.photoIntentLauncher
        photoBackupRepository = component.photoBackupRepository
        cloudUpsellManager = component.cloudUpsellManager()
        anaDispatcher = AnaDispatcher
        actionBottomSheetAnalyticsHelper = component.actionBottomSheetAnalyticsHelper()

        // The type is stored as a Serializable. Both a missing key and missing arguments fall back
        // to TIMELINE_REGULAR.
        timelineType = arguments?.let {
            if (it.containsKey(KEY_DATA_SOURCE)) {
                it.getSerializable(
                    KEY_DATA_SOURCE,
                ) as TimelineType
            } else {
                TIMELINE_REGULAR
            }
        } ?: TIMELINE_REGULAR

        paddingBottom = arguments?.let {
            if (it.containsKey(KEY_PADDING_BOTTOM)) {
                it.getInt(
                    KEY_PADDING_BOTTOM,
                )
            } else {
                0
            }
        } ?: 0

        // The !! throws when the key is present but maps to null. When the key is absent, the
        // field keeps its value, which saved state can still replace in onCreateView.
        arguments?.let {
            if (it.containsKey(KEY_SEARCH_PARAMS)) {
                timelineSearchParams = it.getParcelable<TimelineSearchParams>(
                    KEY_SEARCH_PARAMS,
                )!!
            }
        }

        // After a rotation the saved orientation is the old one. It then differs from the current
        // configuration, so onStart skips its reload and the PCL is shown with the
        // changed-orientation flag.
        lastKnownOrientation = if (null != savedInstanceState &&
            savedInstanceState.containsKey(LAST_KNOWN_ORIENTATION)
        ) {
            savedInstanceState.getInt(LAST_KNOWN_ORIENTATION)
        } else {
            resources.configuration.orientation
        }

        // The first callback receives one URI and forwards it as a one-item list to handleUris.
        // The second shows the snackbar model it is given.
        photoIntentLauncher.setupLauncher(
            this,
            { handleUris(listOf(it)) },
            { showSnackbar(it) },
        )
        // The title is the photos menu string. Other fields of the top app bar state keep their
        // values through copy.
        _topAppBarState.value = _topAppBarState.value.copy(
            title = getString(
                R.string.cloud_drawer_menu_photos,
            ),
        )
    }

    /**
     * The regular timeline inflates its default menu only when OptionsMenuGuardian allows it and
     * returns right away. The search timeline always inflates the search menu, and a regular
     * timeline that is not allowed gets no menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (timelineType == TIMELINE_REGULAR && OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, true)) {
            inflater.inflate(R.menu.cloud_menu_timeline_default, menu)
            return
        }
        if (timelineType == TIMELINE_SEARCH) {
            inflater.inflate(R.menu.cloud_menu_timeline_search, menu)
        }
    }

    @OptIn(FlowPreview::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // onItemSelected and onItemUnselected toggle this flag again later, as the host tab
        // changes.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.cloud_fragment_timeline, container, false)
        with(view) {
            recyclerView = findViewById(R.id.recycler_view)
            swipeRefreshView = findViewById(R.id.pull_refresh_list)
            fragmentRoot = findViewById(R.id.container_layout)
            scrollbar = findViewById(R.id.fastscroll)
            pclItemView = findViewById(R.id.pcl_item_view)
            scrollbarLegendOverlay = findViewById(R.id.scrollbar_overlay)
            composeView = findViewById(R.id.compose_view)
        }
        // The dialog content reads backupDialogViewModel only while showBackupDialog is true. That
        // field is assigned later in this method, before any tap can set the flag.
        setupPhotoBackupDialog()

        swipeRefreshView.setView(recyclerView)
        swipeRefreshView.setOnRefreshListener { timelineViewModel.reloadPhotoTimeline() }

        // The span count is a resource integer, so it can differ between configurations.
        val gridSize = resources.getInteger(R.integer.cloud_grid_span_photos)
        val layoutManager = createGridLayoutManager(gridSize).apply {
            isItemPrefetchEnabled = true
        }

        // The helpers receive this fragment and can call back into it. The Glide request provider
        // is also told whether the device is high-performing.
        adapterTimeline = TimelinePagedAdapter(
            TimelineFragmentSetupAdapterCreate(this),
            ViewHolderDrawableLoader(requireContext()),
            ListGlideRequestBuilderProvider(
                this,
                R.drawable.cloud_shape_timeline_gray_background,
                R.dimen.cloud_timeline_grid_thumb_size,
                R.dimen.cloud_timeline_grid_radius,
                devicePerformanceIndicator.isHighPerformingDevice(),
            ),
            TimelineSelectionChecker(this),
            PhotoBackupIconClickListener(this),
            timelineType,
            requireContext(),
        )
        // Stable ids let RecyclerView match view holders to the same items across list updates.
        adapterTimeline.setHasStableIds(true)
        // Runs after each adapter diff, once the item count is final. An EMPTY state is applied
        // again with the new count, and the scrollbar is visible only while the adapter has at
        // least one item.
        adapterTimeline.diffDoneLiveData.observe(viewLifecycleOwner) {
            val loadingState: LoadingState? = timelineViewModel.loadingState.value

            if (loadingState is LoadingState.EMPTY) {
                setListState(loadingState, timelineViewModel.gmxRebrandingEnabledState.value)
            }
            // If the grid was at the top before the update, for example at position 0, it is
            // pinned there. Items inserted above the first visible row would otherwise leave the
            // grid scrolled past them.
            if (previousScrollPosition?.position == 0) {
                (recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
            }
            scrollbar.isVisible = adapterTimeline.itemCount > 0
        }

        // Twenty off-screen item views are kept for reuse. With the item animator set to null,
        // inserts and changes appear without animation.
        recyclerView.setItemViewCacheSize(20)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapterTimeline

        // The preloader gets 75 on high-performing devices and 10 otherwise.
        // FastScrollRecyclerViewPreloader receives the RecyclerView scroll events and passes them
        // through RecyclerToListViewScrollListener to FastScrollListPreloader, which preloads with
        // Glide using the adapter.
        val defaultProgress = if (devicePerformanceIndicator.isHighPerformingDevice()) 75 else 10
        val glide = Glide.with(this)
        val preloader = FastScrollRecyclerViewPreloader<ResourceLight>()
        val sizeProvider = FastScrollListPreloader(
            glide,
            adapterTimeline,
            defaultProgress,
        )
        preloader.recyclerScrollListener = RecyclerToListViewScrollListener(sizeProvider)
        recyclerView.addOnScrollListener(preloader)

        recyclerView.addOnScrollListener(TimelineRecyclerScrollListener(this, layoutManager))

        // TIMELINE_FRAGMENT is the selection id, which the selection library also uses to key the
        // saved selection in the bundle. Keys are stored as strings. The cast depends on the
        // builder returning a DefaultSelectionTracker.
        val tracker = SelectionTracker.Builder(
            TIMELINE_FRAGMENT,
            recyclerView,
            TimelineItemKeyProvider(adapterTimeline),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage(),
        ).build() as DefaultSelectionTracker<String>
        selectionTracker = TimelineSelectionTracker(
            tracker,
            adapterTimeline,
            ::onItemStateChangedInSelection,
        )

        // The fast scroller uses a custom bubble layout, and it reads positions from the same grid
        // layout manager as the list.
        scrollbar.setViewProvider(CustomScrollerViewProvider(null, R.layout.cloud_timeline_scroll_bubble_view))
        scrollbar.setRecyclerView(recyclerView)
        scrollbar.setLinearLayoutManager(layoutManager)

        SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, swipeRefreshView).coordinate()

        emptyStateViewManager = EmptyStateViewManager(view)
        // A search has no data until its parameters arrive, so the loading empty state shows at
        // once.
        if (timelineType == TIMELINE_SEARCH) {
            setLoadingState()
        }

        // The activity provider returns null once the fragment is detached.
        timelineActionMode = FilesActionMode(
            object : FilesActionMode.ActivityProvider {
                override fun getActivityOrNull(): FragmentActivity? = activity
            },
            selectionTracker,
            "",
            this,
            this,
        ).also {
            // The cast only changes the generic type, which is erased at runtime, so no check
            // happens.
            @Suppress("UNCHECKED_CAST")
            selectionTracker.addObserver(FilesActionModeSelectionObserver(it as FilesActionMode<ResourceBasic>))
        }

        // The selection is restored before updateActionMode, so the action mode matches the
        // restored selection. Search parameters in the saved state replace the ones from the
        // arguments, and a missing KEY_FRAGMENT_STATE means inactive.
        savedInstanceState?.let {
            selectionTracker.onRestoreInstanceState(it)

            if (it.containsKey(KEY_SCROLL_POSITION)) {
                @Suppress("DEPRECATION")
                restoredScrollPosition = it.getParcelable(KEY_SCROLL_POSITION)
            }
            if (it.containsKey(KEY_SEARCH_PARAMS)) {
                @Suppress("DEPRECATION")
                timelineSearchParams = it.getParcelable(KEY_SEARCH_PARAMS)
            }
            timelineActionMode.updateActionMode()

            isFragmentInactive = it.getBoolean(KEY_FRAGMENT_STATE, true)
        }

        // The search timeline gets the in-memory data source, and the regular timeline gets the
        // persisted one.
        val timelineViewModelFactory = with(timelineViewModelFactoryWrapper) {
            TimelineViewModelFactory(
                autoUploadManager,
                resourceRepository,
                pclProvider,
                containerEvents,
                transferHelper,
                timelineSearchEventBus,
                if (timelineType == TIMELINE_SEARCH) timelineMemoryDataSource else timelinePersistedDataSource,
                onlineStorageAccountManager,
                userInfoRepository,
                spotlightManager,
                resourceOpenerDecider,
                photoBackupRepository,
                cloudTrackerHelper,
                developerPreferences,
                hostApi,
            )
        }
        val model = ViewModelProvider(this, timelineViewModelFactory)[TimelineViewModel::class.java]
        timelineViewModel = model

        // firstBoot is true only when there is no saved state, and it is passed to initialize for
        // the regular timeline.
        val firstBoot = savedInstanceState == null
        val searchParams = timelineSearchParams
        // This one-time wiring stores everything in model.disposables and model.viewModelScope, so
        // it lives as long as the model and not the view. Running it again on a view recreation
        // would duplicate every subscription.
        if (!model.initialized) {
            model.initialized = true
            val containerEvents = model.containerEvents

            // No scheduler is set here, so the handler runs on whichever thread posts the event.
            model.disposables.add(
                containerEvents.eventBusToRxJavaConverter.toFlowable(AccountSelectedEvent::class.java)
                    .subscribe({ AccountSelectedHandler(model)(it) }, { Timber.e(it) }),
            )
            // Every finished operation is forwarded, and it is delivered on the main thread.
            model.disposables.add(
                containerEvents.eventBusToRxJavaConverter.toFlowable(OperationFinishedEvent::class.java)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ OperationFinishedHandler(model)(it) }, { Timber.e(it) }),
            )
            // Any alteration of the timeline reloads it, delivered on the main thread.
            model.disposables.add(
                containerEvents.timelineAlteredEventBus.bus
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model.reloadPhotoTimeline() }, { Timber.e(it) }),
            )
            // The key matches the event_tag that the rename dialog receives below, so only results
            // of this screen's dialogs arrive here.
            model.disposables.add(
                containerEvents.resourceNameDialogEventBus.getEvents(RESOURCE_NAME_DIALOG_EVENT_KEY)
                    .subscribe({ ResourceNameDialogResultHandler(model)(it) }, { Timber.e(it) }),
            )
            // Connectivity is watched on the io scheduler, and only states with an available
            // connection retry the failed pages.
            model.disposables.add(
                ReactiveNetwork.observeNetworkConnectivity(containerEvents.context)
                    .subscribeOn(Schedulers.io())
                    .filter { it.available() }
                    .subscribe({ RetryFailedPagesOnConnectivity(model)(it) }, { Timber.e(it) }),
            )

            // Only uploading states are passed on: each one means more photos reached the cloud.
            val photoBackupStates = model.photoBackupRepository.state.filter { it is PhotoBackupState.Uploading }
            model.viewModelScope.launch {
                photoBackupStates.collect { model.onPhotoBackupStateChanged(it) }
            }
            // Every uploading state goes to onPhotoBackupStateChanged, but reloads are sampled. At
            // most one reload fires per 5-second window, using the latest state seen in that
            // window. A burst of uploads therefore causes one reload instead of one per file.
            photoBackupStates
                .sample(5.seconds)
                .onEach { model.reloadPhotoTimeline() }
                .launchIn(model.viewModelScope)

            // For the regular timeline the data source is initialized at once. For the search
            // timeline, loading waits for search parameters.
            if (timelineType == TIMELINE_REGULAR) {
                model.timelineDataSource.initialize(firstBoot, false, false)
            } else if (timelineType == TIMELINE_SEARCH) {
                // Each new set of parameters from the bus first switches to LOADING(false), so the
                // loading state shows before the data source queries again.
                model.disposables.add(
                    model.timelineSearchEventBus.bus
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { params ->
                                model.loadingState.value = LoadingState.LOADING(false)
                                model.timelineDataSource.updateSearchParams(params)
                            },
                            { Timber.e(it) },
                        ),
                )
                // Parameters from the arguments or saved state start the first search without
                // waiting for the bus.
                if (searchParams != null) {
                    model.loadingState.value = LoadingState.LOADING(false)
                    model.timelineDataSource.updateSearchParams(searchParams)
                }
            }
            // observeForever is not tied to any lifecycle, so this observer stays registered
            // regardless of the view.
            model.loadingState.observeForever(model.httpConnectionErrorObserver)
        }

        backupDialogViewModel = backupDialogViewModelFactory.create(BackupDialogViewModel::class.java)

        // combine emits the latest pair whenever either input changes. flowWithLifecycle stops
        // collecting below STARTED and resumes on the next start.
        combine(
            timelineViewModel.loadingState.asFlow(),
            timelineViewModel.gmxRebrandingEnabledState,
            ::Pair,
        ).flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { (loadingState, gmxRebrandingEnabled) ->
                setListState(loadingState, gmxRebrandingEnabled)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        timelineViewModel.error.observe(viewLifecycleOwner, ErrorHandler(this)::invoke)

        // The branch that adds the loaded items skips the asynchronous diff. It writes the
        // differ's lists directly and reports a single insertion after the preview; for example, a
        // 30-item preview followed by a 500-item list gives onInserted(30, 470). The first
        // previousSize rows are not rebound, so the preview has to match the start of the loaded
        // list. Calling onDiffCompleted then runs the diffDoneLiveData observer as a real diff
        // would.
        timelineViewModel.pagedResources.observe(viewLifecycleOwner) { list ->
            val value = timelineViewModel.loadingState.value
            if (value is LoadingState.DONE && value.isInitialLoadAfterPreview) {
                // Append the loaded items directly instead of diffing against the preview
                val listDiffer = adapterTimeline.listDiffer
                val newList = list ?: emptyList()
                val previousSize = listDiffer.mList?.size ?: 0
                listDiffer.mList = newList
                listDiffer.mReadOnlyList = Collections.unmodifiableList(newList)
                listDiffer.mUpdateCallback.onInserted(previousSize, newList.size - previousSize)
                listDiffer.diffCompletedCallback.onDiffCompleted()
            } else {
                // The position is captured before submitList, because the diff can move the
                // visible rows.
                previousScrollPosition = getScrollPosition()
                adapterTimeline.submitList(list)
            }
            (restoredScrollPosition ?: previousScrollPosition)?.let { position ->
                (recyclerView.layoutManager as GridLayoutManager)
                    .scrollToPositionWithOffset(position.position, position.offset)
                restoredScrollPosition = null
            }
            // Lists longer than 900 items leave a crash breadcrumb with their size.
            if (list != null && list.size > 900) {
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Loading timeline with size: " + list.size, "timeline"))
            }
        }

        // Each known rename error maps to its own snackbar text, and anything else is only logged.
        timelineViewModel.renameError.observe(viewLifecycleOwner) { error ->
            when (error) {
                ResourceNameError.NAME_IS_EMPTY -> showSnackbar(getString(R.string.cloud_error_empty_name_not_allowed))
                ResourceNameError.NAME_NOT_VALID -> showSnackbar(getString(R.string.cloud_name_not_valid))
                ResourceNameError.NAME_TOO_LONG -> showSnackbar(getString(R.string.cloud_name_too_long))
                else -> Timber.e("Unknown error type: %s", error)
            }
        }
        // The dialog gets its title, the event tag that routes its result to the bus subscription
        // above, and the resource being renamed under old_name.
        timelineViewModel.renameDialog.observe(viewLifecycleOwner) { resource ->
            ResourceNameDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", getString(R.string.cloud_rename))
                    putString("event_tag", RESOURCE_NAME_DIALOG_EVENT_KEY)
                    putParcelable("old_name", resource)
                }
            }.show(childFragmentManager, "ResourceNameDialogFragment")
        }
        // Request code 103 tags a copy request and 104 a move.
        timelineViewModel.copyActivity.observe(viewLifecycleOwner) { resources ->
            startActivityForResult(TargetOperationActivity.getIntent(requireContext(), resources, null, "copy_auto_rename"), 103, null)
        }
        timelineViewModel.moveActivity.observe(viewLifecycleOwner) { resources ->
            startActivityForResult(TargetOperationActivity.getIntent(requireContext(), resources, null, "move"), 104, null)
        }
        // "Show in folder" opens the parent folder, scrolled to the resource.
        timelineViewModel.resourceBrowserWithScrollingActivity.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(requireActivity(), resource.parentResourceId, "", resource.resourceId)
        }
        // Opens the folder itself, by its id and name, with no item to scroll to.
        timelineViewModel.resourceBrowserActivity.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(requireActivity(), resource.resourceId, resource.name, null)
        }
        // The grid thumbnail size is passed along with the timeline launch source, and any
        // snackbar the opener needs is shown through this fragment's showSnackbar.
        timelineViewModel.viewFile.observeEvent(viewLifecycleOwner) { state: OpenResourceState ->
            resourceOpener.handle(
                state,
                requireActivity(),
                resources.getDimensionPixelSize(R.dimen.cloud_timeline_grid_thumb_size),
                MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                childFragmentManager,
                requireView(),
            ) { message, actionLabel, duration, onActionClick -> showSnackbar(message, actionLabel, duration, onActionClick) }
        }
        timelineViewModel.startShareDialog.observe(viewLifecycleOwner) { resource ->
            // The share flag is read once per tap: the settings sheet opens as a child fragment
            // when it is set, the picker activity otherwise.
            if (timelineViewModel.shareV2EnabledState.value) {
                ShareGeneralSettingsFragment.newInstance(resource, FileOpenScreen.TIMELINE)
                    .show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
            } else {
                SharingPickerActivity.start(this, resource, FileOpenScreen.TIMELINE, REQUEST_CODE_SHOW_CREATE_LINK)
            }
        }
        // With the geo search available the search screen opens, otherwise the results screen of
        // all photos.
        timelineViewModel.startSearch.observe(viewLifecycleOwner) { searchGeoAvailable ->
            if (searchGeoAvailable) {
                startActivity(Intent(requireContext(), TimelineSearchActivity::class.java))
            } else {
                TimelineSearchResultsActivity.startActivity(requireContext(), null, getString(R.string.cloud_drawer_menu_photos))
            }
        }
        // Empties the list and Glide's memory cache first, then reloads the data source and
        // clears the selection.
        timelineViewModel.accountChanged.observe(viewLifecycleOwner) {
            adapterTimeline.submitList(null)
            Glide.get(requireContext()).clearMemory()
            // Invalidating the data source loads the timeline of the newly selected account.
            // Setting clearSelection to null still notifies its observer, which clears the
            // selection.
            timelineViewModel.timelineDataSource.invalidate(true, false, true, true, true)
            timelineViewModel.clearSelection.value = null
        }
        // Emissions after the fragment is removed are ignored. An empty optional hides the PCL
        // view, and the orientation argument is true only when the orientation matches the last
        // recorded one.
        timelineViewModel.pclMessage.observe(viewLifecycleOwner) { optional ->
            if (!isAdded) return@observe
            if (optional.isPresent) {
                // The theme's colorToolbar tints the custom tab that a PCL action opens.
                val typedValue = TypedValue()
                requireActivity().theme.resolveAttribute(R.attr.colorToolbar, typedValue, true)
                pclDisplayer.displayPcl(
                    optional.value,
                    onlineStoragePclActionExecutor,
                    childFragmentManager,
                    pclItemView,
                    lastKnownOrientation == resources.configuration.orientation,
                    typedValue.data,
                )
            } else {
                pclItemView.visibility = View.GONE
            }
        }
        timelineViewModel.legend.observe(viewLifecycleOwner) { legend ->
            scrollbarLegendOverlay.setLegend(legend)
        }
        // The emitted value is ignored, so any emission, null included, clears the selection.
        timelineViewModel.clearSelection.observe(viewLifecycleOwner) {
            clearSelectionInstantly()
        }
        // If an overlay with the same tag already exists, no second one is shown, so repeated
        // emissions do not stack overlays. onStop dismisses it.
        timelineViewModel.spotlightShow.observe(viewLifecycleOwner) { spotlight ->
            if (childFragmentManager.findFragmentByTag(SPOTLIGHT_OVERLAY_TAG) == null) {
                SpotlightOverlay.newInstance(spotlight).show(childFragmentManager, SPOTLIGHT_OVERLAY_TAG)
            }
        }

        return view
    }

    /**
     * The list gets 16 dp of horizontal padding plus the bottom list padding, and navigation-bar
     * and display-cutout insets are added to them. The back callback is bound to the view
     * lifecycle, so it is removed with the view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val paddingHorizontal = DeviceUtils.dpToPx(context, 16f)
        val paddingBottomPrime = resources.getDimensionPixelSize(R.dimen.cloud_list_padding_bottom)
        val insetTypes = WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()

        pclItemView.setPaddingInsetUpdateListener(insetTypes, InsetsSides.Horizontal)
        recyclerView.setPaddingInsetUpdateListener(
            insetTypes,
            padding = AmxRect.create(paddingHorizontal, 0, paddingHorizontal, paddingBottomPrime),
        )
        scrollbar.setMarginInsetUpdateListener(insetTypes)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Called once here so the back callback, the FAB and the top app bar match a selection
        // restored from saved state.
        onSelectionChanged()

        liftListView()

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the search action of the top app bar is handled. Other events, and events
            // that arrive while the fragment is inactive, are dropped, not queued.
            topAppBarHost?.getTopAppBarEvents()
                ?.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                ?.collect { event ->
                    if (!isFragmentInactive && event is TopAppBarEvent.Cloud.Search) {
                        timelineViewModel.startSearch()
                    }
                }
        }
        // Keeps the share state subscribed while the fragment is at least CREATED, so its value
        // is current when a share is started.
        viewLifecycleOwner.lifecycleScope.launch {
            timelineViewModel.shareV2EnabledState.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect()
        }
        // The status icon of the first section follows the backup state: it is redrawn when the
        // state's kind changes, while the screen is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection below RESUMED and restarts it on each
            // resume. Comparing by class means updates of the same kind, such as successive
            // uploading states, do not redraw item 0.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                photoBackupRepository.state
                    .distinctUntilChangedBy { state -> state::class }
                    .collect { adapterTimeline.notifyItemChanged(0) }
            }
        }
    }

    /**
     * displayPcl runs in the model's scope, so it is not cancelled when the fragment stops.
     */
    override fun onStart() {
        super.onStart()

        timelineViewModel.viewModelScope.launch {
            timelineViewModel.displayPcl()
        }

        // The reload happens only when the orientation is unchanged and the list already has
        // items. Returning from another screen in the same orientation reloads; after a rotation,
        // the saved orientation differs and the reload is skipped.
        if (lastKnownOrientation == resources.configuration.orientation && adapterTimeline.itemCount > 0) {
            timelineViewModel.reloadPhotoTimeline()
        }
    }

    /**
     * Applies an EMPTY state again on each resume, because the empty-state view is only updated
     * through setListState.
     */
    override fun onResume() {
        super.onResume()
        timelineViewModel.loadingState.value.let {
            if (it is LoadingState.EMPTY) {
                setListState(it, timelineViewModel.gmxRebrandingEnabledState.value)
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception that a normal dismiss throws once the state
     * has been saved.
     */
    override fun onStop() {
        (childFragmentManager.findFragmentByTag(SPOTLIGHT_OVERLAY_TAG) as? SpotlightOverlay)
            ?.dismissAllowingStateLoss()
        super.onStop()
    }

    /**
     * The selection and scroll position belong to the view, so they are saved only while the view
     * exists. The orientation, the inactive flag and any search parameters are always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            selectionTracker.onSaveInstanceState(outState)
            outState.putParcelable(KEY_SCROLL_POSITION, getScrollPosition())
        }
        outState.putInt(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
        outState.putBoolean(KEY_FRAGMENT_STATE, isFragmentInactive)
        timelineSearchParams?.let {
            outState.putParcelable(KEY_SEARCH_PARAMS, it)
        }
    }

    /**
     * The offset is the first laid-out child's top minus the top padding. For example, a child top
     * of 40 with 16 padding gives 24, and with no children the offset is 0.
     * findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is visible.
     */
    private fun getScrollPosition(): ScrollPosition {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstChild = recyclerView.getChildAt(0)
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val topOffset = if (firstChild != null) firstChild.top - recyclerView.paddingTop else 0
        return ScrollPosition(firstVisibleItemPosition, topOffset)
    }

    /**
     * The picker returns an empty list when the user cancels, and then nothing happens.
     */
    private val pickMultiplePhotoAndVideoRequest = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris ->
        if (uris.isNotEmpty()) {
            handleUris(uris)
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. A multi-selection arrives in clipData, and a
     * single pick arrives in data.
     */
    private val legacyPickMultiplePhotoAndVideoRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val clipData = data?.clipData
            if (clipData != null) {
                // Multiple selection: collect every picked item
                handleUris((0 until clipData.itemCount).map { clipData.getItemAt(it).uri })
            } else {
                data?.data?.let { handleUris(listOf(it)) }
            }
        }
    }

    /**
     * The backup dialog shows while showBackupDialog is set; the status icon in the first section
     * sets it, and dismissing the dialog or the upsell clears it.
     */
    private fun setupPhotoBackupDialog() {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view and not the fragment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            if (showBackupDialog.value) {
                BackupDialogComposable(
                    backupDialogViewModel,
                    onShowSettingsSnackbar = { description, actionLabel ->
                        // The action opens the app settings.
                        showSnackbar(
                            description.resolve(resources),
                            actionLabel.resolve(resources),
                            onActionClick = { AndroidPermissions.openAppSettings(requireContext()) },
                        )
                    },
                    onUpgradeStorage = { lifecycleScope.launch { TimelinePhotoBackupUpsellFlow(this@TimelineFragment).run() } },
                    onDismissRequest = { showBackupDialog.value = false },
                )
            }
        }
    }

    /**
     * Each URI is given a persistable read grant first, and then one add intent carries the whole
     * list. The !! throws if getAddIntent returns null.
     */
    fun handleUris(uris: List<Uri>) {
        uris.forEach {
            context?.contentResolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(TargetOperationActivity.getAddIntent(requireContext(), uris)!!)
    }

    /**
     * Only two request and result pairs are handled, and every other result passes through with
     * nothing more than the call to super.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_CODE_SHOW_CREATE_LINK &&
                resultCode == RESULT_CODE_MESSAGE_SEND_FAILED -> {
                showSnackbar(
                    getString(R.string.cloud_quick_share_failed),
                    duration = SnackbarDuration.Long,
                )
            }

            // The add screen receives either the cache data type extra, when present, or the URIs
            // taken from the result intent as EXTRA_STREAM, and in both cases it is tagged with
            // the add operation.
            requestCode == SPOTLIGHT_OVERLAY_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                data?.also { intent ->
                    val addIntent = Intent(context, TargetOperationActivity::class.java)
                    if (intent.hasExtra(INTENT_EXTRA_CACHE_DATA_TYPE)) {
                        addIntent.putExtra(
                            INTENT_EXTRA_CACHE_DATA_TYPE,
                            intent.getSerializableExtra(INTENT_EXTRA_CACHE_DATA_TYPE),
                        )
                    } else {
                        addIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, IntentResolver.getUris(intent))
                    }
                    addIntent.putExtra(OPERATION, ADD)
                    startActivity(addIntent)
                }
            }
        }
    }

    /**
     * The sheet is hidden after every click, including ids that match neither branch.
     */
    override fun onClickBottomSheet(id: Int) {
        when (id) {
            R.id.menu_import_photo -> {
                actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    "dialog-file-upload-options.upload-files",
                    AnalyticsFolderType.PhotosVideos,
                    FileViewMode.GRID,
                )
                // From API 33 the system photo picker is used. Older versions fall back to
                // ACTION_OPEN_DOCUMENT, which accepts any MIME type and allows multiple selection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pickMultiplePhotoAndVideoRequest.launch(PickVisualMediaRequest())
                } else {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    legacyPickMultiplePhotoAndVideoRequest.launch(
                        Intent.createChooser(intent, getString(R.string.cloud_get_content_chooser_title)),
                    )
                }
            }

            R.id.menu_take_photo -> {
                actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    "dialog-file-upload-options.camera",
                    AnalyticsFolderType.PhotosVideos,
                    FileViewMode.GRID,
                )
                photoIntentLauncher.startPhotoFlow(this) { showSnackbar(it) }
            }
        }
        showHideBottomSheetDialog(false)
    }

    /**
     * The drawer, the bottom navigation and the list's bottom padding come back only for the CAB
     * mode, while pull-to-refresh is always enabled again.
     */
    override fun onFinishActionMode(isCabMode: Boolean) {
        hostActivityApi?.let { activity ->
            if (isCabMode) {
                activity.enableDrawer(true)
                activity.showBottomNavigation()
                liftListView()
            }
        }
        swipeRefreshView.isEnabled = true
    }

    /**
     * Each toggle of a loaded resource records one action: Select when it is selected, Deselect
     * when not. Ids that do not resolve to a loaded resource are not tracked.
     */
    private fun onItemStateChangedInSelection(
        timelineId: String,
        selected: Boolean,
    ) {
        selectionTracker.getResourceById(timelineId)?.let { resource ->
            timelineViewModel.onTapItemUserActionTimeline(
                resourceLight = resource,
                query = if (selected) AnalyticsUserActionType.Select else AnalyticsUserActionType.Deselect,
            )
        }
    }

    /**
     * The bottom padding is removed while the bottom navigation is hidden, and liftListView
     * restores it when the action mode ends. Pull-to-refresh is disabled during selection.
     */
    override fun onStartActionMode() {
        hostActivityApi?.let { activity ->
            activity.enableDrawer(false)
            activity.hideBottomNavigation()

            fragmentRoot.setPadding(
                0,
                0,
                0,
                0,
            )
        }
        swipeRefreshView.isEnabled = false
    }

    /**
     * The state is applied at once for DONE, and for LOADING when a preview was just loaded or
     * items are present; anything else waits 350 ms. For example, LOADING with 0 items is
     * scheduled for 350 ms later, and if DONE arrives within that window the pending update is
     * cancelled and DONE applies at once. The refresh spinner shows for LOADING unless the
     * empty-state view already plays the loading animation.
     */
    fun setListState(
        resultState: LoadingState,
        gmxRebrandingEnabled: Boolean,
    ) {
        val showImmediately = resultState is LoadingState.DONE ||
            resultState is LoadingState.LOADING &&
            (resultState.isPreviewJustLoaded || adapterTimeline.itemCount != 0)
        val delayMillis = if (showImmediately) 0L else EMPTY_LIST_DELAY_MILLIS

        emptyViewDebounceHandler.removeCallbacksAndMessages(null)

        // The list shows when the state is shown at once and items are present. DONE with zero
        // items shows the empty or search-empty state.
        emptyViewDebounceHandler.postDelayed(
            EmptyStateUpdate(showImmediately && adapterTimeline.itemCount > 0, resultState, this, gmxRebrandingEnabled),
            delayMillis,
        )
        // no refresh spinner while the empty state already shows the loading animation
        swipeRefreshView.isRefreshing =
            resultState is LoadingState.LOADING &&
            !with(emptyStateViewManager) {
                emptyStateView.isVisible &&
                    (currentEmptyStateAnimation as? EmptyStateAnimation.LottieAnimation)?.animationResource ==
                    R.raw.cloud_empty_state_folder_loading
            }
    }

    /**
     * Shows the loading title and subtitle with the loading animation. setListState compares the
     * animation with this same raw resource when it decides on the spinner.
     */
    fun setLoadingState() {
        emptyStateViewManager.showState(
            R.string.cloud_empty_state_timeline_loading_title,
            R.string.cloud_empty_state_timeline_loading_subtitle,
            EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_folder_loading, true),
        )
    }

    /**
     * The host can call this before the view exists, and then there is nothing to scroll.
     */
    override fun onItemReselected() {
        if (!::recyclerView.isInitialized) return
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Marks the fragment active, offers the search action in the top app bar, and logs the screen
     * view for the regular timeline.
     */
    override fun onItemSelected() {
        setHasOptionsMenu(true)
        isFragmentInactive = false

        topAppBarHost?.updateTopAppBarActions(
            listOf(
                TopAppBarAction(
                    TopAppBarEvent.Cloud.Search(),
                    Search,
                    StringValue.Resource(R.string.cloud_menu_search, emptyList()),
                ),
            ),
        )

        if (timelineType == TIMELINE_REGULAR) {
            analyticsHelper.logTimelineTabScreenViewEvent("photo-timeline-folder")
        }

        // The spotlight lookup runs on the io scheduler. The Maybe completes without a value when
        // there is no spotlight to show, and otherwise posts it to spotlightShow on the main
        // thread.
        if (timelineType == TIMELINE_REGULAR && HostHelper.isCloudTabSelected(hostActivityApi)) {
            val viewModel = timelineViewModel
            viewModel.disposables.add(
                Maybe.create<SpotlightManager.Spotlight> { emitter ->
                    val spotlight = viewModel.spotlightManager.getSpotlightToShow(
                        setOf(SpotlightManager.Spotlight.GEO_SEARCH, SpotlightManager.Spotlight.FAB),
                    )
                    if (spotlight != null) {
                        emitter.onSuccess(spotlight)
                    } else {
                        emitter.onComplete()
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewModel.spotlightShow.value = it }, { Timber.e(it) }),
            )
        }

        // Animates the empty state again if it is visible.
        emptyStateViewManager.animateIfVisible()
    }

    /**
     * Ends any selection and marks the fragment inactive, so top app bar search events are ignored
     * until the tab is selected again.
     */
    override fun onItemUnselected() {
        setHasOptionsMenu(false)
        timelineActionMode.finishActionMode()
        isFragmentInactive = true
    }

    @Suppress("CognitiveComplexMethod", "LongMethod")
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb("MenuItemClick: ${menuItem.title}", "action"),
        )

        when {
            // The share is tracked before createShareFromFab runs, because that call ends the
            // action mode.
            menuItem.itemId == R.id.action_create_share -> {
                timelineViewModel.onTapIconUserActionTimeline(
                    selectionTracker.getSelectedResources(),
                    AnalyticsUserActionType.Share,
                    "more-options-menu.share",
                )
                createShareFromFab()
            }
            // With the share flag set, the settings sheet opens as a child fragment; otherwise the
            // share detail activity starts. Without a single selected resource, nothing happens.
            menuItem.itemId == R.id.action_edit_share -> {
                selectionTracker.getSelectedResource()?.run {
                    if (timelineViewModel.shareV2EnabledState.value) {
                        ShareGeneralSettingsFragment
                            .newInstance(
                                toResource(),
                                FileOpenScreen.TIMELINE,
                            ).show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
                    } else {
                        ShareDetailActivity.startShareDetailActivity(
                            activity,
                            toResource(),
                        )
                    }
                }
            }
            // The copy observer starts the target activity with request code 103.
            menuItem.itemId == R.id.action_copy -> {
                timelineViewModel.onTapIconUserActionTimeline(
                    selectionTracker.getSelectedResources(),
                    AnalyticsUserActionType.Copy,
                    "more-options-menu.copy",
                )
                timelineViewModel.copyActivity.value =
                    ArrayList(selectionTracker.getSelectedResources().map { it.toResource() })
            }
            // The selection is read once and used both for tracking and for the move request.
            menuItem.itemId == R.id.action_move -> {
                val selectedResources = selectionTracker.getSelectedResources()
                timelineViewModel.onTapIconUserActionTimeline(
                    selectedResources.toSet(),
                    AnalyticsUserActionType.Move,
                    "toolbar.movetofolder-icon",
                )
                timelineViewModel.moveActivity.value =
                    ArrayList(selectedResources.map { it.toResource() })
            }
            menuItem.itemId == R.id.action_move_to_trash -> {
                val selectedResources = selectionTracker.getSelectedResources()
                timelineViewModel.onTapIconUserActionTimeline(
                    selectedResources.toSet(),
                    AnalyticsUserActionType.Delete,
                    "toolbar.trash-icon",
                )

                // The trash call runs on the io scheduler, and the result handlers run on the main
                // thread. The disposable is held by the model, so it can outlive the view.
                timelineViewModel.disposables.add(
                    Completable.fromCallable(MoveToTrashCallable(timelineViewModel, selectedResources))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MoveToTrashFinishedAction(timelineViewModel), { MoveToTrashErrorHandler(timelineViewModel)(it) }),
                )
            }
            // Tracking uses the file operation name for files and the folder operation name for
            // everything else.
            menuItem.itemId == R.id.action_rename -> {
                selectionTracker.getSelectedResource()?.let {
                    val operationType =
                        if (it.resourceType == ResourceType.FILE) {
                            "more-options-menu.rename-file"
                        } else {
                            "more-options-menu.rename-folder"
                        }
                    timelineViewModel.onTapIconUserActionTimeline(
                        setOf(it),
                        AnalyticsUserActionType.Rename,
                        operationType,
                    )
                }
                val selectedResource = selectionTracker.getSelectedResource()!!
                timelineViewModel.renameDialog.value = selectedResource.toResource()
            }
            // Tracking runs in both branches, whether or not permission is already granted.
            // Without permission, the rationale snackbar asks first when the system recommends it;
            // otherwise permission is requested directly, and onRequestPermissionsResult finishes
            // the download.
            menuItem.itemId == R.id.action_download -> {
                if (androidPermissions.isWritePermissionGranted()) {
                    timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.getSelectedResources())
                    timelineActionMode.finishActionMode()
                } else {
                    val writePermission = AndroidPermissions.writePermission
                    if (shouldShowRequestPermissionRationale(writePermission)) {
                        showSnackbar(
                            getString(R.string.cloud_download_manager_write_permission),
                            getString(R.string.cloud_alert_okay),
                            onActionClick = {
                                requestPermissions(arrayOf(writePermission), PERMISSIONS_REQUEST_WRITE_STORAGE)
                            },
                        )
                    } else {
                        requestPermissions(arrayOf(writePermission), PERMISSIONS_REQUEST_WRITE_STORAGE)
                    }
                }
                timelineViewModel.onTapIconUserActionTimeline(
                    selectionTracker.getSelectedResources(),
                    AnalyticsUserActionType.Download,
                    "more-options-menu.download",
                )
            }
            menuItem.itemId == R.id.action_show_in_folder -> {
                timelineViewModel.onTapIconUserActionTimeline(
                    selectionTracker.getSelectedResources(),
                    AnalyticsUserActionType.Open,
                    "more-options-menu.showinfolder",
                )

                val selectedResource = selectionTracker.getSelectedResource()!!
                timelineViewModel.resourceBrowserWithScrollingActivity.value = selectedResource.toResource()
            }
            else -> {
                Timber.w("Wow! We have got a strange menu item clicked: ${menuItem.title}  with id ${menuItem.itemId}")
                return false
            }
        }
        return true
    }

    /**
     * Returns false for every item. The selection actions are handled in onMenuItemClick.
     */
    override fun onOptionsItemSelected(item: MenuItem) = false

    /**
     * The capability flags for the action mode: copy, move, delete, show in folder, rename and
     * sharing are on, and select all is off.
     */
    override fun isCopyAndMoveEnabled() = true

    override fun isDeleteEnabled() = true

    override fun isOpenInFolderOptionEnabled() = true

    override fun isRenameEnabled() = true

    override fun isSelectAllOptionEnabled() = false

    override fun isSharingEnabled() = true

    /**
     * Logs a tap for the single selected resource, then shares it through the same path as the
     * FAB.
     */
    override fun shareFile() {
        selectionTracker.getSelectedResource()?.let {
            timelineViewModel.cloudTrackerHelper.logItemTapUserAction(
                CloudAnalyticsHelper.createAffectedFilesFromResourceLight(setOf(it)),
                SmartDriveScreen.State.Tab.TimelineTab,
                FileViewMode.GRID,
                AnalyticsUserActionType.Share,
                "toolbar.share-button",
            )
        }
        createShareFromFab()
    }

    /**
     * Ordinal 0 opens the upload bottom sheet and ordinal 1 starts the search. Any other ordinal
     * throws NoWhenBranchMatchedException.
     */
    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        when (spotlight.ordinal) {
            0 -> showHideBottomSheetDialog(true)
            1 -> timelineViewModel.viewModelScope.launch {
                timelineViewModel.startSearch()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Showing the sheet tracks an expose event first. Hiding it looks the sheet up by tag and
     * removes it in a commit, which runs asynchronously; if no sheet is found, nothing happens.
     */
    private fun showHideBottomSheetDialog(show: Boolean) {
        if (show) {
            actionBottomSheetAnalyticsHelper.trackExposeEvent(AnalyticsFolderType.PhotosVideos, FileViewMode.GRID)
            ActionBottomSheetDialogFragment.newInstance(ActionBottomSheetMode.TIMELINE, false, false)
                .show(childFragmentManager, ACTION_BOTTOM_SHEET_TAG)
            return
        }
        childFragmentManager.findFragmentByTag(ACTION_BOTTOM_SHEET_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Detaching the adapter lets the RecyclerView release its view holders, and Glide's memory
     * cache is cleared with the view.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null
        Glide.get(requireContext()).clearMemory()
        super.onDestroyView()
    }

    /**
     * RECENT_REQUESTS_DURATION lives on OkHttpGlideModule, not on this fragment, so it is cleared
     * explicitly when the fragment is destroyed.
     */
    override fun onDestroy() {
        OkHttpGlideModule.RECENT_REQUESTS_DURATION.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        hostActivityApi = null
        topAppBarHost = null
    }

    /**
     * The orientation is stored for the check in onStart. The scroll flag is reset so each return
     * to the screen tracks its first scroll again.
     */
    override fun onPause() {
        lastKnownOrientation = resources.configuration.orientation
        scrollPixelTracked = false
        super.onPause()
    }

    /**
     * Starts disabled. onSelectionChanged enables it only while something is selected, so a back
     * press without a selection reaches other handlers.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (selectionTracker.timelineTracker.hasSelection()) {
                selectionTracker.clearSelection()
            }
        }
    }

    /**
     * For example, no selection gives the create state with the import description, one selected
     * item gives Share, and two or more hide the FAB.
     */
    override fun onSelectionChanged() {
        backCallback.isEnabled = selectionTracker.timelineTracker.hasSelection()
        _fabState.value = when (selectionTracker.getSelectedResourcesCount()) {
            0 -> FabState.CreateResources.copy(
                contentDescription = StringValue.Resource(R.string.cloud_menu_import_document, emptyList()),
            )
            1 -> FabState.Share
            else -> FabState.Hidden
        }
        _topAppBarState.value = _topAppBarState.value.copy(
            hasSelection = selectionTracker.timelineTracker.hasSelection(),
        )
    }

    private fun clearSelectionInstantly() {
        selectionTracker.clearSelection()
    }

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor = onlineStoragePclActionExecutor

    /**
     * The root's bottom padding is the sum of the two dimensions. onStartActionMode sets it back
     * to zero.
     */
    fun liftListView() {
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.cloud_bottom_padding)
        val bottomNavigationPadding = resources.getDimensionPixelSize(R.dimen.cloud_list_padding_bottom)

        fragmentRoot.setPadding(0, 0, 0, bottomPadding + bottomNavigationPadding)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_STORAGE -> {
                // An empty result, as from a cancelled request, counts as a denial. Snackbars are
                // shown only while the view exists.
                if (grantResults.isEmpty() || grantResults[0] == PERMISSION_DENIED) {
                    if (view != null) {
                        // When the system recommends a rationale, the snackbar lets the user
                        // request permission again. Otherwise an indefinite snackbar leads to this
                        // app's details page in the system settings.
                        if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                            showSnackbar(
                                getString(R.string.cloud_download_manager_write_permission),
                                getString(R.string.cloud_alert_okay),
                                onActionClick = {
                                    requestPermissions(arrayOf(AndroidPermissions.writePermission), requestCode)
                                },
                            )
                        } else {
                            showSnackbar(
                                getString(R.string.cloud_read_storage_permission_snackbar_goto_settings),
                                getString(R.string.cloud_permission_application_settings),
                                SnackbarDuration.Indefinite,
                                onActionClick = {
                                    val intent = Intent()
                                    with(intent) {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        data = Uri.fromParts("package", context?.packageName, null)
                                    }
                                    startActivity(intent)
                                },
                            )
                        }
                    }
                } else {
                    // Once permission is granted, the current selection is downloaded and the
                    // action mode ends.
                    timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.getSelectedResources())
                    timelineActionMode.finishActionMode()
                }
            }
        }
    }

    /**
     * The span index cache speeds up span lookups, and it is valid only while span sizes stay
     * fixed for each position.
     */
    private fun createGridLayoutManager(spanCount: Int): TimelineGridLayoutManager =
        TimelineGridLayoutManager(requireContext(), spanCount).also { layoutManager ->
            // Sections and the footer span the whole row, every other item takes one column.
            layoutManager.spanSizeLookup =
                GridSpanSizeLookup(this, layoutManager).apply {
                    isSpanIndexCacheEnabled = true
                }
        }

    companion object {
        private const val KEY_DATA_SOURCE = "KEY_DATA_SOURCE"
        private const val KEY_PADDING_BOTTOM = "KEY_PADDING_BOTTOM"
        private const val KEY_SEARCH_PARAMS = "KEY_SEARCH_PARAMS"
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        /**
         * The key under which isFragmentInactive is saved and restored.
         */
        private const val KEY_FRAGMENT_STATE = "key_FRAGMENT-STATE"
        private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"
        private const val TIMELINE_FRAGMENT = "TimelineFragment"
        private const val SPOTLIGHT_OVERLAY_TAG = "SpotlightOverlay"
        /**
         * The tag under which the bottom sheet is shown, and by which it is found again to remove
         * it.
         */
        private const val ACTION_BOTTOM_SHEET_TAG =
            "com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment"
        /**
         * Sent to the rename dialog as its event tag, and used to filter the events of the rename
         * dialog bus.
         */
        private const val RESOURCE_NAME_DIALOG_EVENT_KEY = "timeline"
        private const val INTENT_EXTRA_CACHE_DATA_TYPE = "INTENT_EXTRA_CACHE_DATA_TYPE"
        private const val OPERATION = "operation"
        private const val ADD = "add"
        /**
         * Passed to SharingPickerActivity. When that request ends with result code 5, a long
         * snackbar reports the failed share.
         */
        private const val REQUEST_CODE_SHOW_CREATE_LINK = 32
        private const val RESULT_CODE_MESSAGE_SEND_FAILED = 5
        /**
         * Matched in onActivityResult together with RESULT_OK to forward the returned content to
         * the add operation.
         */
        private const val SPOTLIGHT_OVERLAY_REQUEST_CODE = 101
        private const val PERMISSIONS_REQUEST_WRITE_STORAGE = 2
        /**
         * Equal to PackageManager.PERMISSION_DENIED, which is -1.
         */
        private const val PERMISSION_DENIED = -1
        /**
         * The delay in setListState before a state that is not shown at once is applied.
         */
        private const val EMPTY_LIST_DELAY_MILLIS = 350L
    }
}
