/*
 * Shows the contents of a share opened from a URI whose first two path segments are a user id and
 * a share id, as a list or grid the user can browse, select from, sort, upload into and unlock
 * with a pin. The state lives in an activity-scoped ExternalShareViewModel that is set up only
 * once per activity, and the fragment reacts to its LiveData streams through small helper
 * observers and callbacks that receive this fragment. onCreate must run first: it builds the view
 * model, adapter, Glide providers and activity-result launchers. onViewCreated then binds the
 * views and preloaders, builds the selection tracker, action mode and header coordinator, and
 * registers the observers. onSaveInstanceState writes what onCreate reads back when the view model
 * is new.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics.ActionBottomSheetAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.photo.PhotoPickerLauncher
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.observeEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Implements the pin-dialog, sort-order, bottom-sheet-entry and malware-action callbacks. Many
 * members are internal so that the helper objects constructed with this fragment, such as the
 * observers, listeners and action-mode callbacks, can read and drive them.
 */
class ExternalShareFragment : Fragment(), SharePinDialogFragment.Callback, SortOrderDialog.SortOrderChangedListener, ActionBottomSheetDialogFragment.OnEntryClickListener, MalwareActionClickListener {

    /**
     * View references and view helpers are lateinit and assigned in onViewCreated. Reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var swipeRefreshView: SwipeRefreshLayout
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var emptyStateViewManager: EmptyStateViewManager

    internal lateinit var textViewShareInfo: TextView
    internal lateinit var buttonShareGotoAllShares: Button
    internal lateinit var fragmentRoot: View
    private lateinit var containerShareDetails: View
    internal lateinit var containerShareContent: View
    private lateinit var containerBottomSheet: View
    internal lateinit var externalShareHeaderCoordinator: ExternalShareHeaderCoordinator
    internal lateinit var listContainerBehavior: LockableBottomSheetBehavior<View>
    internal lateinit var fab: FloatingActionButton
    /**
     * Assigned in onViewCreated. The adapter's SelectionChecker, created earlier in onCreate,
     * reads it only when asked, so rows must not be bound before the view is created.
     */
    internal lateinit var selectionTracker: ExplorerSelectionTracker
    private lateinit var selectionSwipeRefreshCoordinator: SelectionSwipeRefreshCoordinator<Resource>
    internal lateinit var filesActionMode: FilesActionMode<Resource>
    internal lateinit var androidPermissions: AndroidPermissions

    /**
     * Both colors stay 0 until onViewCreated resolves the theme attributes. The bottom-sheet
     * callbacks use them to tint the share details container: the surface color when expanded, the
     * background color otherwise.
     */
    @ColorInt
    private var surfaceColor: Int = 0

    @ColorInt
    private var backgroundColor: Int = 0

    /**
     * AndroidX requires launchers to be registered before the fragment reaches CREATED, which is
     * why they are property initializers. The picked document URIs go to
     * ExternalShareFragmentUploadCallback together with this fragment.
     */
    internal val requestOpenDocument =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), ExternalShareFragmentUploadCallback(this))

    /**
     * The result of the write-permission request is handed to
     * ExternalShareFragmentPermissionCallback along with this fragment.
     */
    internal val requestExternalStorageWritePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ExternalShareFragmentPermissionCallback(this))

    /**
     * If every requested permission was granted, the document picker opens; any denial shows the
     * settings snackbar instead. `all` is true on an empty result map, so an empty result also
     * opens the picker.
     */
    internal val requestExternalStorageReadPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                requestOpenDocument.launch(arrayOf("*/*"))
            } else {
                showReadPermissionRequestSnackbar()
            }
        }

    /**
     * Both layout managers are kept so that a view-mode switch can read the first visible position
     * from the manager that was active before the switch.
     */
    private lateinit var listLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager

    internal lateinit var adapter: ResourceAdapter
    /**
     * There is one preloader per view mode, each with its own size provider and look-ahead count.
     * setupRecyclerView attaches only the one for the current mode as a scroll listener.
     */
    private lateinit var listRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    private lateinit var gridRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    private lateinit var listThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var gridThumbRequestBuilderProvider: ListGlideRequestBuilderProvider

    internal lateinit var cloudSnackbar: CloudSnackbar

    private lateinit var accountId: AccountId

    internal lateinit var photoIntentLauncher: PhotoIntentLauncher
    private lateinit var photoPickerLauncher: PhotoPickerLauncher

    /**
     * This is the header callback for the list's bottom sheet. Swipe-to-refresh is allowed only
     * while the sheet is exactly collapsed, and the view model learns whether the share header is
     * collapsed.
     */
    internal val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset is 0 at the collapsed (peek) position. For example, 0.0 enables refresh,
            // while 0.3 or 1.0 disables it.
            val swipeRefreshEnabled = slideOffset == 0F
            // The coordinator flag and the view's enabled state are both set. Setting only one of
            // them would let the selection coordinator or the view disagree about refresh.
            externalShareHeaderCoordinator.selectionSwipeRefreshCoordinator.canEnableSwipeToRefresh = swipeRefreshEnabled
            externalShareHeaderCoordinator.swipeRefreshView.isEnabled = swipeRefreshEnabled
        }

        // The header state is reported only for the collapsed and expanded states. Dragging and
        // settling are just logged.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> viewModel.onShareHeaderStateChanged(true)
                BottomSheetBehavior.STATE_EXPANDED -> viewModel.onShareHeaderStateChanged(false)
                else -> Timber.v("do nothing")
            }
            // Every state other than collapsed, including dragging and settling, disables refresh.
            val swipeRefreshEnabled = newState == BottomSheetBehavior.STATE_COLLAPSED
            externalShareHeaderCoordinator.selectionSwipeRefreshCoordinator.canEnableSwipeToRefresh = swipeRefreshEnabled
            externalShareHeaderCoordinator.swipeRefreshView.isEnabled = swipeRefreshEnabled
            containerShareDetails.setBackgroundColor(if (newState == BottomSheetBehavior.STATE_EXPANDED) surfaceColor else backgroundColor)
        }
    }

    /**
     * This variant only recolors the details container. It leaves swipe-to-refresh and the view
     * model untouched.
     */
    internal val emptyBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            containerShareDetails.setBackgroundColor(if (newState == BottomSheetBehavior.STATE_EXPANDED) surfaceColor else backgroundColor)
        }
    }

    /**
     * Obtained in onCreate from the activity's ViewModelProvider. It is therefore shared with the
     * activity and outlives this fragment instance across recreation.
     */
    internal lateinit var viewModel: ExternalShareViewModel
    internal lateinit var externalShareViewModelFactory: ExternalShareViewModelFactory

    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    internal lateinit var resourceOpener: ResourceOpener
    internal lateinit var transferHelper: TransferHelper
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator
    internal lateinit var exceptionHelper: ExceptionHelper

    internal lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    internal lateinit var actionBottomSheetAnalyticsHelper: ActionBottomSheetAnalyticsHelper

    /**
     * Pulls dependencies from the application component, builds the view model factory, reads the
     * arguments, sets up the view model once, and creates the adapter and photo launchers.
     * onViewCreated relies on all of these being assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().let {
            devicePerformanceIndicator = it.devicePerformanceIndicator
            exceptionHelper = it.exceptionHelper

            transferHelper = it.transferHelper
            androidPermissions = it.androidPermissions

            cloudSnackbar = it.cloudSnackbar

            val liveAccountManager = it.onlineStorageAccountManager
            shareLabelsProvider = it.shareLabelsProvider
            resourceOpener = it.resourceOpener

            // The factory is used only when the activity has no ExternalShareViewModel yet.
            // Otherwise the existing instance is returned and these arguments are ignored.
            externalShareViewModelFactory = ExternalShareViewModelFactory(
                it.externalShareNetworkRequest,
                it.transferHelper,
                it.externalShareContextProvider,
                ResourceListSorter(),
                it.externalShareAlteredEventBus,
                it.resourceNameDialogEventBus,
                it.confirmationDialogEventBus,
                ConnectedSharesRepository(
                    liveAccountManager,
                    ShareExpirityDecider(),
                    it.externalShareAlteredEventBus,
                    it.userInfoRepository,
                ),
                it.resourceOpenerDecider,
            )
            photoIntentLauncher = it.photoIntentLauncher
            actionBottomSheetAnalyticsHelper = it.actionBottomSheetAnalyticsHelper()
        }

        photoPickerLauncher = PhotoPickerLauncher()

        // Enables the onCreateOptionsMenu and onPrepareOptionsMenu callbacks. The activity title
        // is blanked because the title comes later from titleLiveData.
        setHasOptionsMenu(true)
        requireActivity().title = ""

        // API 33 and above use the typed getParcelable; older versions use the deprecated one. The
        // `!!` throws NullPointerException if the caller did not put KEY_ACCOUNT_ID.
        accountId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(KEY_ACCOUNT_ID, AccountId::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<AccountId>(KEY_ACCOUNT_ID)!!
        }

        // Scoped to the activity, not the fragment, so the initialized flag below survives
        // fragment recreation within the same activity.
        viewModel = ViewModelProvider(requireActivity(), externalShareViewModelFactory)[ExternalShareViewModel::class.java]

        // The list/grid choice is taken from the bundle only when the key exists. The fallback
        // passed to getBoolean is the view model's current value, so a missing entry changes
        // nothing.
        savedInstanceState?.takeIf { it.containsKey(FILE_VIEW_IS_LIST) }
            ?.also {
                viewModel.isFileViewModeList = it.getBoolean(FILE_VIEW_IS_LIST, viewModel.isFileViewModeList)
            }

        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)

        // KEY_SHARE_DATA is required; the `!!` throws if it is absent.
        val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_SHARE_DATA, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Uri>(KEY_SHARE_DATA)
        }!!
        // For a path such as "/u1/s9", userId is "u1" and shareId is "s9". A path with fewer than
        // two segments throws IndexOutOfBoundsException.
        val userId: String = shareUri.pathSegments[0]
        val shareId: String = shareUri.pathSegments[1]
        // getBoolean returns false when the argument is absent, which hides the go-to-all-shares
        // button.
        val gotoAllSharesVisibility = requireArguments().getBoolean(KEY_ALLOW_GOTO_ALL_SHARES)

        // the view model is shared with the activity, so it is set up only once
        if (!viewModel.initialized) {
            viewModel.initialized = true
            viewModel.accountId = accountId
            // A saved bundle together with an uninitialized view model means the view model is new
            // while the saved state is not. The share context, sort order, flags and title are
            // therefore rebuilt from the bundle.
            if (savedInstanceState != null) {
                // Both arrays are written together by onSaveInstanceState, and only when a
                // navigation manager existed. restoreOrCreate also receives a root segment for "/"
                // as its fallback.
                if (savedInstanceState.getParcelableArray(EXTRA_NAVIGATION_RESOURCES) != null &&
                    savedInstanceState.getParcelableArray(EXTRA_NAVIGATION_SCROLL_POSITIONS) != null
                ) {
                    viewModel.navigationManager = NavigationManagerFactory.restoreOrCreate(
                        savedInstanceState,
                        NavigationManagerFactory.createSegment(SmartDriveCommunicator.aliases.root, "/"),
                    )
                }
                // The `!!` relies on onSaveInstanceState always writing STATE_SHARE_CONTEXT.
                viewModel.shareContext = savedInstanceState.getParcelable<ExternalShareContextWithPin>(STATE_SHARE_CONTEXT)!!
                val sortOrderValue = savedInstanceState.getString(STATE_SORT_ORDER)
                // The saved string is matched case-insensitively against each SortOrder.value, and
                // the last match wins. The `!!` throws if no value matches, including when the key
                // is missing.
                viewModel.sortOrder = SortOrder.values().lastOrNull { it.value.equals(sortOrderValue, ignoreCase = true) }!!
                // A missing flag restores as false and a missing title as null.
                viewModel.writableActionsVisibility.value = savedInstanceState.getBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY)
                viewModel.title.value = savedInstanceState.getString(STATE_TITLE)
                viewModel.shareHeaderHasBeenShown = savedInstanceState.getBoolean(STATE_SHARE_HEADER_SHOWN)
            } else {
                // On a fresh start, the context comes from the URI ids and has no pin (null).
                viewModel.shareContext = ExternalShareContextWithPin(ExternalShareContext(userId, shareId), null)
            }
            viewModel.gotoAllSharesVisibility.value = gotoAllSharesVisibility
            // The share is registered with the context editor before the first folder request, and
            // it is registered without a pin.
            viewModel.externalShareContextEditor.addExternalShare(viewModel.shareContext.externalShareContext, null)
            viewModel.requestFolderContent()

            // All subscriptions go into the view model's disposables, so they live as long as the
            // view model, not this view. The initialized guard keeps a recreated fragment from
            // adding duplicates. Share-altered events that pass the upload predicate trigger a
            // reload on the main thread.
            viewModel.disposables.add(
                viewModel.externalShareAlteredEventBus.bus
                    .filter(FileUploadedRxPredicate(FileUploadedPredicate(viewModel)))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewModel.requestFolderContent() }, { Timber.e(it) }),
            )
            // Dialogs publish their results under the tag they were given; for example, the
            // create-folder dialog in onClickBottomSheet receives
            // EXTERNAL_SHARE_CREATE_FOLDER_TAG. Each tag's stream is consumed by the handler
            // subscribed for it here.
            viewModel.disposables.add(
                viewModel.resourceNameDialogEventBus.getEvents(EXTERNAL_SHARE_RENAME_TAG)
                    .subscribe({ event -> ResourceNameDialogResultHandler(viewModel)(event) }, { Timber.e(it) }),
            )
            viewModel.disposables.add(
                viewModel.resourceNameDialogEventBus.getEvents(EXTERNAL_SHARE_CREATE_FOLDER_TAG)
                    .subscribe({ event -> RenameResultHandler(viewModel)(event) }, { Timber.e(it) }),
            )
            // Move-to-trash confirmations are subscribed on the io scheduler and handled on the
            // main thread by MoveToTrashDialogEventConsumer.
            viewModel.disposables.add(
                viewModel.confirmationDialogEventBus.getEvents(MOVE_TO_TRASH_CONFIRMATION_TAG)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event -> MoveToTrashDialogEventConsumer(viewModel)(event) }, { Timber.e(it) }),
            )
        }

        // The lazy delegates are read right below, so both providers are built during onCreate.
        // The grid provider uses the larger grid thumbnail size and the list-style placeholder.
        val imageGlideProvider by lazy {
            ListGlideRequestBuilderProvider(
                fragment = this,
                placeholderResId = R.drawable.cloud_shape_list_gray_background,
                thumbnailSizeResId = R.dimen.cloud_file_grid_thumb_size,
                cornerRadiusResId = R.dimen.cloud_listitem_grid_radius,
                isHighPerformingDevice = devicePerformanceIndicator.isHighPerformingDevice(),
            )
        }

        // The list provider uses the smaller file thumbnail size and the timeline placeholder.
        // Both providers share the same corner radius.
        val thumbnailGlideProvider by lazy {
            ListGlideRequestBuilderProvider(
                fragment = this,
                placeholderResId = R.drawable.cloud_shape_timeline_gray_background,
                thumbnailSizeResId = R.dimen.cloud_file_thumb_size,
                cornerRadiusResId = R.dimen.cloud_listitem_grid_radius,
                isHighPerformingDevice = devicePerformanceIndicator.isHighPerformingDevice(),
            )
        }
        gridThumbRequestBuilderProvider = imageGlideProvider
        listThumbRequestBuilderProvider = thumbnailGlideProvider

        // Selection keys are resource ids as strings, matching the string storage strategy used
        // for the tracker in onViewCreated.
        adapter = ResourceAdapter(
            requireActivity(),
            object : SelectionChecker<Resource> {
                override fun isInSelectionMode(): Boolean {
                    return selectionTracker.selectionTracker.hasSelection()
                }

                override fun isSelected(item: Resource): Boolean {
                    return selectionTracker.selectionTracker.selection.contains(item.resourceId)
                }
            },
        )

        // Both launchers are set up in onCreate, because they register activity-result launchers.
        // onClickBottomSheet later requires cameraPermissionLauncher to be non-null, and messages
        // from the photo launcher are shown as snackbars.
        photoIntentLauncher.setupLauncher(this, ExternalShareFragmentUriCallback(this)) { cloudSnackbar.show(it) }
        photoPickerLauncher.setupLauncher(this, ExternalShareFragmentUrisCallback(this))
    }

    /**
     * Only inflation happens here. Items are cleared or relabelled in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_external_share_options, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.cloud_external_share_fragment, container, false)

        return rootView
    }

    /**
     * The order matters here. The preloaders must exist before setupRecyclerView attaches one, the
     * recycler needs its adapter before the selection tracker is built, the action mode needs the
     * tracker, and the header coordinator needs the swipe-refresh coordinator.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(android.R.id.list)
        fragmentRoot = view.findViewById(R.id.container_layout)
        containerShareDetails = view.findViewById(R.id.container_share_details)
        containerShareContent = view.findViewById(R.id.container_share_content)
        containerBottomSheet = view.findViewById(R.id.container_bottomsheet)
        textViewShareInfo = view.findViewById(R.id.textview_share_info)
        buttonShareGotoAllShares = view.findViewById(R.id.button_share_goto_shares)
        fab = view.findViewById(R.id.fab)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        emptyStateViewManager = EmptyStateViewManager(view)
        // These colors are resolved from the view's theme for the bottom-sheet callbacks.
        surfaceColor = view.resolveColorAttribute(R.attr.colorSurface)
        backgroundColor = view.resolveColorAttribute(R.attr.backgroundColor)

        ComponentProvider.getApplicationComponent().let {
            val networkUtils = it.networkUtils
            it.cloudSnackbar

            val listLoadsComingCount: Int
            val gridLoadsComingCount: Int

            // This sets how many items ahead the preloaders fetch thumbnails. High-performing
            // devices fetch 40 list or 20 grid items; other devices fetch 10 or 6.
            if (devicePerformanceIndicator.isHighPerformingDevice()) {
                listLoadsComingCount = 40
                gridLoadsComingCount = 20
            } else {
                listLoadsComingCount = 10
                gridLoadsComingCount = 6
            }

            // Pixel dimensions are rounded to ints so that preloading requests square images of
            // the same sizes the Glide providers use per mode.
            val thumbnailSize = resources.getDimension(R.dimen.cloud_file_thumb_size).roundToInt()
            val imageSize = resources.getDimension(R.dimen.cloud_file_grid_thumb_size).roundToInt()

            val listSizeProvider = FixedPreloadSizeProvider<Resource>(thumbnailSize, thumbnailSize)
            val gridSizeProvider = FixedPreloadSizeProvider<Resource>(imageSize, imageSize)

            // Both preloaders take the adapter as their preload model and request provider. They
            // differ only in size and look-ahead.
            listRecyclerViewPreloader = RecyclerViewPreloader(
                Glide.with(this),
                adapter,
                listSizeProvider,
                listLoadsComingCount,
            )

            gridRecyclerViewPreloader = RecyclerViewPreloader(
                Glide.with(this),
                adapter,
                gridSizeProvider,
                gridLoadsComingCount,
            )
        }

        // This must run before the selection tracker is built, because the tracker's builder takes
        // the recycler view and the adapter's keys.
        setupRecyclerView()

        // Only loaded resources can be selected, and folders only while the share is writable.
        selectionTracker = ExplorerSelectionTracker(
            SelectionTracker.Builder(
                ExternalShareFragment::class.java.simpleName,
                recyclerView,
                ExplorerItemKeyProvider(adapter),
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage(),
            ).withSelectionPredicate(SetupSelectionTracker(this)).build() as DefaultSelectionTracker<String>,
            adapter,
            recyclerView,
        ) { _, _ -> filesActionMode.updateActionMode() }

        // Restores the selection that onSaveInstanceState wrote with
        // selectionTracker.onSaveInstanceState.
        savedInstanceState?.also {
            selectionTracker.onRestoreInstanceState(it)
        }

        // Content state changes (loading, content, errors and the like) are applied by
        // ExternalShareFragmentStateObserver on this fragment. onPrepareOptionsMenu also reads
        // this value.
        viewModel.shareContentStateLiveData.observe(
            viewLifecycleOwner,
            Observer { ExternalShareFragmentStateObserver(this)(it) },
        )

        // A null title is shown as an empty string.
        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            Observer { newTitle: String? -> ExternalShareFragmentTitleObserver(this)(newTitle.orEmpty()) },
        )

        // Every error emission shows the same generic snackbar, with no action.
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                cloudSnackbar.show(
                    SnackbarModel(
                        view = fragmentRoot,
                        textInt = R.string.cloud_external_share_error,
                        textStr = null,
                        actionLabelInt = null,
                        actionLabelStr = null,
                        onClickListener = null,
                        intent = null,
                        persistent = null,
                    ),
                )
            },
        )

        // This flag drives the FAB and the action mode.
        viewModel.writableActionsVisibilityLiveData.observe(
            viewLifecycleOwner,
            {
                ExternalShareFragmentFabObserver(this)(it)
                // The details container can only be hidden here, never revealed. If it is visible
                // and the flag is true, it stays visible; if the flag is false, it is hidden; if
                // it is hidden, it stays hidden.
                containerShareDetails.isVisible = containerShareDetails.isVisible && it
                // The action mode is refreshed, since rename and delete follow this flag.
                filesActionMode.updateActionMode()
            },
        )

        // A failed connect offers a snackbar action that leaves for the shares list through
        // goToAllShares.
        viewModel.connectShareErrorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                cloudSnackbar.show(
                    SnackbarModel(
                        view = fragmentRoot,
                        textInt = R.string.cloud_external_share_error,
                        textStr = null,
                        actionLabelInt = R.string.cloud_remote_shares_header_title,
                        actionLabelStr = null,
                        onClickListener = View.OnClickListener { goToAllShares() },
                        intent = null,
                        persistent = null,
                    ),
                )
            },
        )

        // NAME_NOT_VALID and NAME_TOO_LONG get their own messages. Any other value, including
        // null, shows the generic name error.
        viewModel.resourceNameErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { resourceNameError ->
                val messageId = when (resourceNameError) {
                    ResourceNameError.NAME_NOT_VALID -> R.string.cloud_error_resource_invalid_characters
                    ResourceNameError.NAME_TOO_LONG -> R.string.cloud_error_resource_invalid_length
                    else -> R.string.cloud_error_resource_name
                }

                cloudSnackbar.show(
                    SnackbarModel(
                        view = fragmentRoot,
                        textInt = messageId,
                        textStr = null,
                        actionLabelInt = null,
                        actionLabelStr = null,
                        onClickListener = null,
                        intent = null,
                        persistent = null,
                    ),
                )
            },
        )

        viewModel.shareInfoLiveData.observe(
            viewLifecycleOwner,
            { shareInfo ->
                // The header tells when the share expires (-1: never) and takes the enabled and
                // expanded state; its new height then sets the list's peek height.
                textViewShareInfo.text = shareLabelsProvider.getShareExpirationFullText(shareInfo.expirationMillis)
                externalShareHeaderCoordinator.setHeaderEnabled(shareInfo.isEnabled, shareInfo.isExpanded)
                // The listener is added to the details container and reacts to its next layout,
                // after the header text and state above have changed.
                containerShareDetails.addOnLayoutChangeListener(ShowShareInfoLayoutListener(this))
            },
        )

        viewModel.moveToTrashConfirmationDialogLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                // A confirmed dialog moves the selected resources to trash and reloads the folder;
                // either answer ends the action mode.
                if (event == ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED) {
                    // The selected ids are captured on the main thread when the user confirms,
                    // before the io work starts and before finishActionMode below clears the
                    // selection.
                    val resourceIds = ArrayList(selectionTracker.getSelectedResources().map { it.resourceId })
                    // The trash call runs on io, and the reload or error handling happens on the
                    // main thread. The disposable belongs to the view model, so it is not
                    // cancelled when this view is destroyed.
                    viewModel.disposables.add(
                        Completable.fromCallable(MoveResourcesToTrashCallable(viewModel, resourceIds))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ viewModel.requestFolderContent() }, TrashResourcesErrorHandler(viewModel)::invoke),
                    )
                }
                // Runs for every event, confirmed or not.
                filesActionMode.finishActionMode()
            },
        )

        viewModel.gotoAllSharesVisibilityLiveData.observe(
            viewLifecycleOwner,
            {
                buttonShareGotoAllShares.isVisible = it
            },
        )

        // Resource-open events are handled by ExternalShareFragmentOpenResourceObserver.
        viewModel.openResourceLiveData.observe(viewLifecycleOwner, Observer { ExternalShareFragmentOpenResourceObserver(this)(it) })

        // Back is handled in a fixed priority. An active selection is cleared first; otherwise one
        // folder level is popped and reloaded; at the root, the activity finishes. For example,
        // the stack [root, A, B] becomes [root, A] and shows A. Tying the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navigationManager = viewModel.navigationManager
                    if (selectionTracker.hasSelection()) {
                        selectionTracker.clearSelection()
                    } else if (navigationManager != null && navigationManager.navigationSegments.size > 1) {
                        navigationManager.navigationSegments.pop()
                        viewModel.requestFolderContent()
                    } else {
                        requireActivity().finish()
                    }
                }
            },
        )
        // The activity provider returns null once the fragment is detached, so the action mode can
        // tell that no activity is present.
        filesActionMode = FilesActionMode(
            object : FilesActionMode.ActivityProvider {
                override fun getActivityOrNull() = activity
            },
            selectionTracker,
            SmartDriveCommunicator.aliases.root,
            SetupActionModeCallback(this),
            SetupActionModeAction(this),
        )

        // This initial update makes the action mode match a selection restored from the bundle.
        filesActionMode.updateActionMode()

        fab.setOnClickListener(ExternalShareFragmentOnClickListener(this))

        swipeRefreshView.setOnRefreshListener(ExternalShareFragmentRefreshListener(this))

        // Links the selection tracker, the recycler and the swipe-refresh view. onSlide and
        // onStateChanged later toggle its canEnableSwipeToRefresh.
        this.selectionSwipeRefreshCoordinator = SelectionSwipeRefreshCoordinator(
            selectionTracker = selectionTracker,
            recyclerView = recyclerView,
            swipeRefresh = swipeRefreshView,
        ).also {
            it.coordinate()
        }

        // The layout must attach a LockableBottomSheetBehavior to the bottom-sheet container; any
        // other behavior type fails this cast with ClassCastException.
        listContainerBehavior = BottomSheetBehavior.from(containerBottomSheet) as LockableBottomSheetBehavior<View>
        externalShareHeaderCoordinator = ExternalShareHeaderCoordinator(
            swipeRefreshView = swipeRefreshView,
            listContainerBehavior = listContainerBehavior,
            selectionSwipeRefreshCoordinator = selectionSwipeRefreshCoordinator,
            containerShareDetails = containerShareDetails,
        ).apply {
            // The header starts disabled and not expanded. Once share info arrives, the shareInfo
            // observer calls setHeaderEnabled again.
            setHeaderEnabled(false, false)
        }
        // The peek height depends on measured sizes, so it is set from a layout listener on the
        // root instead of here.
        fragmentRoot.addOnLayoutChangeListener(InitPeekHeightLayoutListener(externalShareHeaderCoordinator, fragmentRoot))
    }

    /**
     * Shows an empty state with a Lottie animation, optionally with an action that leads to all
     * shares. The list is made INVISIBLE, not GONE, so it keeps its place in the layout.
     */
    internal fun showEmptyScreen(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @RawRes emptyStateAnimationRes: Int,
        showGotoAllShares: Boolean,
    ) {
        if (showGotoAllShares) {
            emptyStateViewManager.showState(
                titleRes = titleRes,
                descriptionRes = descriptionRes,
                animation = EmptyStateAnimation.LottieAnimation(emptyStateAnimationRes, false),
                actionRes = R.string.cloud_external_share_goto_all_shares,
            ) {
                goToAllShares()
            }
        } else {
            emptyStateViewManager.showState(
                titleRes = titleRes,
                descriptionRes = descriptionRes,
                animation = EmptyStateAnimation.LottieAnimation(emptyStateAnimationRes, false),
            )
        }
        recyclerView.visibility = View.INVISIBLE
    }

    /**
     * Removing an infected file is not offered in this screen; any call throws
     * IllegalStateException.
     */
    override fun onRemoveInfectedFile(resource: Resource) {
        throw IllegalStateException("We aren't support removing from external shares")
    }

    override fun onOpenInfectedFile(resource: Resource) {
        // Opening an infected file passes true as the last argument, where a normal row click in
        // OnItemClickListener passes false. The current scroll position is passed along.
        viewModel.onResourceClick(resource, getScrollPosition(), true)
    }

    /**
     * The mode goes into the arguments under "mode". The dialog cannot be dismissed by back or an
     * outside tap, so it ends through onPinEntered or onCanceled.
     */
    internal fun showPinDialog(mode: Int) {
        SharePinDialogFragment().apply {
            arguments = Bundle().also {
                it.putInt("mode", mode)
            }

            isCancelable = false
        }.show(childFragmentManager, SharePinDialogFragment::class.java.simpleName)
    }

    /**
     * The entered pin is sent as the password to getShareDetails.
     */
    override fun onPinEntered(pin: String) {
        viewModel.getShareDetails(password = pin)
    }

    /**
     * Can be called again to switch modes. It rebuilds both layout managers and picks one by the
     * view model's flag. The thumbnail provider and holder creator are set before the adapter is
     * assigned, so new holders use the layout and image sizes of the chosen mode.
     */
    private fun setupRecyclerView() {
        recyclerView.apply {
            listLayoutManager = LinearLayoutManager(activity)
            // The grid span count comes from an integer resource, so it can differ by
            // configuration.
            gridLayoutManager = GridLayoutManager(activity, this@ExternalShareFragment.resources.getInteger(R.integer.cloud_grid_span))

            layoutManager = if (isFileViewModeList) {
                listLayoutManager
            } else {
                gridLayoutManager
            }
        }.also {
            adapter.requestBuilderProvider = if (isFileViewModeList) {
                listThumbRequestBuilderProvider
            } else {
                gridThumbRequestBuilderProvider
            }
            adapter.viewHolderCreator = if (isFileViewModeList) listHolderCreator else gridHolderCreator
            it.adapter = adapter
            // View type 0 may keep up to 100 recycled holders.
            it.recycledViewPool.setMaxRecycledViews(0, 100)
            // Clearing the scroll listeners first leaves only the current mode's preloader
            // attached after repeated switches.
            it.clearOnScrollListeners()
            it.addOnScrollListener(if (isFileViewModeList) listRecyclerViewPreloader else gridRecyclerViewPreloader)
        }
    }

    /**
     * For an expired or missing share, every menu item is removed. Otherwise the sort item's title
     * shows the current order, and the switch item shows the mode the user would switch to.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (viewModel.shareContentStateLiveData.value is ShareContentState.ERROR.EXPIRED_SHARE ||
            viewModel.shareContentStateLiveData.value is ShareContentState.ERROR.NOT_FOUND
        ) {
            menu.clear()

            return
        }

        val switchView = menu.findItem(R.id.menu_switch_view)
        val sortOrder = menu.findItem(R.id.menu_sort_order)
        sortOrder.setIcon(R.drawable.cloud_ic_sort_actionbar)
        // The `!!` throws if SortItemModel has no model for the current sort order.
        sortOrder.title = resources.getString(
            R.string.cloud_sorted_by,
            SortItemModel.fromSortOrder(viewModel.sortOrder)!!.title.let { getString(it) },
        )

        @DrawableRes
        val iconViewListActionbar = R.drawable.cloud_ic_view_list_actionbar

        @DrawableRes
        val iconViewModuleActionbar = R.drawable.cloud_ic_view_module_actionbar

        // In list mode, the item offers grid view; in grid mode, it offers list view.
        when (isFileViewModeList) {
            true -> {
                switchView.setIcon(iconViewModuleActionbar)
                switchView.setTitle(R.string.cloud_menu_grid_view)
            }

            else -> {
                switchView.setIcon(iconViewListActionbar)
                switchView.setTitle(R.string.cloud_menu_list_view)
            }
        }
    }

    /**
     * Only home and the view switch report the item as handled. The sort item opens its dialog and
     * then reaches `return false`.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> return true

            R.id.menu_switch_view -> {
                // The flag is flipped first, so isFileViewModeList already holds the new mode, and
                // the position is read from the old manager. For example, if grid mode shows item
                // 12 first, switching makes the list scroll to 12.
                viewModel.isFileViewModeList = !viewModel.isFileViewModeList

                val previousPosition = if (isFileViewModeList) {
                    gridLayoutManager.findFirstVisibleItemPosition()
                } else {
                    listLayoutManager.findFirstVisibleItemPosition()
                }

                setupRecyclerView()
                // The `!!` relies on setupRecyclerView having just assigned a layout manager.
                recyclerView.layoutManager!!.scrollToPosition(previousPosition)
                // Re-runs onPrepareOptionsMenu so the switch item's icon and title follow the new
                // mode.
                requireActivity().invalidateOptionsMenu()

                return true
            }

            R.id.menu_sort_order -> {
                val currentSortOrder = viewModel.sortOrder
                SortOrderDialog().apply {
                    // The target fragment lets the dialog call back onSortOrderChanged here. The
                    // current order is passed under "SORT_ORDER".
                    setTargetFragment(this@ExternalShareFragment, -1)

                    val args = Bundle()
                    args.putSerializable("SORT_ORDER", currentSortOrder)
                    arguments = args
                }.show(parentFragmentManager, SortOrderDialog::class.java.name)
            }
        }

        return false
    }

    /**
     * Choosing the same order again does nothing. A different order is stored and the folder is
     * reloaded.
     */
    override fun onSortOrderChanged(sortOrder: SortOrder) {
        if (viewModel.sortOrder != sortOrder) {
            viewModel.sortOrder = sortOrder
            viewModel.requestFolderContent()
        }
    }

    /**
     * The navigation stack is saved as two parallel arrays indexed by segment, and only when a
     * navigation manager exists; onCreate restores it only if both arrays are present. The sort
     * order is saved as its value string, and the selection is saved last.
     */
    override fun onSaveInstanceState(instanceState: Bundle) {
        viewModel.navigationManager?.let { navigationManager ->
            val navigationSegments = navigationManager.navigationSegments
            val navigationResources = arrayOfNulls<Resource>(navigationSegments.size)
            val navigationScrollPositions = arrayOfNulls<ScrollPosition>(navigationSegments.size)
            navigationSegments.forEachIndexed { index, segment ->
                navigationResources[index] = segment.resource
                navigationScrollPositions[index] = segment.scrollPosition
            }
            instanceState.putParcelableArray(EXTRA_NAVIGATION_RESOURCES, navigationResources)
            instanceState.putParcelableArray(EXTRA_NAVIGATION_SCROLL_POSITIONS, navigationScrollPositions)
        }
        instanceState.putParcelable(STATE_SHARE_CONTEXT, viewModel.shareContext)

        instanceState.putString(STATE_SORT_ORDER, viewModel.sortOrder.value)
        // Null LiveData values are saved as false and an empty title.
        instanceState.putBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY, viewModel.writableActionsVisibility.value ?: false)
        instanceState.putString(STATE_TITLE, viewModel.title.value ?: "")
        instanceState.putBoolean(STATE_SHARE_HEADER_SHOWN, viewModel.shareHeaderHasBeenShown)
        instanceState.putBoolean(FILE_VIEW_IS_LIST, isFileViewModeList)

        selectionTracker.onSaveInstanceState(instanceState)
    }

    /**
     * Stores the current scroll position in the current navigation segment.
     */
    override fun onPause() {
        super.onPause()

        val scrollPosition = getScrollPosition()
        viewModel.navigationManager?.let {
            it.currentNavigationSegment.scrollPosition = scrollPosition
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so positions are produced in both modes; null
     * results only when there is no layout manager or another kind is set. The offset is the first
     * child's top minus the top padding: a top of 40 px with a padding of 16 px gives 24. With no
     * children, the offset is 0 and the index is RecyclerView.NO_POSITION (-1).
     */
    private fun getScrollPosition(): ScrollPosition? =
        recyclerView.layoutManager.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                val view = recyclerView.getChildAt(0)
                val firstVisibleElementIndex = layoutManager.findFirstVisibleItemPosition()
                val offset = if (view == null) 0 else view.top - recyclerView.paddingTop

                ScrollPosition(firstVisibleElementIndex, offset)
            } else {
                null
            }
        }

    /**
     * Builds the host's launcher intent, with an action and extras that ask for the shares target
     * with the shared-with-me tab selected. It then starts that intent and finishes the current
     * activity, if one is still attached.
     */
    internal fun goToAllShares() {
        with(ComponentProvider.getApplicationComponent().getHostApi()) {
            getLauncherActivityIntent().apply {
                action = "SWITCH_TO_ONLINE_STORAGE_TAB"
                putExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET", "TARGET_SHARES_FRAGMENT")
                putExtra("SHARES_FRAGMENT_LAUNCH_PARAMS", SharesFragmentLaunchParams(selectSharedWithMeTab = true))
            }
        }.also {
            startActivity(it)
            activity?.finish()
        }
    }

    /**
     * Cancelling ends the whole activity.
     */
    override fun onCanceled() {
        requireActivity().finish()
    }

    /**
     * Handles an entry chosen in the action bottom sheet. New folder, take photo and import
     * document record an analytics event; import photo does not. After the chosen entry, the sheet
     * fragment is removed.
     */
    override fun onClickBottomSheet(itemId: Int) {
        when (itemId) {
            R.id.menu_new_folder -> {
                actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    "dialog-file-upload-options.create-folder",
                    AnalyticsFolderType.AllShared,
                    getFileViewMode(),
                )
                // The dialog publishes its result under EXTERNAL_SHARE_CREATE_FOLDER_TAG, which
                // onCreate subscribed to.
                val context = requireContext()
                ResourceNameDialogFragment().apply {
                    arguments = Bundle().also {
                        it.putString("title", context.getString(R.string.cloud_enter_folder_name))
                        it.putString("event_tag", EXTERNAL_SHARE_CREATE_FOLDER_TAG)
                    }
                }.show(childFragmentManager, "ResourceNameDialogFragment")
            }

            R.id.menu_take_photo -> {
                actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    "dialog-file-upload-options.camera",
                    AnalyticsFolderType.AllShared,
                    getFileViewMode(),
                )
                // On devices without any camera, a snackbar is shown instead. checkNotNull throws
                // IllegalStateException with the given message if setupLauncher has not set
                // cameraPermissionLauncher.
                if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    checkNotNull(photoIntentLauncher.cameraPermissionLauncher) {
                        "Make sure to call setupLauncher before trying to open the camera"
                    }.launch(Manifest.permission.CAMERA)
                } else {
                    cloudSnackbar.show(
                        SnackbarModel(
                            view = requireView(),
                            textInt = R.string.cloud_take_picture_camera_not_supported,
                            textStr = null,
                            actionLabelInt = null,
                            actionLabelStr = null,
                            onClickListener = null,
                            intent = null,
                            persistent = null,
                        ),
                    )
                }
            }

            // The system photo picker is limited to images.
            R.id.menu_import_photo -> photoPickerLauncher.launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )

            R.id.menu_import_document -> {
                actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    "dialog-file-upload-options.upload-files",
                    AnalyticsFolderType.AllShared,
                    getFileViewMode(),
                )
                // If read access is granted, the picker opens directly. If a rationale is due for
                // any read permission, the settings snackbar is shown. Otherwise, permissions are
                // requested, and the result is handled by requestExternalStorageReadPermission.
                if (androidPermissions.isReadPermissionGranted()) {
                    requestOpenDocument.launch(arrayOf("*/*"))
                } else {
                    if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(requireActivity(), AndroidPermissions.readPermissions)) {
                        showReadPermissionRequestSnackbar()
                    } else {
                        requestExternalStorageReadPermission.launch(AndroidPermissions.readPermissions)
                    }
                }
            }
        }

        // The bottom sheet must be in childFragmentManager under ACTION_BOTTOM_SHEET_TAG; if it is
        // not found, the `!!` throws NullPointerException.
        childFragmentManager.findFragmentByTag(ACTION_BOTTOM_SHEET_TAG)!!.also {
            childFragmentManager.commit {
                remove(it)
            }
        }
    }

    /**
     * The snackbar action opens this app's details page in system settings, built from a "package"
     * URI of the app's package name, where the user can grant the permission.
     */
    internal fun showReadPermissionRequestSnackbar() {
        cloudSnackbar.show(
            SnackbarModel(
                fragmentRoot,
                R.string.cloud_read_storage_permission_rational,
                null,
                null,
                null,
                {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
                },
                null,
                null,
            ),
        )
    }

    /**
     * Same as the read snackbar, with the download write-permission message.
     */
    internal fun showWritePermissionRequestSnackbar() {
        cloudSnackbar.show(
            SnackbarModel(
                fragmentRoot,
                R.string.cloud_download_manager_write_permission,
                null,
                null,
                null,
                { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))) },
                null,
                null,
            ),
        )
    }

    /**
     * Read from the view model, so the mode survives fragment recreation within the activity and
     * is also saved in the bundle.
     */
    internal val isFileViewModeList: Boolean
        get() = viewModel.isFileViewModeList

    internal fun getFileViewMode() = if (isFileViewModeList) {
        FileViewMode.LIST
    } else {
        FileViewMode.GRID
    }

    /**
     * The holder creators are initialized before onItemClickListener in declaration order.
     * createHolder reads that listener only when holders are created, after construction, so it is
     * already set.
     */
    private val listHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int = R.layout.cloud_row_base_file_list

        override fun createHolder(view: View, requestBuilderProvider: ListGlideRequestBuilderProvider): AbstractResourceViewHolder {
            return ResourceViewHolder(view, requestBuilderProvider, onItemClickListener)
        }
    }

    private val gridHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId(): Int = R.layout.cloud_file_grid_item

        override fun createHolder(view: View, requestBuilderProvider: ListGlideRequestBuilderProvider): AbstractResourceViewHolder {
            return ResourceGridViewHolder(view, requestBuilderProvider, onItemClickListener)
        }
    }

    private val onItemClickListener = OnItemClickListener()

    /**
     * An inner class, so it can reach the selection tracker, the view model and the scroll
     * position.
     */
    inner class OnItemClickListener : AbstractResourceViewHolder.OnItemClickListener {
        override fun onItemClicked(
            position: Int,
            resource: Resource,
            inSelectionMode: Boolean,
        ) {
            // do usual click/start selection
            if (inSelectionMode) {
                // While something is selected, a tap toggles that resource instead of opening it.
                selectionTracker.toggleSelection(resource)
            } else {
                viewModel.onResourceClick(resource, getScrollPosition(), false)
            }
        }
    }

    /**
     * The KEY_ constants are public argument keys for callers. STATE_ and EXTRA_ keys are private
     * saved-state keys. The *_TAG constants route dialog events. ACTION_BOTTOM_SHEET_TAG is the
     * fully qualified name of ActionBottomSheetDialogFragment, which onClickBottomSheet uses to
     * find the sheet.
     */
    companion object {
        const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
        const val KEY_ALLOW_GOTO_ALL_SHARES = "KEY_ALLOW_GOTO_ALL_SHARES"
        private const val STATE_SHARE_CONTEXT = "state_share_context"
        private const val STATE_SORT_ORDER = "state_sort_order"
        private const val STATE_WRITABLE_ACTIONS_VISIBILITY = "state_writable_actions_visibility"
        private const val STATE_TITLE = "state_title"
        private const val STATE_SHARE_HEADER_SHOWN = "STATE_SHARE_HEADER_SHOWN"
        private const val FILE_VIEW_IS_LIST = "FILE_VIEW_IS_LIST"
        private const val EXTRA_NAVIGATION_RESOURCES = "EXTRA_NAVIGATION_RESOURCES"
        private const val EXTRA_NAVIGATION_SCROLL_POSITIONS = "EXTRA_NAVIGATION_SCROLL_POSITIONS"
        private const val EXTERNAL_SHARE_RENAME_TAG = "EXTERNAL_SHARE_RENAME_TAG"
        private const val EXTERNAL_SHARE_CREATE_FOLDER_TAG = "EXTERNAL_SHARE_CREATE_FOLDER_TAG"
        private const val MOVE_TO_TRASH_CONFIRMATION_TAG = "MOVE_TO_TRASH_CONFIRMATION_TAG"
        private const val ACTION_BOTTOM_SHEET_TAG =
            "com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment"
    }
}
