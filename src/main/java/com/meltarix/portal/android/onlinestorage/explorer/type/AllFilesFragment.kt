/*
 * Shows the contents of the current online-storage folder and adds search, share, layout and sort
 * actions to the top app bar, a floating action button state, a snackbar host and an upload bottom
 * sheet. Dependencies come from the application component in onAttach. onCreate then creates the
 * AllFilesViewModel and registers the camera, scan, photo-picker and moment-creation result
 * launchers before calling super. Folder-content updates, selection changes and menu taps run from
 * the view model and the ExplorerFragment callbacks into app bar rebuilds, FAB state changes and
 * analytics events. The isFragmentInactive flag is switched by tab select and unselect and saved
 * across recreation, and it stops folder updates from rebuilding the app bar while this tab is not
 * shown.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.designsystem.icon.outlined.GridView
import com.meltarix.portal.android.designsystem.icon.outlined.list as ListIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Search
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarMenuItem
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.moments.create.CreateMomentActivity
import com.meltarix.portal.android.onlinestorage.moments.create.CreateMomentResultLauncher
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.photo.PhotoPickerLauncher
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.scan.ScanResultCallback
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout
import java.time.LocalTime
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Implements the bottom-sheet entry listener, the PCL executor provider, the spotlight callback
 * and the FAB and snackbar providers. The host screen reads the FAB state and snackbar host from
 * here, and bottom-sheet and spotlight clicks come back into this fragment.
 */
class AllFilesFragment : ExplorerFragment(),
    ActionBottomSheetDialogFragment.OnEntryClickListener,
    PCLActionExecutorProvider,
    SpotlightOverlay.Callback,
    FabStateProvider,
    FabActionProvider,
    SnackbarStateProvider {

    /**
     * Starts at CreateResources, the state that matches an empty selection; onSelectionChanged is
     * the only writer and sets it from the number of selected items.
     */
    private val _fabState = MutableStateFlow<FabState>(FabState.CreateResources)
    override val fabState: StateFlow<FabState> =
        _fabState.asStateFlow()

    /**
     * One host serves the failure message in onActivityResult, showSnackbar and its action
     * callback; the host screen reads it through SnackbarStateProvider to render the snackbars.
     */
    override val snackbarHostState: SnackbarHostState =
        SnackbarHostState()

    /**
     * Assigned in onViewCreated from the inflated resource-list layout; onPclMessage hides it for
     * a null message or hands it to pclDisplayer.
     */
    @Suppress("LateinitUsage")
    internal lateinit var pclItemView: PCLItemView

    /**
     * Taken from the application component in onAttach and used by onPclMessage to render each PCL
     * message.
     */
    @Suppress("LateinitUsage")
    lateinit var pclDisplayer: PclDisplayer

    /**
     * Taken from the component in onAttach; onCreate sets its pclActionCallback to this fragment,
     * and getPCLActionExecutor returns it.
     */
    @Suppress("LateinitUsage")
    lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    /**
     * Taken from the component in onAttach; onCreate calls setupLauncher, which must run before
     * the camera entry reads cameraPermissionLauncher.
     */
    @Suppress("LateinitUsage")
    lateinit var photoIntentLauncher: PhotoIntentLauncher

    /**
     * Built in onAttach with a fresh TimeProvider; onCreate adds it as a lifecycle observer and
     * stores the registered document-scanner launcher on it.
     */
    @Suppress("LateinitUsage")
    lateinit var scanIntentLauncher: ScanIntentLauncher

    /**
     * Built in onAttach; onCreate wires it so picked images get persistable read grants and are
     * uploaded.
     */
    @Suppress("LateinitUsage")
    lateinit var photoPickerLauncher: PhotoPickerLauncher

    /**
     * Built in onAttach; onCreate assigns its launcher, which the create-moment entry of the
     * bottom sheet starts.
     */
    @Suppress("LateinitUsage")
    lateinit var createMomentResultLauncher: CreateMomentResultLauncher

    /**
     * Holds the same instance that onCreate assigns to super.viewModel, so both names reach one
     * view model.
     */
    @Suppress("LateinitUsage")
    internal lateinit var allFilesViewModel: AllFilesViewModel

    /**
     * Starts true, becomes false in onItemSelected and true again in onItemUnselected;
     * onSaveInstanceState stores it and onCreateView restores it.
     */
    internal var isFragmentInactive = true
    /**
     * Orientation stored when this instance was created, either restored from saved state or read
     * from the configuration; onPclMessage compares it with the current orientation.
     */
    internal var lastKnownOrientation: Int = 0

    /**
     * PCL views get the executor injected in onAttach through this provider method.
     */
    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor = onlineStoragePclActionExecutor

    /**
     * Returns false; the title is set once in onAttach through setTopAppBarState.
     */
    override val shouldUpdateAppBarTitle: Boolean
        get() = false

    /**
     * Search is visible in every folder. Inside a non-root folder exactly one share entry is
     * visible, chosen by whether the current folder is shared, and at the root both are hidden.
     * Example: inside an unshared folder create-share shows and edit-share hides.
     */
    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)
        menu.findItem(R.id.menu_search).isVisible = true
        val shareItem = menu.findItem(R.id.menu_create_share)
        val showShareItem = menu.findItem(R.id.menu_edit_share)
        shareItem.isVisible = !allFilesViewModel.isRoot() && !allFilesViewModel.getCurrentResource().isShared
        showShareItem.isVisible = !allFilesViewModel.isRoot() && allFilesViewModel.getCurrentResource().isShared
    }

    /**
     * For a single item's menu exactly one of create-share and edit-share is visible, chosen by
     * isResourceShared alone with no root check.
     */
    override fun prepareItemMenuVisibility(menu: Menu, isResourceShared: Boolean) {
        super.prepareItemMenuVisibility(menu, isResourceShared)
        menu.findItem(R.id.menu_create_share).isVisible = !isResourceShared
        menu.findItem(R.id.menu_edit_share).isVisible = isResourceShared
    }

    /**
     * Adds this screen's observers after the ExplorerFragment ones. They cover folder content, the
     * two sharing flags, PCL messages and spotlight requests, and all of them are tied to the view
     * lifecycle.
     */
    override fun observeViewModelState() {
        super.observeViewModelState()
        allFilesViewModel.folderContentLiveData.observe(
            viewLifecycleOwner
        ) { folderContentState ->
            if (isFragmentInactive) {
                // Updates skipped here are picked up later, because onItemSelected reads
                // folderContentLiveData.value and rebuilds the empty screen and app bar actions
                // itself.
                return@observe
            }
            // The empty screen is requested only for a finished load with zero resources; other
            // states leave the current content as it is.
            if (folderContentState is FolderContentState.DONE) {
                if (folderContentState.resources.isEmpty()) {
                    super.showEmptyScreen()
                }
            }
            // The app bar actions follow each state's sort order and view mode.
            topAppBarHost?.updateTopAppBarActions(
                buildFilesListTopAppBarActions(
                    allFilesViewModel.isRoot(),
                    folderContentState.sortOrder,
                    folderContentState.viewMode
                )
            )
        }
        // updateActionMode receives the inverse of the flag, so it gets true while share V2 is off
        // and false once it is on; each new emission repeats the call.
        viewLifecycleOwner.lifecycleScope.launch {
            allFilesViewModel.shareV2EnabledState.collect { isShareV2Enabled ->
                updateActionMode(!isShareV2Enabled)
            }
        }
        // An open upload sheet is removed when the sharing-experience flag turns off, because the
        // sheet's moments option came from that flag when the sheet was shown; enabling the flag
        // leaves the sheet alone.
        viewLifecycleOwner.lifecycleScope.launch {
            allFilesViewModel.sharingExperience2026EnabledState.collect { enabled ->
                if (!enabled) {
                    childFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG)
                        ?.let {
                            showHideBottomSheetDialog(false)
                        }
                }
            }
        }
        // Each emission, null included, goes to onPclMessage; a null message hides the PCL view.
        allFilesViewModel.pclMessageLiveData.observe(viewLifecycleOwner) { message -> onPclMessage(message) }
        // Each spotlight emission shows a new overlay under SPOTLIGHT_OVERLAY_TAG, and onStop
        // dismisses it again.
        allFilesViewModel.spotlightShow.observe(viewLifecycleOwner) {
            SpotlightOverlay.newInstance(it).show(childFragmentManager, SPOTLIGHT_OVERLAY_TAG)
        }
    }

    override fun onItemStateChangedInSelection(itemKey: String, selected: Boolean) {
        // A null lookup returns without tracking.
        val resource = selectionTracker.getResourceById(itemKey) ?: return
        // Each selection toggle is tracked as Select or Deselect for that resource.
        allFilesViewModel.onTapItemUserActionAllFiles(
            resource,
            if (selected) AnalyticsUserActionType.Select else AnalyticsUserActionType.Deselect
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the sharing picker started in createShare
        if (requestCode == 112 && resultCode == 5) {
            // The snackbar is launched in lifecycleScope because showSnackbar suspends until it is
            // dismissed. The return that follows keeps this result from also reaching the
            // ExplorerFragment handler; every other request and result code goes to super.
            lifecycleScope.launch {
                snackbarHostState.showSnackbar(resources.getString(R.string.cloud_quick_share_failed))
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fills the ExplorerFragment fields and this class's lateinit fields before onCreate, which
     * needs explorerViewModelFactory, pclDisplayer's executor and the launchers. The scan,
     * photo-picker and moment launchers are created new on each attach instead of being taken from
     * the component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ComponentProvider.getApplicationComponent()
        explorerViewModelFactory = component.explorerViewModelFactory
        exceptionHelper = component.exceptionHelper
        hostApi = component.hostApi
        resourceOpener = component.resourceOpener
        pclDisplayer = component.pclDisplayer
        onlineStoragePclActionExecutor = component.onlineStoragePclActionExecutor
        photoIntentLauncher = component.photoIntentLauncher
        scanIntentLauncher = ScanIntentLauncher(timeProvider = TimeProvider())
        photoPickerLauncher = PhotoPickerLauncher()
        createMomentResultLauncher = CreateMomentResultLauncher()
        // The app bar title is set here, since shouldUpdateAppBarTitle returns false.
        setTopAppBarState(getString(R.string.cloud_drawer_all_data))
    }

    /**
     * The view model and all result launchers are set up before super.onCreate. The base class
     * then already sees its allFilesViewModel, and every registerForActivityResult call runs before the
     * fragment is started, as the Activity Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment through the injected factory, so a rotation
        // keeps the same instance and its state.
        val allFilesViewModel = ViewModelProvider(this, explorerViewModelFactory)[AllFilesViewModel::class.java]
        super.viewModel = allFilesViewModel
        this.allFilesViewModel = allFilesViewModel
        // A saved value wins over the current configuration. Example: created in portrait, rotated
        // to landscape, the restored value stays portrait while the current orientation is
        // landscape, so onPclMessage passes false to displayPcl.
        lastKnownOrientation =
            if (savedInstanceState?.containsKey(LAST_KNOWN_ORIENTATION_STATE) == true) {
                savedInstanceState.getInt(LAST_KNOWN_ORIENTATION_STATE)
            } else {
                resources.configuration.orientation
            }
        // The executor reads the view model's tracking helper through this fragment.
        onlineStoragePclActionExecutor.pclActionCallback = this
        // A taken photo, a scanned document and picked photos are uploaded into the current
        // folder.
        photoIntentLauncher.setupLauncher(
            fragment = this,
            onPhotoTaken = { uri -> viewModel.uploadSelectedFiles(listOf(uri)) },
            showSnackbar = { snackbarModel -> lifecycleScope.launch { showSnackbarResult(snackbarModel) } },
        )

        // The scan launcher gets lifecycle callbacks before its documentScannerLauncher is
        // assigned below.
        lifecycle.addObserver(scanIntentLauncher)
        // StartIntentSenderForResult matches the IntentSenderRequest built from the ML Kit scanner
        // intent in onClickBottomSheet; ScanResultCallback reads the result and uploads the
        // scanned uri into the current folder.
        scanIntentLauncher.documentScannerLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ScanResultCallback(scanIntentLauncher) { uri -> viewModel.uploadSelectedFiles(listOf(uri)) }
        )

        photoPickerLauncher.setupLauncher(
            fragment = this,
            onPhotosSelected = { uris ->
                // Read access to the picked photos is kept; without a context the upload still
                // starts.
                for (uri in uris) {
                    context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                viewModel.uploadSelectedFiles(uris)
            }
        )

        // After a moment is created the view model navigates to the returned resource id; a non-OK
        // result or a missing extra does nothing.
        val onMomentCreationSuccess: (String) -> Unit = allFilesViewModel::navigateTo
        lifecycle.addObserver(createMomentResultLauncher)
        createMomentResultLauncher.launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra(CreateMomentActivity.RESOURCE_ID_INTENT_KEY)?.let(onMomentCreationSuccess)
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Quota is loaded only when an account is selected; without one the step is skipped.
        allFilesViewModel.onlineStorageAccountManager.selectedAccount?.let(allFilesViewModel::loadQuotaForSelectedAccount)

        // Restores the inactive flag after recreation; an absent key falls back to true, so the
        // tab counts as hidden until onItemSelected.
        if (savedInstanceState != null) {
            isFragmentInactive = savedInstanceState.getBoolean(FRAGMENT_STATE_KEY, true)
        }
        return layoutInflater.inflate(R.layout.cloud_fragment_resource_list, parent, false)
    }

    /**
     * The current orientation is saved so the next onCreate can compare it with the orientation
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(FRAGMENT_STATE_KEY, isFragmentInactive)
        outState.putInt(LAST_KNOWN_ORIENTATION_STATE, resources.configuration.orientation)
        super.onSaveInstanceState(outState)
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        // Example: no selection shows the create-resources FAB, one selected item shows the share
        // FAB, and two or more hide it.
        _fabState.value = when (selectionTracker.getSelectedResourcesCount()) {
            0 -> FabState.CreateResources
            1 -> FabState.Share
            else -> FabState.Hidden
        }
    }

    /**
     * Both requests are sent again on every start, for instance after returning from another
     * screen; the view model decides whether a PCL or spotlight is emitted.
     */
    override fun onStart() {
        super.onStart()
        allFilesViewModel.requestPcl()
        allFilesViewModel.maybeShowAllFilesSpotlight()
    }

    override fun onStop() {
        // dismissAllowingStateLoss is used because onStop can come after the state is saved, where
        // a plain dismiss would throw.
        super.onStop()
        (childFragmentManager.findFragmentByTag(SPOTLIGHT_OVERLAY_TAG) as? SpotlightOverlay)?.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pclItemView = view.findViewById(R.id.pcl_item_view)
        // App bar events are collected while the fragment is at least CREATED; events of other
        // types fall into the empty else branch and are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            topAppBarHost?.getTopAppBarEvents()
                ?.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                ?.collect {
                    when (it) {
                        is TopAppBarEvent.Cloud.Search -> allFilesViewModel.startSearch()
                        is TopAppBarEvent.Cloud.Share -> createShare(allFilesViewModel.getCurrentResource())
                        is TopAppBarEvent.Cloud.SelectAll -> selectionTracker.selectAll()
                        // Toggles between the two modes: LIST becomes GRID, and GRID becomes LIST.
                        is TopAppBarEvent.Cloud.ListLayoutType -> allFilesViewModel.toggleViewMode()
                        is TopAppBarEvent.Cloud.SortBy -> showSortOrderBottomSheet(adapter.sortOrder)
                        else -> {}
                    }
                }
        }
        // The folder-opening argument is used once. Removing the key from the arguments keeps a
        // recreated fragment from navigating again, and a null value navigates with an empty id.
        if (arguments != null &&
            requireArguments().containsKey(OPEN_FOLDER_BY_ID_KEY)
        ) {
            allFilesViewModel.navigateTo(requireArguments().getString(OPEN_FOLDER_BY_ID_KEY) ?: "")
            requireArguments().remove(OPEN_FOLDER_BY_ID_KEY)
        }
    }

    /**
     * Search and the two share entries are handled here and return true; any other item goes to
     * the ExplorerFragment handler.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_search -> {
                allFilesViewModel.startSearch()
                true
            }

            R.id.menu_create_share -> {
                // Share creation opens the ShareGeneralSettingsFragment dialog or the picker
                // activity, depending on the share V2 flag.
                createShare(allFilesViewModel.getCurrentResource())
                true
            }

            R.id.menu_edit_share -> {
                showShareDetails(allFilesViewModel.getCurrentResource())
                true
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Actions are built in order: search, then a layout toggle at the root or a share action
     * elsewhere, then an overflow when the adapter has items. Example: root in LIST with items
     * gives Search, Grid toggle, Overflow[Select all, Sorted by]. A non-root folder in GRID gives
     * Search, Share, Overflow[Select all, Sorted by, List view]. With no items the overflow is
     * left out.
     */
    fun buildFilesListTopAppBarActions(
        isRoot: Boolean,
        sortOrder: SortOrder,
        fileViewMode: FileViewMode,
    ): List<TopAppBarAction> {
        return buildList {
            add(
                TopAppBarAction(
                    event = TopAppBarEvent.Cloud.Search(),
                    icon = Search,
                    description = StringValue.of(R.string.cloud_menu_search)
                )
            )

            if (isRoot) {
                // The icon and label name the mode a tap switches to, so GRID shows the list icon
                // and LIST shows the grid icon.
                val iconToEvent = when (fileViewMode) {
                    FileViewMode.GRID -> Pair(
                        ListIcon,
                        R.string.cloud_menu_list_view
                    )
                    FileViewMode.LIST -> Pair(
                        GridView,
                        R.string.cloud_menu_grid_view
                    )
                }

                add(
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.ListLayoutType(),
                        icon = iconToEvent.first,
                        description = StringValue.of(iconToEvent.second)
                    )
                )
            } else {
                add(
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Share(),
                        icon = Share,
                        description = StringValue.of(R.string.cloud_menu_create_share)
                    )
                )
            }

            // The overflow depends on the adapter's item count when this method runs, not on the
            // resources of the state passed in.
            if (adapter.items.count() > 0) {
                val subActions = buildList<TopAppBarMenuItem> {
                    add(
                        TopAppBarMenuItem(
                            event = TopAppBarEvent.Cloud.SelectAll(),
                            label = StringValue.of(R.string.cloud_menu_select_all)
                        )
                    )
                    add(
                        TopAppBarMenuItem(
                            event = TopAppBarEvent.Cloud.SortBy(),
                            label = StringValue.Resource(
                                resId = R.string.cloud_sorted_by,
                                formatArgs = listOf(getString(SortItemModel.fromSortOrder(sortOrder)!!.title)),
                            )
                        )
                    )
                    // Outside the root the layout toggle moves into the overflow as a text entry,
                    // since the share action has taken its icon slot.
                    if (!isRoot) {
                        val layoutTypeTitle = when (fileViewMode) {
                            FileViewMode.GRID -> R.string.cloud_menu_list_view
                            FileViewMode.LIST -> R.string.cloud_menu_grid_view
                        }
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Cloud.ListLayoutType(),
                                label = StringValue.of(layoutTypeTitle)
                            )
                        )
                    }
                }
                add(
                    TopAppBarAction(
                        event = TopAppBarEvent.Overflow(),
                        icon = DotsVertical,
                        description = StringValue.of("Overflow"),
                        items = subActions.toImmutableList(),
                    )
                )
            }
        }
    }

    /**
     * Built anew on each read. At the root the rebranding flag chooses a static image or a
     * non-looping Lottie animation, and both greet the account's first name, with a blank or
     * missing name turned into an empty string. The moments folder gets a message with a button,
     * and any other folder falls back to the ExplorerFragment message.
     */
    override val emptyMessage: EmptyMessage
        get() {
        if (allFilesViewModel.isRoot()) {
            if (allFilesViewModel.gmxRebrandingEnabledState.value) {
                return RebrandingImageEmptyMessage(
                    drawableRes = R.drawable.cloud_empty_allfiles_rebranding,
                    titleRes = getGreetingTitleRes(
                        allFilesViewModel.onlineStorageAccountManager.selectedAccount
                            ?.hostAccount?.firstName?.takeUnless { it.isBlank() }.orEmpty()
                    ),
                    detailsRes = StringValue.Resource(
                        resId = R.string.cloud_empty_photobackup_body_rebranding,
                        formatArgs = emptyList()
                    )
                )
            } else {
                return RebrandingAnimationEmptyMessage(
                    animationData = EmptyStateAnimation.LottieAnimation(
                        animationResource = R.raw.cloud_empty_state_folder,
                        shouldLoop = false
                    ),
                    title = getGreetingTitleRes(
                        allFilesViewModel.onlineStorageAccountManager.selectedAccount
                            ?.hostAccount?.firstName?.takeUnless { it.isBlank() }.orEmpty(),
                    ),
                    message = StringValue.Resource(
                        resId = R.string.cloud_empty_photobackup_body_rebranding,
                        formatArgs = emptyList()
                    )
                )
            }
        } else if (allFilesViewModel.isCurrentFolderMoments()) {
            // The button opens the moments folder's share details and logs the tap.
            return MomentsEmptyMessage { onMomentsEmptyButtonClicked() }
        }
        return super.emptyMessage
    }

    /**
     * Logs the expose event of a known PCL and shows it; without a message the PCL view is hidden.
     * The id is matched by suffix but the campaign by exact value. A message that matches neither
     * is still shown, just without an expose event.
     */
    private fun onPclMessage(message: PCLMessage?) {
        if (message == null) {
            pclItemView.visibility = View.GONE
            return
        }
        val trackerHelper = allFilesViewModel.trackerHelper
        val extras = AnalyticsExtraBuilder()
        // The photo-backup PCL is found by id suffix; its extras mark the root folder list.
        if (message.id.endsWith("photobackup_all_files")) {
            extras.userInteraction("photobackup-activate-pcl") {}
            extras.cloudListInfo(AnalyticsFolderType.Root)
        } else if (message.campaign == "premium_cloud_cloudstorageexceeded_pcl") {
            // The quota percentage is sent as the component state text; an unknown value gives
            // state(null).
            val quotaPercentage = allFilesViewModel.quotaPercentage.value
            extras.userInteraction("pcl") { component { state(quotaPercentage?.toString()) } }
            extras.cloudListInfo(AnalyticsFolderType.Root)
            extras.premiumFunnelEntryPoint("premium_cloud_cloudstorageexceeded_pcl")
            // A media code is added only when the upselling label builder returns one for the
            // quota campaign.
            trackerHelper.upsellingLabelBuilder.mediaCode(IapCampaign.QuotaPcl)?.let(extras::mediaCode)
        }
        if (extras.extras.isNotEmpty()) {
            trackerHelper.analytics.logEvent(
                AnalyticsEvent("root-folder", BusinessEventType.EXPOSE, null, "root-folder", ApplicationArea.CLOUD, extras.extras.toList())
            )
        }
        // The message counts as shown only when the orientation has not changed since
        // lastKnownOrientation was stored.
        pclDisplayer.displayPcl(
            message,
            onlineStoragePclActionExecutor,
            childFragmentManager,
            pclItemView,
            lastKnownOrientation == resources.configuration.orientation,
            pclItemView.resolveColorAttribute(R.attr.colorToolbar)
        )
    }

    /** Opens the share details of the moments folder, after the tap is logged. */
    private fun onMomentsEmptyButtonClicked() {
        // Share details open only when the connection check passes, but the tap is logged in
        // either case.
        showShareDetails(allFilesViewModel.getCurrentResource())
        allFilesViewModel.trackerHelper.analytics.logEvent(
            AnalyticsEvent(
                "cloud.folder-empty",
                BusinessEventType.USER_ACTION,
                null,
                "root-folder",
                ApplicationArea.CLOUD,
                listOf(
                    AnalyticsFolderType.Moments shownAs toAnalyticsListLayout(allFilesViewModel.fileViewMode),
                    UserInteractionInfo("moments-dialog.invitefriends-button", null, null, null, null, "tap", null, null, null)
                )
            )
        )
    }

    /**
     * Any spotlight click opens the upload bottom sheet, whichever spotlight it was.
     */
    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        showHideBottomSheetDialog(true)
    }

    override fun onItemClicked(position: Int, resource: Resource, isSelectionActive: Boolean) {
        super.onItemClicked(position, resource, isSelectionActive)
        // Taps during selection mode toggle selection, which onItemStateChangedInSelection tracks,
        // so only taps outside it are logged as Open.
        if (!isSelectionActive) {
            allFilesViewModel.onTapItemUserActionAllFiles(resource, AnalyticsUserActionType.Open)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onItemMenuOptionClicked(actionId: Int) {
        val resource = selectionTracker.getSelectedResource() ?: error("Resource should not be null")

        when (actionId) {
            R.id.menu_create_share -> {
                allFilesViewModel.onTapIconUserActionAllFiles(
                    setOf(resource),
                    AnalyticsUserActionType.Share,
                    "more-options-menu.share"
                )
                createShare(resource)
                filesActionMode.finishActionMode()
            }
            R.id.menu_edit_share -> {
                allFilesViewModel.onTapIconUserActionAllFiles(setOf(resource), null, "more-options-menu.sharing-options")
                showShareDetails(resource)
                selectionTracker.clearSelection()
            }
            R.id.menu_delete -> {
                allFilesViewModel.onTapIconUserActionAllFiles(
                    setOf(resource),
                    AnalyticsUserActionType.Delete,
                    "more-options-menu.delete"
                )
                super.onItemMenuOptionClicked(actionId)
            }
            R.id.menu_move -> {
                allFilesViewModel.onTapIconUserActionAllFiles(
                    setOf(resource),
                    AnalyticsUserActionType.Move,
                    "more-options-menu.move"
                )
                super.onItemMenuOptionClicked(actionId)
            }
            R.id.action_download -> {
                allFilesViewModel.onTapIconUserActionAllFiles(
                    setOf(resource),
                    AnalyticsUserActionType.Download,
                    "more-options-menu.download"
                )
                super.onItemMenuOptionClicked(actionId)
            }
            R.id.menu_copy -> {
                allFilesViewModel.onTapIconUserActionAllFiles(
                    setOf(resource),
                    AnalyticsUserActionType.Copy,
                    "more-options-menu.copy"
                )
                super.onItemMenuOptionClicked(actionId)
            }
            R.id.menu_rename -> {
                // The rename path tells files apart from folders by resource type, so any non-FILE
                // type is logged as a folder rename.
                val isFile = resource.resourceType == ResourceType.FILE
                allFilesViewModel.onTapIconUserActionAllFiles(
                    setOf(resource),
                    AnalyticsUserActionType.Rename,
                    if (isFile) "more-options-menu.rename-file" else "more-options-menu.rename-folder",
                )
                super.onItemMenuOptionClicked(actionId)
            }
            else -> super.onItemMenuOptionClicked(actionId)
        }
    }

    /**
     * Opening an item's popup menu logs an expose event for that item on the All Files tab with
     * the current layout.
     */
    override fun onMoreClicked(adapterPosition: Int, item: Resource, menu: PopupMenu) {
        super.onMoreClicked(adapterPosition, item, menu)
        allFilesViewModel.cloudTrackerHelper.logItemExpose(
            CloudAnalyticsHelper.createAffectedFilesFromResource(setOf(item)),
            SmartDriveScreen.State.Tab.AllFilesTab,
            allFilesViewModel.fileViewMode
        )
    }

    /**
     * The toolbar share button acts on the single selected resource and throws if none is
     * selected; the tap is logged before the share flow starts.
     */
    override fun shareFile() {
        val resource = selectionTracker.getSelectedResource() ?: error("Resource should not be null")

        allFilesViewModel.cloudTrackerHelper.logItemTapUserAction(
            affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResource(setOf(resource)),
            tab = SmartDriveScreen.State.Tab.AllFilesTab,
            listViewMode = allFilesViewModel.fileViewMode,
            userActionType = AnalyticsUserActionType.Share,
            componentPath = "toolbar.share-button"
        )
        createShare(resource)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Requires a selected resource. Compared with onItemMenuOptionClicked, create-share here
        // logs after acting, and edit-share and the multi-item actions log every selected
        // resource, not just the first.
        when (val resource = selectionTracker.getSelectedResource()) {
            null -> error("Resource should not be null")
            else -> when (menuItem.itemId) {
                R.id.action_create_share -> {
                    createShare(resource)
                    filesActionMode.finishActionMode()
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        setOf(resource),
                        AnalyticsUserActionType.Share,
                        "more-options-menu.share"
                    )
                    return true
                }

                R.id.action_edit_share -> {
                    showShareDetails(resource)
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        selectionTracker.getSelectedResources(),
                        null,
                        "more-options-menu.sharing-options"
                    )
                    return true
                }
                R.id.action_move -> {
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        selectionTracker.getSelectedResources(),
                        AnalyticsUserActionType.Move,
                        "toolbar.movetofolder-icon"
                    )
                    return super.onMenuItemClick(menuItem)
                }
                R.id.action_move_to_trash -> {
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        selectionTracker.getSelectedResources(),
                        AnalyticsUserActionType.Delete,
                        "toolbar.trash-icon"
                    )
                    return super.onMenuItemClick(menuItem)
                }
                R.id.action_copy -> {
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        selectionTracker.getSelectedResources(),
                        AnalyticsUserActionType.Copy,
                        "more-options-menu.copy"
                    )
                    return super.onMenuItemClick(menuItem)
                }
                R.id.action_rename -> {
                    val isFile = resource.resourceType == ResourceType.FILE
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        setOf(resource),
                        AnalyticsUserActionType.Rename,
                        if (isFile) "more-options-menu.rename-file" else "more-options-menu.rename-folder",
                    )
                    return super.onMenuItemClick(menuItem)
                }
                R.id.action_select_all -> {
                    // The ExplorerFragment handler runs first so the selection is full when the
                    // tap is logged with every resource as the affected set.
                    val result = super.onMenuItemClick(menuItem)
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        affectedItems = selectionTracker.getSelectedResources(),
                        analyticsUserActionType = AnalyticsUserActionType.SelectAll,
                        place = "more-options-menu.select-all"
                    )
                    return result
                }
                R.id.action_download -> {
                    allFilesViewModel.onTapIconUserActionAllFiles(
                        selectionTracker.getSelectedResources(),
                        AnalyticsUserActionType.Download,
                        "more-options-menu.download"
                    )
                    return super.onMenuItemClick(menuItem)
                }

                else -> return super.onMenuItemClick(menuItem)
            }
        }
    }

    /**
     * Runs when this tab is shown. It marks the fragment active, shows an empty screen that the
     * observer may have skipped, logs a screen view, and rebuilds the app bar actions from the
     * adapter's sort order and the view model's view mode.
     */
    override fun onItemSelected() {
        super.onItemSelected()
        isFragmentInactive = false
        val folderContentState = allFilesViewModel.folderContentLiveData.value
        if (folderContentState is FolderContentState.DONE && folderContentState.resources.isEmpty()) {
            super.showEmptyScreen()
        }
        allFilesViewModel.trackerHelper.analytics.logEvent(
            AnalyticsEvent(
                "root-folder",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                listOf(
                    EventType(0),
                    AllFilesAnalyticsHelper.getListInfo(allFilesViewModel.isRoot(), allFilesViewModel.fileViewMode)
                )
            )
        )
        topAppBarHost?.updateTopAppBarActions(
            buildFilesListTopAppBarActions(
                allFilesViewModel.isRoot(),
                adapter.sortOrder,
                allFilesViewModel.fileViewMode
            )
        )
    }

    override fun onItemUnselected() {
        super.onItemUnselected()
        // From here on, folder-content updates are ignored until the tab is selected again.
        isFragmentInactive = true
    }

    override fun onItemReselected() {
        // Reselecting the tab scrolls the list to the top and does not call the ExplorerFragment
        // handler.
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun showEmptyScreen() {
        super.showEmptyScreen()

        // emptyMessage is read again here, so the message type for the current folder decides
        // which expose event is logged; message types not listed log nothing.
        when (emptyMessage) {
            is ComposableEmptyMessage -> {
                val isRoot = allFilesViewModel.isRoot()
                allFilesViewModel.trackerHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "root-folder.empty",
                        BusinessEventType.EXPOSE,
                        null,
                        "root-folder",
                        ApplicationArea.CLOUD,
                        listOf(
                            AllFilesAnalyticsHelper.getListInfo(isRoot, allFilesViewModel.fileViewMode),
                            UserInteractionInfo(
                                componentPath = "photobackup-setup-start-area",
                                componentLabel = null,
                                componentName = "photobackup",
                                componentResultState = null,
                                eventType = null,
                                userAction = null,
                                userActionObject = null,
                                componentVariant = null
                            )
                        )
                    )
                )
            }
            is MomentsEmptyMessage -> {
                // The builder is created with only the "moments-dialog" name, and its component
                // fields are copied one by one into the UserInteractionInfo below.
                val interaction = AnalyticsUserInteractionBuilder("moments-dialog")
                val component = interaction.componentBuilder
                allFilesViewModel.trackerHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "cloud.folder-empty",
                        BusinessEventType.EXPOSE,
                        null,
                        "root-folder",
                        ApplicationArea.CLOUD,
                        listOf(
                            AnalyticsFolderType.Moments.shownAs(toAnalyticsListLayout(allFilesViewModel.fileViewMode)),
                            UserInteractionInfo(
                                componentPath = component.path,
                                componentLabel = component.label,
                                componentName = component.name,
                                componentResultState = component.state,
                                eventType = interaction.interactionType?.type,
                                userAction = interaction.action,
                                userActionObject = interaction.actionObject,
                                componentVariant = component.variant
                            )
                        )
                    )
                )
            }
            else -> {}
        }
    }

    override fun showSnackbar(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        onActionClicked: () -> Unit
    ) {
        // The coroutine waits until the snackbar closes; onActionClicked runs only when the action
        // was pressed, and a timeout or swipe does nothing.
        lifecycleScope.launch {
            val result = snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = duration
            )
            if (result == SnackbarResult.ActionPerformed) {
                onActionClicked()
            }
        }
    }

    override fun uploadFiles() {
        // Upload requests open the action bottom sheet instead of a picker.
        showHideBottomSheetDialog(true)
    }

    /**
     * Showing logs an expose event and adds a new sheet under BOTTOM_SHEET_TAG; the moments option
     * is offered only at the root with the sharing-experience flag on. Hiding removes whatever
     * fragment has that tag and does nothing when none is attached.
     */
    fun showHideBottomSheetDialog(show: Boolean) {
        if (show) {
            allFilesViewModel.actionBottomSheetAnalyticsHelper.trackExposeEvent(
                folderType = allFilesViewModel.getFolderType(),
                fileViewMode = allFilesViewModel.fileViewMode
            )
            ActionBottomSheetDialogFragment.newInstance(
                mode = ActionBottomSheetMode.FILES,
                momentsFeature = allFilesViewModel.sharingExperience2026EnabledState.value && allFilesViewModel.isRoot(),
                isMomentsFolder = allFilesViewModel.isCurrentFolderMoments()
            ).show(
                childFragmentManager,
                BOTTOM_SHEET_TAG
            )
        } else {
            childFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG)
                ?.let {
                    childFragmentManager.commit {
                        remove(it)
                    }
                }
        }
    }

    override fun onClickBottomSheet(@IdRes menuId: Int) {
        // Each entry except photo import logs its menu path, then starts its flow; the sheet is
        // removed at the end for every id, unknown ones included.
        when (menuId) {
            R.id.menu_scan_document -> {
                allFilesViewModel.actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    menuTitle = "dialog-file-upload-options.scan",
                    folderType = allFilesViewModel.getFolderType(),
                    fileViewMode = allFilesViewModel.fileViewMode
                )
                // A failed scan start clears entryToBeUploaded so no stale entry stays behind.
                val onScanFailed: () -> Unit = {
                    entryToBeUploaded = null
                }
                val file = FileUtils.getDocumentScanDir()
                // delete all files found in the folder
                if (file.exists()) {
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // and then nothing is deleted.
                    file.listFiles()?.forEach {
                        if (it != null && it.exists()) it.delete()
                    }
                }
                // The scan result is delivered to the launcher registered in onCreate
                GmsDocumentScanning.getClient(scanIntentLauncher.scanOptions)
                    .getStartScanIntent(requireActivity())
                    .addOnSuccessListener { intentSender ->
                        scanIntentLauncher.documentScannerLauncher?.launch(
                            IntentSenderRequest.Builder(intentSender).build()
                        )
                    }
                    .addOnFailureListener { onScanFailed() }
            }
            R.id.menu_import_document -> {
                allFilesViewModel.actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    menuTitle = "dialog-file-upload-options.upload-files",
                    folderType = allFilesViewModel.getFolderType(),
                    fileViewMode = allFilesViewModel.fileViewMode
                )
                // Opens any MIME type with multiple selection and persistable read grants. The
                // launch goes through allFilesViewModel.activityLaunchRequest with request code 101 rather
                // than being started directly.
                val titleIntent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                val chooserIntent = Intent.createChooser(
                    titleIntent,
                    allFilesViewModel.applicationContext.getString(R.string.cloud_get_content_chooser_title)
                )
                // The view model's activityLaunchRequest carries the chooser intent and request
                // code 101 to whoever observes it.
                allFilesViewModel.activityLaunchRequestLiveData.value =
                    ExplorerViewModel.ActivityLaunchRequest(chooserIntent, 101)
            }
            R.id.menu_new_folder -> {
                allFilesViewModel.actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    menuTitle = "dialog-file-upload-options.create-folder",
                    folderType = allFilesViewModel.getFolderType(),
                    fileViewMode = allFilesViewModel.fileViewMode
                )
                // Setting the value notifies the LiveData observers even though it is null.
                allFilesViewModel.createDialogLiveData.value = null
            }
            R.id.menu_take_photo -> {
                allFilesViewModel.actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    menuTitle = "dialog-file-upload-options.camera",
                    folderType = allFilesViewModel.getFolderType(),
                    fileViewMode = allFilesViewModel.fileViewMode
                )
                // Without any camera feature a snackbar reports it. Otherwise the camera
                // permission request starts, and it throws if setupLauncher has not run.
                if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    val cameraPermissionLauncher = photoIntentLauncher.cameraPermissionLauncher
                        ?: error("Make sure to call setupLauncher before trying to open the camera")
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    val snackbarModel = SnackbarModel(
                        requireView(),
                        R.string.cloud_take_picture_camera_not_supported,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false
                    )
                    lifecycleScope.launch {
                        showSnackbarResult(snackbarModel)
                    }
                }
            }
            R.id.menu_create_moment -> {
                allFilesViewModel.actionBottomSheetAnalyticsHelper.trackMenuItemClickUserAction(
                    menuTitle = "dialog-file-upload-options.create-moment",
                    folderType = allFilesViewModel.getFolderType(),
                    fileViewMode = allFilesViewModel.fileViewMode
                )
                // The result comes back to the callback registered in onCreate, which navigates to
                // the new moment.
                createMomentResultLauncher.launcher.launch(
                    Intent(requireContext(), CreateMomentActivity::class.java)
                )
            }
            R.id.menu_import_photo -> {
                // Only images are offered; the picked uris go to the callback set up in onCreate.
                photoPickerLauncher.launcher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
        // Runs after every branch, so the sheet closes even when a flow throws before it or has
        // nothing to launch.
        showHideBottomSheetDialog(false)
    }

    /**
     * With share V2 on, a settings dialog opens inside this fragment. Otherwise the picker
     * activity starts with request code 112, which onActivityResult checks. Unlike
     * showShareDetails, no connection check is made here.
     */
    fun createShare(resource: Resource) {
        if (allFilesViewModel.shareV2EnabledState.value) {
            ShareGeneralSettingsFragment.newInstance(
                selectedResource = resource,
                hostScreen = getFileOpenScreen(),
            ).show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
        } else {
            SharingPickerActivity.start(this, resource, getFileOpenScreen(), 112)
        }
    }

    fun showShareDetails(resource: Resource) {
        // Nothing opens unless the view model's connection check passes; the check also shows a
        // snackbar.
        if (allFilesViewModel.performConnectionStateCheckAndShowSnackbar()) {
            if (allFilesViewModel.shareV2EnabledState.value) {
                ShareGeneralSettingsFragment.newInstance(
                    selectedResource = resource,
                    hostScreen = getFileOpenScreen(),
                ).show(childFragmentManager, ShareGeneralSettingsFragment.TAG)
            } else {
                // The legacy detail screen gets the nullable context as it is.
                ShareDetailActivity.startShareDetailActivity(context, resource)
            }
        }
    }

    fun getFileOpenScreen(): FileOpenScreen {
        // Maps the view mode to the analytics screen: LIST becomes LIST and GRID becomes GALLERY.
        return allFilesViewModel.fileViewMode.let {
            when (it) {
                FileViewMode.LIST -> FileOpenScreen.LIST
                FileViewMode.GRID -> FileOpenScreen.GALLERY
            }
        }
    }

    companion object {
        /**
         * Key for the orientation written in onSaveInstanceState and read in onCreate.
         */
        private const val LAST_KNOWN_ORIENTATION_STATE = "LAST_KNOWN_ORIENTATION"
        /**
         * Key for the isFragmentInactive flag saved and restored across recreation.
         */
        private const val FRAGMENT_STATE_KEY = "key_FRAGMENT-STATE"
        /**
         * Argument key holding a folder id to open once in onViewCreated.
         */
        private const val OPEN_FOLDER_BY_ID_KEY = "openFolderById_key"
        private const val SPOTLIGHT_OVERLAY_TAG = "SpotlightOverlay"
        /**
         * The bottom sheet tag is the fully qualified class name of
         * ActionBottomSheetDialogFragment; showing, removing and the flag observer all look the
         * sheet up by it.
         */
        private const val BOTTOM_SHEET_TAG =
            "com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment"

        /**
         * Picks the greeting from the device's local hour: 5–10 is morning, 11–17 afternoon, 18–21
         * evening, and 22–4 generic. Example: at 10:59 the hour is 10, so the morning text is
         * used, and at 22:00 the generic one is. displayName is the only format argument and may
         * be empty.
         */
        @JvmStatic
        fun getGreetingTitleRes(displayName: String): StringValue.Resource {
            val currentTime = LocalTime.now()
            val greetingRes = if (currentTime.hour in 5..10) {
                R.string.cloud_empty_photobackup_title_morning_rebranding
            } else if (currentTime.hour in 11..17) {
                R.string.cloud_empty_photobackup_title_afternoon_rebranding
            } else if (currentTime.hour in 18..21) {
                R.string.cloud_empty_photobackup_title_evening_rebranding
            } else {
                R.string.cloud_empty_photobackup_title_generic_rebranding
            }

            return StringValue.Resource(
                resId = greetingRes,
                formatArgs = listOf(displayName)
            )
        }
    }
}
