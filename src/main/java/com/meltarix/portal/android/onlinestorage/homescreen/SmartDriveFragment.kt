/*
 * Hosts the cloud tab of a host activity as a Compose screen backed by SmartDriveViewModel, with
 * the view model factory and a tab dependency holder built from the application component in
 * onAttach. The host drives the tab through ModuleFragmentApi and TopLevelNavigation callbacks
 * (select, reselect, unselect, back, intents), and each callback is forwarded to the view model as
 * a SmartDriveScreen.Action. View model state flows back out into the host's shared top app bar,
 * and one-shot view model events become activity launches, drawer openings and dialogs while the
 * view is started. Intents that arrive before the fragment is resumed wait in pendingIntent until
 * onResume delivers them. The drawer toggle handed to the host reports drawer analytics when the
 * drawer opens.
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
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.tracking2.dsl.scope.addDefaultEventType
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider
import com.meltarix.portal.android.onlinestorage.fragment.navigation.AllFiles
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveTabNavController
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.UnspecifiedRoute
import com.meltarix.portal.android.onlinestorage.homescreen.data.MissingBackupFolderDialogStore
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreenViewModelFactory
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import kotlinx.coroutines.launch

class SmartDriveFragment :
    Fragment(),
    ModuleFragmentApi,
    TopLevelNavigation,
    OptionsMenuAddingDecider {

    /**
     * Created lazily on first access, so factory must already be assigned by onAttach; touching
     * viewModel earlier throws UninitializedPropertyAccessException from the lateinit factory.
     */
    private val viewModel: SmartDriveViewModel by viewModels { factory }
    private lateinit var factory: SmartDriveViewModelFactory
    /**
     * Holds the same SmartDriveTabNavController instance that is passed into factory, so the view
     * model and the composables share one navigation source.
     */
    private lateinit var smartDriveDependencyHolder: SmartDriveTabDependencyHolder

    /**
     * Both host references come from safe casts of the attached context and stay null when the
     * activity does not implement the interface; every use goes through a safe call, so those
     * calls then do nothing.
     */
    private var hostActivityApi: HostActivityApi? = null
    private var topAppBarHost: TopAppBarHost? = null
    /**
     * An intent waiting to reach the view model, seeded with the activity's launch intent in
     * onAttach and replaced by handleIntent; it is cleared once delivered, so each intent is
     * passed on at most once.
     */
    private var pendingIntent: Intent? = null

    override val contentName: String
        get() = "cloud"

    override fun getFragment(): Fragment = this

    override fun getNavigation(): TopLevelNavigation = this

    /**
     * Tracking details the host attaches when the user taps this tab in the tab bar.
     */
    override fun getTracking2InformationForUserAction(): List<AdditionalTracking2Info> =
        listOf(
            UserInteractionInfo(
                componentPath = "tabbar.cloud",
                eventType = "tap",
            )
        )

    /**
     * Account picks made in the host are turned into OnAccountSelected actions for the view model.
     */
    override fun getAccountEventListener(): AccountUiEvents =
        AccountUiEvents { account ->
            viewModel.onAction(SmartDriveScreen.Action.OnAccountSelected(account))
        }

    /**
     * The options menu is shared with other tabs, so it may only be filled while the host reports
     * the cloud tab as selected.
     */
    override fun isAllowedToAddOptionsMenu(): Boolean = HostHelper.isCloudTabSelected(hostActivityApi)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val applicationComponent = ComponentProvider.getApplicationComponent()

        // One controller instance feeds both the factory and the dependency holder below; a
        // navigation request made through the holder inside the tab shows up in the directions
        // flow collected in onCreateView.
        val navController = SmartDriveTabNavController()

        factory = SmartDriveViewModelFactory(
            appContext = applicationComponent.context,
            hostApi = applicationComponent.hostApi,
            accountManager = applicationComponent.onlineStorageAccountManager,
            navigation = Navigation(NavigationStore(applicationComponent.context)),
            androidPermissions = applicationComponent.androidPermissions,
            singleEventStoragePermissionRevokedEventBus = applicationComponent.singleEventStoragePermissionRevokedEventBus,
            quotaUploadRestarter = applicationComponent.quotaUploadRestarter,
            missingBackupFolderDialogStore = MissingBackupFolderDialogStore(
                photoBackupRepository = applicationComponent.photoBackupRepository,
                backupFoldersRepository = applicationComponent.backupFoldersRepository(),
                sharedPreferences = applicationComponent.sharedPreferences
            ),
            photoRemindersRepository = applicationComponent.photoRemindersRepository,
            portalPermissionRepository = applicationComponent.portalPermissionRepository,
            smartDriveAnalyticsHelper = SmartDriveAnalyticsHelper(applicationComponent.analytics),
            developerPreferences = applicationComponent.getDeveloperPreferences(),
            navController = navController,
            albumRepository = applicationComponent.albumRepository
        )

        smartDriveDependencyHolder = SmartDriveTabDependencyHolder(
            navController = navController,
            timelineScreenViewModelFactory = TimelineScreenViewModelFactory(
                containerEvents = applicationComponent.containerEvents,
                timelinePersistedDataSource = applicationComponent.timelinePersistedDataSource,
                photoBackupRepository = applicationComponent.photoBackupRepository,
                resourceRepository = applicationComponent.resourceRepository,
                photoRemindersRepository = applicationComponent.photoRemindersRepository,
                transferHelper = applicationComponent.transferHelper,
                hostApi = applicationComponent.hostApi,
                accountManager = applicationComponent.onlineStorageAccountManager,
                userInfoRepository = applicationComponent.userInfoRepository,
                timelineAnalyticHelper = applicationComponent.timelineAnalyticsHelper(),
                explorerAnalyticsHelper = applicationComponent.cloudAnalyticsHelper(),
                cloudPclProvider = applicationComponent.cloudPclProvider,
                ioDispatcher = applicationComponent.dispatcherComponent.ioDispatcher(),
                developerPreferences = applicationComponent.getDeveloperPreferences(),
                albumRepository = applicationComponent.albumRepository,
                fileUtilsWrapper = FileUtilsWrapper(),
                timeProvider = TimeProvider()
            ),
            backupDialogViewModelFactory = applicationComponent.backupDialogViewModelFactory(),
            cloudUpsellManager = applicationComponent.cloudUpsellManager(),
            anaDispatcher = AnaDispatcher
        )

        // Assigned after the factory and holder so that everything built from the application
        // component exists before any host interaction.
        hostActivityApi = context as? HostActivityApi
        topAppBarHost = context as? TopAppBarHost
        // Captures the intent that started the activity so the first onResume can hand it to the
        // view model.
        pendingIntent = requireActivity().intent

        // Opts into options menu callbacks; whether items are really added is gated by
        // isAllowedToAddOptionsMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val directions by smartDriveDependencyHolder.navController.directions
            .collectAsStateWithLifecycle()

        // derivedStateOf inside remember re-reads the entry of tabsData at currentTabIndex only
        // when state changes; the safe calls below allow that entry to be null.
        val mainScreenState by remember {
            derivedStateOf { state.tabsData[state.currentTabIndex] }
        }

        // Keyed on the app bar state, so the host bar is rewritten only when the current tab's bar
        // state actually changes, not on every recomposition.
        LaunchedEffect(mainScreenState?.topAppBarState) {
            updateTopAppBarState(mainScreenState?.topAppBarState)
        }

        // An AllFiles direction first opens the requested folder and then resets the controller,
        // in that order; UnspecifiedRoute is the idle value and triggers nothing.
        LaunchedEffect(directions) {
            when (val currentDirection = directions) {
                is AllFiles -> {
                    viewModel.onAction(SmartDriveScreen.Action.OnOpenAllFilesFolder(currentDirection.resourceId))
                    viewModel.onAction(SmartDriveScreen.Action.ResetNavControllerState)
                }

                is UnspecifiedRoute -> Unit
            }
        }

        // The dependency holder is provided around SmartDriveScreen so composables deeper in the
        // tab can reach the shared controller and factories.
        LooksTheme {
            ProvideDependencyHolder(holder = smartDriveDependencyHolder) {
                SmartDriveScreen(
                    model = viewModel,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    /**
     * The effect in onCreateView fires only on state changes, so when the tab is selected again
     * after another tab used the shared bar, the current bar state is pushed explicitly here.
     */
    override fun onItemSelected() {
        hostActivityApi?.enableDrawer(true)
        viewModel.onAction(SmartDriveScreen.Action.OnNavigationSelected)
        updateTopAppBarState(viewModel.currentTabData?.topAppBarState)
    }

    /**
     * Same re-push as on selection, because reselecting may not change the bar state and would
     * leave the effect silent.
     */
    override fun onItemReselected() {
        viewModel.onAction(SmartDriveScreen.Action.OnNavigationReselected)
        updateTopAppBarState(viewModel.currentTabData?.topAppBarState)
    }

    /**
     * Returns true when back was consumed inside the tab. In a non-root folder of the All Files or
     * Trash tab it climbs one folder; at a root it first switches to the default tab, and only on
     * the default tab does it return false so the host handles back. Example: in Trash at its
     * root, back switches to the first tab and returns true; a second back returns false.
     */
    override fun onBackPressed(): Boolean {
        val currentTabData = viewModel.currentTabData
        // Only a non-null bar state that is not at the root takes the folder branch; a non-root
        // state in any tab other than All Files or Trash finds no fragment and ends in false.
        if (currentTabData != null && currentTabData.topAppBarState != null && !currentTabData.topAppBarState.isRoot) {
            childFragmentManager.fragments
                .filterIsInstance<ExplorerFragment>()
                .firstOrNull { fragment ->
                    when (viewModel.currentTab) {
                        SmartDriveScreen.State.Tab.AllFilesTab -> fragment is AllFilesFragment
                        SmartDriveScreen.State.Tab.TrashTab -> fragment is TrashFragment
                        else -> false
                    }
                }?.let { explorerFragment ->
                    val explorerViewModel = explorerFragment.viewModel
                    val navigationSegments = explorerViewModel.navigationManager.navigationSegments
                    // The first segment is kept as the root. Example: segments [root, A, B] become
                    // [root, A] and the folder content is reloaded; a lone [root] is not popped
                    // and back is not consumed.
                    if (navigationSegments.size > 1) {
                        navigationSegments.pop()
                        explorerViewModel.requestFolderContent()
                        return true
                    } else {
                        return false
                    }
                }

            // Reached when no child ExplorerFragment matches the current tab.
            return false
        }

        // Falls back to AllFilesTab when the state lists no tabs, so there is always a default to
        // return to.
        val defaultTab = viewModel.state.value.tabs.firstOrNull()
            ?: SmartDriveScreen.State.Tab.AllFilesTab

        if (viewModel.currentTab != defaultTab) {
            viewModel.onAction(SmartDriveScreen.Action.OnTabClick(defaultTab))
            return true
        }

        return false
    }

    /**
     * Skipped while the activity is null or finishing, which avoids sending actions and menu
     * updates during teardown; otherwise the menu is rebuilt and the bar actions are cleared for
     * the next tab.
     */
    override fun onItemUnselected() {
        val activity: Activity? = activity
        if (activity?.isFinishing == false) {
            viewModel.onAction(SmartDriveScreen.Action.OnNavigationUnselected)
            getActivity()?.invalidateOptionsMenu()
            topAppBarHost?.updateTopAppBarActions(emptyList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only between start and stop of the view lifecycle and restarts on
            // each start, so launches and dialogs are never triggered while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->

                    when (event) {
                        is SmartDriveScreen.Event.LaunchIntent -> startActivity(event.intent)
                        is SmartDriveScreen.Event.OpenDrawer -> hostActivityApi?.openDrawer(true)
                        is SmartDriveScreen.Event.ShowMissingPermissionDialog ->
                            StoragePermissionRevokedDialog().show(
                                childFragmentManager,
                                "StoragePermissionRevokedDialog"
                            )

                        is SmartDriveScreen.Event.OpenPhotoBackupFolderSelection ->
                            Intent(requireContext(), PhotoBackupActivationActivity::class.java).apply {
                                // The activation activity is started in a new task with an extra
                                // asking it to open straight into folder selection.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra("extra_open_folder_selection", true)
                            }.run(::startActivity)
                    }
                }
            }
        }

        // The host bar is shared by all tabs, so drawer and back-arrow taps are acted on only
        // while the cloud tab is selected. The flow is tied to the fragment's own lifecycle at
        // CREATED, inside a scope that ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            topAppBarHost?.getTopAppBarEvents()?.apply {
                flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect { event ->
                    if (HostHelper.isCloudTabSelected(hostActivityApi)) {
                        if (event is TopAppBarEvent.Drawer) {
                            hostActivityApi?.openDrawer(true)
                        }
                        if (event is TopAppBarEvent.ArrowBack) {
                            // The result is ignored; a tap that cannot be consumed inside the tab
                            // leaves the host untouched.
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * OnResume is sent before any pending intent, and the intent is cleared afterwards so a later
     * resume does not replay it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onAction(SmartDriveScreen.Action.OnResume)
        pendingIntent?.run {
            viewModel.onAction(SmartDriveScreen.Action.OnIntentReceived(this))
        }
        pendingIntent = null
    }

    /**
     * Always claims the intent. When the fragment is not resumed it stays in pendingIntent for
     * onResume; a second intent arriving first replaces the earlier undelivered one.
     */
    override fun handleIntent(activity: Activity?, intent: Intent): Boolean {
        pendingIntent = intent
        if (isResumed) {
            viewModel.onAction(SmartDriveScreen.Action.OnIntentReceived(intent))
            pendingIntent = null
        }
        return true
    }

    /**
     * Leaves the bar untouched while items are selected. Otherwise: a root state gives the branded
     * app name with the drawer icon, a non-root state gives its title with a back arrow, and a
     * null state gives an empty title with the drawer icon, since the title check needs isRoot to
     * be true while the navigation check treats null as root.
     */
    private fun updateTopAppBarState(appBarState: TopAppBarState?) {
        if (appBarState == null || appBarState.hasSelection != true) {
            topAppBarHost?.updateTopAppBarText(
                if (appBarState?.isRoot == true) {
                    TopAppBarText.Cloud(title = StringValue.of(R.string.cloud_app_name_branded))
                } else {
                    TopAppBarText.Cloud(title = StringValue.of(appBarState?.title ?: ""))
                }
            )
            topAppBarHost?.updateTopAppBarNavigation(
                if (appBarState?.isRoot ?: true) {
                    TopAppBarNavigation.Drawer(
                        event = TopAppBarEvent.Drawer()
                    )
                } else {
                    TopAppBarNavigation.ArrowBack(
                        event = TopAppBarEvent.ArrowBack()
                    )
                }
            )
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when the host passes a null activity.
     */
    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity?,
        layout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle = object : ModuleActionBarDrawerToggle(
        requireNotNull(activity),
        layout,
        toolbar,
        openDrawerContentDescRes,
        closeDrawerContentDescRes
    ) {
        override fun onDrawerClosed(view: View) {
            super.onDrawerClosed(view)
            // Lets the view model react to the drawer closing after the base toggle has done its
            // own handling.
            viewModel.onAction(SmartDriveScreen.Action.OnDrawerClosed)
        }

        override fun onDrawerOpened(view: View) {
            super.onDrawerOpened(view)
            // The drawer fragment is looked up in the parent manager by its class-name tag; when
            // it is missing or of another type, nothing is logged.
            val navigationDrawerFragment = parentFragmentManager
                .findFragmentByTag("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment") as? NavigationDrawerFragment

            if (navigationDrawerFragment != null) {
                // Screen view of the navigation drawer
                val screenViewExtras = AnalyticsExtraBuilder().extras
                // The default event type is added to the extras before they are copied into the
                // event below.
                screenViewExtras.addDefaultEventType()
                navigationDrawerFragment.analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "navdrawer",
                        BusinessEventType.SCREEN_VIEW,
                        null,
                        null,
                        ApplicationArea.CLOUD,
                        screenViewExtras.toList()
                    )
                )

                // The banner impression is reported only when the ad banner is actually visible at
                // the moment the drawer opens.
                if (navigationDrawerFragment.iapAdBanner.visibility == View.VISIBLE) {
                    navigationDrawerFragment.analyticsHelper.onBannerDisplayed()
                }

                // Exposure of the quota bar with the current usage percentage
                val quotaAnalyticsHelper = navigationDrawerFragment.analyticsHelper
                val roundedPercentage = navigationDrawerFragment.roundedPercentage
                val quotaExtras = AnalyticsExtraBuilder()
                // The rounded usage percentage travels as the component state string, e.g. a value
                // of 42 is sent as "42".
                quotaExtras.userInteraction("navdrawer.quota.upgrade-cloud") {
                    component { state(roundedPercentage.toString()) }
                }
                quotaAnalyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "navdrawer",
                        BusinessEventType.EXPOSE,
                        null,
                        "navdrawer",
                        ApplicationArea.CLOUD,
                        quotaExtras.extras.toList()
                    )
                )
            }
        }
    }
}
