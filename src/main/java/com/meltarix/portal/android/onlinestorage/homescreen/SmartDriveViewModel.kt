/*
 * Drives the cloud storage home screen by keeping one State flow with the cloud capability of the
 * selected account, the ordered tab list, the current tab index and per-tab data such as fragment
 * arguments, app bar and FAB state. UI input enters through onAction, which updates that state,
 * emits one-off Events such as opening the drawer or launching an Intent, or queues snackbar
 * messages. A remote config flag decides whether the timeline tab comes first or second, and each
 * change rebuilds the tab list and moves per-tab data to the new indices. At start it picks
 * between the missing-backup-folder dialog and the photo reminders opt-in dialog, and stores the
 * user's answer in shared preferences. Request flags set here, such as
 * shouldChangeTabFromNavigation, stay set until the UI sends the matching "Handled" action.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryActivity
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveTabNavController
import com.meltarix.portal.android.onlinestorage.fragment.navigation.UnspecifiedRoute
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Event
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State
import com.meltarix.portal.android.onlinestorage.homescreen.data.MissingBackupFolderDialogStore
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.DeeplinkRoute
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository
import com.meltarix.portal.android.permissioncenter.repository.model.PortalPermission
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig
import io.reactivex.BackpressureStrategy
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.filter
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * The restarter is not kept as a property, because init only launches its activation flow, which
 * then runs until viewModelScope is cancelled.
 */
class SmartDriveViewModel(
    private val appContext: Context,
    internal val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager,
    private val navigation: Navigation,
    internal val androidPermissions: AndroidPermissions,
    private val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus,
    restarter: QuotaUploadRestarter,
    private val missingBackupFolderDialogStore: MissingBackupFolderDialogStore,
    private val photoRemindersRepository: PhotoRemindersRepository,
    private val portalPermissionRepository: PortalPermissionRepository,
    private val smartDriveAnalyticsHelper: SmartDriveAnalyticsHelper,
    private val developerPreferences: DeveloperPreferences,
    private val navController: SmartDriveTabNavController,
    private val albumRepository: AlbumRepository,
) : ViewModel() {

    /**
     * Starts at State.Initial; initState replaces the whole value the first time a cloud-capable
     * account has no current tab.
     */
    private val _state = MutableStateFlow(State.Initial)
    val state: StateFlow<State>
        get() = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost. A slow collector holds at
     * most one pending event, and a newer one pushes out the oldest, so tryEmit never fails.
     */
    private val _events = MutableSharedFlow<Event>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<Event>
        get() = _events.asSharedFlow()

    /**
     * The buffered channel keeps messages queued until the UI collects them, and trySend fails
     * only once the buffer is full.
     */
    private val _snackbarMessages = Channel<StringValue>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each message to exactly one collector, so a message is not shown twice
     * when several collectors are active.
     */
    val snackbarMessages = _snackbarMessages.receiveAsFlow()

    /**
     * Reads CloudFeatureConfig for the account selected when the view model is built; a later
     * account switch does not re-subscribe. Errors are swallowed by catch, which ends the flow and
     * leaves the last value in place. Eager sharing lets initState read .value synchronously, and
     * until the first config arrives that value is the default from a fresh CloudFeatureConfig.
     */
    val isTimelineTabDefault = hostApi.remoteConfigsRepository
        .getUserConfigFlow(
            accountManager.selectedAccount?.accountId?.value.orEmpty(),
            CloudFeatureConfig::class,
        )
        .map { config ->
            config.isTimelineTabDefault
        }.catch { }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CloudFeatureConfig().isTimelineTabDefault,
        )

    init {
        // The bus is an Rx source and is bridged to a Flow through a Flowable with LATEST
        // backpressure. Events reach onRevoked only while the screen is in cloud state, and any
        // error silently ends this collection.
        viewModelScope.launch {
            // Each revocation event is consumed once and then reset on the bus
            singleEventStoragePermissionRevokedEventBus.bus
                .filter { it }
                .doOnNext { singleEventStoragePermissionRevokedEventBus.bus.onNext(false) }
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .filter { _state.value.cloudState == State.CloudState.CLOUD }
                .catch { }
                .collect { onRevoked() }
        }

        // isTimelineTabDefault is a property initializer and so already exists here, but its value
        // may still be the default; the onEach collector further down reorders the tabs once the
        // real config arrives.
        initState()
        // Only collection matters here; the activation flow's values are not used by this class.
        restarter.activation
            .launchIn(viewModelScope)

        // The missing-folder dialog takes priority, and the reminders opt-in dialog is only
        // considered when that one is not due and an account is selected.
        viewModelScope.launch {
            if (!missingBackupFolderDialogStore.shouldShowDialog()) {
                val selectedAccountUuid =
                    hostApi.currentSelectedAccount?.mUuid ?: return@launch
                if (
                    shouldShowPhotoRemindersOptInDialog(
                        accountUuid = selectedAccountUuid,
                    )
                ) {
                    _state.update {
                        it.copy(
                            shouldOpenPhotoRemindersOptInDialog = true,
                        )
                    }

                    // currentTab is null while the tabs are not built (non-cloud state), and then
                    // no exposure event is logged although the dialog flag is still set.
                    currentTab?.let { currentTab ->
                        trackEvent(currentTab, BusinessEventType.EXPOSE) {
                            userInteraction("reminder-album-campaign-email-layer") { }
                            cloudListInfo(SmartDriveAnalyticsHelper.toFolderType(currentTab))
                        }
                    }
                }
            } else {
                _state.update {
                    it.copy(
                        shouldOpenMissingFolderDialog = true,
                    )
                }

                currentTab?.let { currentTab ->
                    trackEvent(currentTab, BusinessEventType.EXPOSE) {
                        userInteraction("photobackup-paused.folder-selection-layer") { }
                    }
                }
            }
        }

        // Each new flag value rebuilds the tab list and moves per-tab data by tab identity.
        // Example: old tabs [AllFiles, Timeline, Shares, Trash] and flag true give [Timeline,
        // AllFiles, Shares, Trash], so the data at old index 1 moves to 0 and the data at 0 moves
        // to 1. A true flag also forces the index to 0, while false keeps the old index number. An
        // old list with no tabs yields an empty data map.
        isTimelineTabDefault
            .onEach { isTimelineTabDefault ->
                _state.update {
                    val tabs = buildTabList(isTimelineTabDefault)
                    it.copy(
                        currentTabIndex = if (isTimelineTabDefault) 0 else it.currentTabIndex,
                        tabs = tabs,
                        tabsData = it.tabs.withIndex().mapNotNull { (index, tab) ->
                            it.tabsData[index]?.let { data -> tabs.indexOf(tab) to data }
                        }.toMap().toPersistentMap(),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onRevoked() {
        // Intentionally left empty.
    }

    /**
     * There are always four tabs, and only the timeline position changes: true gives [Timeline,
     * AllFiles, Shares, Trash] and false gives [AllFiles, Timeline, Shares, Trash].
     */
    private fun buildTabList(isTimelineTabDefault: Boolean): ImmutableList<State.Tab> =
        buildList {
            add(State.Tab.AllFilesTab)
            add(State.Tab.SharesTab)
            add(State.Tab.TrashTab)
            if (isTimelineTabDefault) {
                add(0, State.Tab.TimelineTab)
            } else {
                add(1, State.Tab.TimelineTab)
            }
        }.toImmutableList()

    /**
     * Null when the index is outside the tab list, for example before initState has built the
     * tabs; initState uses this null to detect a first setup.
     */
    val currentTab: State.Tab?
        get() = state.value.tabs.getOrNull(state.value.currentTabIndex)

    /**
     * Null when the data map has no entry for the current index, for example while the tabs are
     * not built.
     */
    val currentTabData: State.TabData?
        get() = state.value.tabsData[state.value.currentTabIndex]

    /**
     * Outside cloud state this writes false, which also clears a pending tab change request
     * instead of leaving it set.
     */
    private fun handleNavigationSelected() {
        _state.update {
            it.copy(
                shouldChangeTabFromNavigation = it.cloudState == State.CloudState.CLOUD,
            )
        }
    }

    /**
     * Has three outcomes: an account without cloud capability only switches cloudState to
     * NON_CLOUD and leaves the tabs as they are; a cloud account with no current tab gets a
     * freshly built State; a cloud account that already has a current tab keeps its state. Every
     * outcome then refreshes isNewTimelineEnabled. It is called from init, OnResume and
     * OnAccountSelected.
     */
    fun initState() {
        val selectedAccount = hostApi.currentSelectedAccount
        // No selected account, or null capabilities, counts as no cloud capability.
        val hasCloudCapability = selectedAccount?.capabilities?.contains(Capability.CLOUD) ?: false

        if (!hasCloudCapability) {
            _state.update {
                it.copy(
                    cloudState = State.CloudState.NON_CLOUD,
                )
            }
        } else if (currentTab == null) {
            // Uses whatever the remote flag holds right now, possibly the default; later changes
            // are handled by the collector in init.
            val tabs = buildTabList(isTimelineTabDefault.value)
            // Keys are tab indices, matching the positions in tabs. Only the timeline tab gets its
            // data source and bottom padding, and only the shares tab gets default launch params.
            val tabsData = tabs.mapIndexed { index, tab ->
                index to when (tab) {
                    State.Tab.AllFilesTab -> State.TabData()

                    State.Tab.TimelineTab -> {
                        State.TabData(
                            fragmentArguments = Bundle().apply {
                                putSerializable("KEY_DATA_SOURCE", TimelineType.TIMELINE_REGULAR)
                                putInt(
                                    "KEY_PADDING_BOTTOM",
                                    appContext.resources.getDimensionPixelOffset(
                                        R.dimen.cloud_bottom_padding,
                                    ),
                                )
                            },
                        )
                    }

                    State.Tab.SharesTab -> State.TabData(
                        fragmentArguments = bundleOf(
                            "SHARES_FRAGMENT_LAUNCH_PARAMS" to SharesFragmentLaunchParams(),
                        ),
                    )

                    State.Tab.TrashTab -> State.TabData()
                }
            }.toMap()
            // Defaults to true, so with nothing stored the screen opens on the timeline tab. Only
            // timeline and all files are ever stored, so the restored tab is always one of those
            // two.
            val lastActiveFragment =
                if (navigation.store.preferences.getBoolean("navigationStore.wasTimelineLastActive", true)) {
                    TimelineFragment::class.java
                } else {
                    AllFilesFragment::class.java
                }
            // Timeline is either the first or the second tab
            val lastActiveTab =
                if (lastActiveFragment == TimelineFragment::class.java) {
                    tabs.indexOf(element = State.Tab.TimelineTab)
                } else {
                    tabs.indexOf(element = State.Tab.AllFilesTab)
                }
            // Builds State directly rather than copying, so fields not passed here, such as
            // pending dialog flags, take the State constructor defaults instead of keeping their
            // previous values.
            _state.value = State(
                currentTabIndex = lastActiveTab,
                cloudState = State.CloudState.CLOUD,
                tabs = tabs.toPersistentList(),
                tabsData = tabsData.toPersistentMap(),
            )
        }

        // Runs in its own coroutine because the config lookup suspends; the flag is written when
        // it returns, so the state first shows the previous value, and overlapping calls may
        // finish in any order.
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isNewTimelineEnabled = isNewTimelineEnabled(),
                )
            }
        }
    }

    /**
     * TimeoutCancellationException is a subtype of CancellationException, so it has to be caught
     * first to count as an ordinary failure. Other cancellations are rethrown so coroutine
     * cancellation still works, and every other error becomes a failure. On success, either the
     * config flag or the debug preference enables the feature; on failure, only the debug
     * preference counts.
     */
    suspend fun isNewTimelineEnabled(): Boolean {
        val result: Result<CloudTimelineFeatureConfig> = try {
            Result.success(
                hostApi.remoteConfigsRepository
                    .getUserConfig(
                        accountManager.selectedAccount?.accountId?.value.orEmpty(),
                        CloudTimelineFeatureConfig::class,
                    ),
            )
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.fold(
            onSuccess = {
                it.is2026TimelineEnabled ||
                    developerPreferences.preferences.getBoolean("debug_new_timeline_feature", false)
            },
            onFailure = {
                developerPreferences.preferences.getBoolean("debug_new_timeline_feature", false)
            },
        )
    }

    /**
     * Every branch either changes state, emits an event or forwards to a helper. Flags set here
     * are reset only by the matching Handled action from the UI.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnResume -> {
                initState()
            }

            is Action.OnSwitchAccountClick -> {
                // Lost when nothing collects events at that moment, because the shared flow has no
                // replay.
                _events.tryEmit(Event.OpenDrawer)
            }

            is Action.OnPagerPageUpdated -> {
                // A pager swipe reports an index, while a tab click reports a tab; both end in
                // switchToTabIndex, but only the click path turns a reselection into a
                // scroll-to-top request.
                switchToTabIndex(action.tabIndex)
            }

            is Action.OnTabClick -> {
                switchToTab(action.tab)
            }

            is Action.OnAccountSelected -> {
                // The account is selected first so that initState reads the new account; if tabs
                // already exist, initState keeps them and only refreshes the timeline flag.
                accountManager.onAccountSelected(action.hostAccount)
                initState()
            }

            is Action.OnIntentReceived -> {
                handleIntent(action.intent)
            }

            is Action.OnTabReselectionHandled -> {
                _state.update {
                    it.copy(
                        shouldScrollToTopOnTopNavigatedTabReclick = false,
                    )
                }
            }

            is Action.OnDrawerClosed -> {
                handleNavigationSelected()
            }

            is Action.OnNavigationReselected -> {
                _state.update {
                    it.copy(
                        shouldScrollToTopOnTopNavigatedTabReclick = true,
                    )
                }
            }

            is Action.OnNavigationSelected -> {
                handleNavigationSelected()
            }

            is Action.OnNavigationUnselected -> {
                _state.update {
                    it.copy(
                        shouldHandleTabUnselected = true,
                    )
                }
            }

            is Action.TopAppBarStateUpdated -> {
                // The index must already have an entry, because getValue throws
                // NoSuchElementException otherwise. The new map replaces the old one inside
                // update, which may rerun this lambda if another update happens at the same time.
                _state.update { state ->
                    val tabData = state.tabsData.getValue(action.tabIndex).copy(
                        topAppBarState = action.topAppBarState,
                    )
                    state.copy(
                        tabsData = state.tabsData.toPersistentMap().mutate {
                            it[action.tabIndex] = tabData
                        },
                    )
                }
            }

            is Action.FabStateUpdated -> {
                // Same pattern as the app bar case, but it replaces only the FAB part of that
                // tab's data.
                _state.update { state ->
                    val tabData = state.tabsData.getValue(action.tabIndex).copy(
                        fab = action.fabState,
                    )
                    state.copy(
                        tabsData = state.tabsData.toPersistentMap().mutate {
                            it[action.tabIndex] = tabData
                        },
                    )
                }
            }

            is Action.OnTabSelectedHandled -> {
                _state.update {
                    it.copy(
                        shouldChangeTabFromNavigation = false,
                    )
                }
            }

            is Action.OnTabUnselectedHandled -> {
                _state.update {
                    it.copy(
                        shouldHandleTabUnselected = false,
                    )
                }
            }

            is Action.OnMissingBackupFolderDialogConfirmed -> {
                onMissingBackupFolderDialogHandled(confirmed = true)
            }

            is Action.OnMissingBackupFolderDialogDismissed -> {
                onMissingBackupFolderDialogHandled(confirmed = false)
            }

            is Action.OnPhotoRemindersOptInDialogConfirmed -> {
                onPhotoRemindersOptInDialogHandled(
                    confirmed = true,
                    doNotShowAgain = false,
                )
            }

            is Action.OnPhotoRemindersOptInDialogDismissed -> {
                onPhotoRemindersOptInDialogHandled(
                    confirmed = false,
                    doNotShowAgain = false,
                )
            }

            is Action.OnPhotoRemindersOptInDialogDoNotShowAgain -> {
                onPhotoRemindersOptInDialogHandled(
                    confirmed = false,
                    doNotShowAgain = true,
                )
            }

            is Action.OnOpenAllFilesFolder -> {
                val folderId = action.resourceId

                // The root folder gets an empty Bundle so all files opens at its top level; any
                // other id is passed under the open-folder key.
                val arguments = if (ContainerHelper.isRoot(folderId)) {
                    Bundle(0)
                } else {
                    bundleOf("openFolderById_key" to folderId)
                }

                // The arguments are stored before the switch, so the state emitted by the switch
                // already carries them; if all files is already current, the switch only requests
                // a scroll to top.
                setTabArguments(State.Tab.AllFilesTab, arguments)
                switchToTab(State.Tab.AllFilesTab)
            }

            is Action.ResetNavControllerState -> {
                // Writes the controller's backing flow directly, so every collector of its
                // directions receives UnspecifiedRoute.
                navController._directions.value = UnspecifiedRoute()
            }
        }
    }

    /**
     * Recognises three actions: an in-app deeplink, a module link and a tab switch request.
     * Clearing the action at the end means a later OnIntentReceived with the same Intent object
     * matches no branch.
     */
    private fun handleIntent(intent: Intent) {
        when {
            intent.action == "ACTION_DEEPLINK" &&
                intent.hasExtra("KEY_DEEPLINK_ROUTE") -> {
                // From Android 13 (TIRAMISU) the type-safe getParcelableExtra overload is used;
                // older versions fall back to the deprecated generic one.
                val deeplinkRoute = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("KEY_DEEPLINK_ROUTE", DeeplinkRoute::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<DeeplinkRoute>("KEY_DEEPLINK_ROUTE")
                }

                when (deeplinkRoute) {
                    // Both photo backup routes open the same activity and differ only in the
                    // tracking campaign passed along.
                    DeeplinkRoute.PhotoBackupFolderSelection -> {
                        val photoBackupIntent = PhotoBackupActivationActivity.getIntent(
                            context = appContext,
                            trackingCampaign = "photobackupFolderSelectionURL",
                        )
                        _events.tryEmit(Event.LaunchIntent(photoBackupIntent))
                    }

                    DeeplinkRoute.PhotoBackup -> {
                        val photoBackupIntent = PhotoBackupActivationActivity.getIntent(
                            context = appContext,
                            trackingCampaign = "photobackupURL",
                        )
                        _events.tryEmit(Event.LaunchIntent(photoBackupIntent))
                    }

                    DeeplinkRoute.PhotoTimeline,
                    DeeplinkRoute.ShowStartView -> {
                        switchToTab(State.Tab.TimelineTab)
                    }

                    is DeeplinkRoute.PhotoTimelineAlbum -> {
                        // Switching to the timeline fragment first
                        switchToTab(State.Tab.TimelineTab)

                        // The album check suspends on the repository, so it runs in viewModelScope
                        // after the tab switch has already been applied to the state.
                        viewModelScope.launch {
                            openAlbumInStoryModeIfExists(deeplinkRoute.albumUri)
                        }
                    }

                    // A missing or unreadable route does nothing, but the action is still cleared.
                    null -> {
                    }
                }
                intent.action = null
            }

            intent.action == "info.layer.direct.module.link" -> {
                // Only a link whose URI authority equals the activation activity's class name is
                // handled; other module links are ignored.
                if (intent.data?.authority == PhotoBackupActivationActivity::class.java.name) {
                    val photoBackupIntent = PhotoBackupActivationActivity.getIntent(
                        context = appContext,
                        trackingCampaign = null,
                    )
                    // Forwards both extras as they arrive; a missing extra is put as a null
                    // string.
                    photoBackupIntent.putExtra(
                        "info.layer.pcl.id",
                        intent.getStringExtra("info.layer.pcl.id"),
                    )
                    photoBackupIntent.putExtra(
                        "info.layer.pcl.campaign",
                        intent.getStringExtra("info.layer.pcl.campaign"),
                    )
                    _events.tryEmit(Event.LaunchIntent(photoBackupIntent))
                }
            }

            intent.action == "SWITCH_TO_ONLINE_STORAGE_TAB" &&
                intent.hasExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET") -> {
                when (intent.getStringExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET")) {
                    "TARGET_TIMELINE_FRAGMENT" -> {
                        switchToTab(State.Tab.TimelineTab)
                    }

                    "TARGET_SHARES_FRAGMENT" -> {
                        // Uses the deprecated overload on every API level; missing params fall
                        // back to a default SharesFragmentLaunchParams.
                        @Suppress("DEPRECATION")
                        val params = intent.getParcelableExtra<SharesFragmentLaunchParams>(
                            "SHARES_FRAGMENT_LAUNCH_PARAMS",
                        ) ?: SharesFragmentLaunchParams()

                        // When the params carry an account id, that account is selected before the
                        // shares tab opens.
                        val accountIdForBundle = params.accountId
                        accountIdForBundle?.let { id ->
                            accountManager.selectAccount(AccountId(id))
                        }

                        val bundle = bundleOf("SHARES_FRAGMENT_LAUNCH_PARAMS" to params)

                        setTabArguments(State.Tab.SharesTab, bundle)
                        switchToTab(State.Tab.SharesTab)
                    }

                    "TARGET_ALL_FILES_FRAGMENT" -> {
                        // Sent back through onAction so it follows the same root check, argument
                        // setup and tab switch as OnOpenAllFilesFolder.
                        val folderId = intent.getStringExtra("ALL_FILES_TARGET_FOLDER_ID") ?: ""

                        onAction(Action.OnOpenAllFilesFolder(folderId))
                    }
                }
            }
        }
        intent.action = null
    }

    @OptIn(ExperimentalTime::class)
    private fun onMissingBackupFolderDialogHandled(confirmed: Boolean) {
        // The timestamp is written in epoch seconds whether the user confirmed or dismissed the
        // dialog.
        missingBackupFolderDialogStore.sharedPreferences.edit()
            .putLong("photobackup_no_folders_dialog_timestamp", Clock.System.now().epochSeconds)
            .apply()
        // The flag is cleared before the event, so the dialog does not reopen from state while the
        // folder selection starts.
        _state.update {
            it.copy(shouldOpenMissingFolderDialog = false)
        }
        if (confirmed) {
            _events.tryEmit(Event.OpenPhotoBackupFolderSelection)
        }

        currentTab?.let { currentTab ->
            if (confirmed) {
                trackEvent(currentTab, BusinessEventType.USER_ACTION) {
                    userInteraction("photobackup-paused.folder-selection-layer.folder-selection") { }
                }
            } else {
                trackEvent(currentTab, BusinessEventType.USER_ACTION) {
                    userInteraction("photobackup-paused.folder-selection-layer.later") { }
                }
            }
        }
    }

    @OptIn(ExperimentalTime::class)
    private fun onPhotoRemindersOptInDialogHandled(confirmed: Boolean, doNotShowAgain: Boolean) {
        // The timestamp comes from the store's own systemClock, unlike the missing-folder dialog,
        // which uses Clock.System.
        val photoRemindersOptInDialogStore = photoRemindersRepository.photoRemindersOptInDialogStore
        photoRemindersOptInDialogStore.sharedPreferences.edit()
            .putLong(
                "photo_reminders_opt_in_dialog_timestamp",
                photoRemindersOptInDialogStore.systemClock.now().epochSeconds,
            )
            .apply()

        _state.update {
            it.copy(shouldOpenPhotoRemindersOptInDialog = false)
        }

        when {
            // Confirming grants the reminder permission, logs the click plus the exposure of the
            // success snackbar, and queues that snackbar.
            confirmed -> {
                updatePhotoReminderPermission(isGranted = true)

                currentTab?.let { currentTab ->
                    trackEvent(currentTab, BusinessEventType.USER_ACTION) {
                        userInteraction("reminder-album-campaign-email-layer.ok-button") { }
                        cloudListInfo(SmartDriveAnalyticsHelper.toFolderType(currentTab))
                    }
                    trackEvent(currentTab, BusinessEventType.EXPOSE) {
                        userInteraction("reminder-album-campaign-email-snackbar.successfully-activated") { }
                    }
                }
                _snackbarMessages.trySend(StringValue.Resource(R.string.cloud_photo_reminders_opt_in_success))
            }

            doNotShowAgain -> {
                // Adds the current account's uuid to the stored do-not-show set; plus builds a new
                // set, so the set returned by getStringSet is not changed. Without a selected
                // account nothing is stored, but the deny is still tracked and sent.
                hostApi.currentSelectedAccount?.mUuid?.let { accountUuid ->
                    val sharedPreferences = photoRemindersOptInDialogStore.sharedPreferences
                    val accounts = sharedPreferences.getStringSet(
                        "photo_reminders_opt_in_dialog_do_not_show_again_accounts",
                        emptySet(),
                    ) ?: emptySet()
                    sharedPreferences.edit()
                        .putStringSet(
                            "photo_reminders_opt_in_dialog_do_not_show_again_accounts",
                            accounts + accountUuid,
                        )
                        .apply()
                }

                currentTab?.let { currentTab ->
                    trackEvent(currentTab, BusinessEventType.USER_ACTION) {
                        userInteraction("reminder-album-campaign-email-layer.deny-button") { }
                        cloudListInfo(SmartDriveAnalyticsHelper.toFolderType(currentTab))
                    }
                }
                updatePhotoReminderPermission(isGranted = false)
            }

            else -> {
            }
        }
    }

    /**
     * The caller's lambda fills the builder's extras, and the content name from the tab is used
     * both as the event name and as the content field of the AnalyticsEvent.
     */
    private fun trackEvent(
        currentTab: State.Tab,
        eventType: BusinessEventType,
        buildExtras: AnalyticsExtraBuilder.() -> Unit,
    ) {
        val builder = AnalyticsExtraBuilder()
        val contentName = SmartDriveAnalyticsHelper.toContentName(currentTab)
        builder.buildExtras()
        smartDriveAnalyticsHelper.analytics.logEvent(
            AnalyticsEvent(contentName, eventType, null, contentName, ApplicationArea.CLOUD, builder.extras.toList()),
        )
    }

    /**
     * The dialog needs both conditions: the repository must allow it for this account, and the
     * first value of the permission flow must be false. This suspends until that first value
     * arrives.
     */
    private suspend fun shouldShowPhotoRemindersOptInDialog(accountUuid: String): Boolean {
        val shouldShowInitialDialog =
            photoRemindersRepository.shouldShowOptInDialog(accountName = accountUuid)

        if (!shouldShowInitialDialog) return false

        val permission = portalPermissionRepository.observePermission(
            accountUuid = accountUuid,
        )
        val isPermissionGranted = permission.first()
        return !isPermissionGranted
    }

    private fun updatePhotoReminderPermission(isGranted: Boolean) {
        // The brand value from BrandHelper picks the touchpoint string, and any value other than 0
        // or 1 throws through error before anything is launched.
        @Suppress("MagicNumber")
        val touchPointVisualization = when (BrandHelper.detectBrand(appContext.packageName)) {
            0 -> "TOUCH_POINT_VISUALIZATION_ID_PLACEHOLDER_A"
            1 -> "TOUCH_POINT_VISUALIZATION_ID_PLACEHOLDER_B"
            else -> error("Unsupported brand for reminders opt-in dialog")
        }

        // Without a selected account, the coroutine ends and no permission is written.
        viewModelScope.launch {
            val accountId = hostApi.currentSelectedAccount?.mUuid ?: return@launch
            portalPermissionRepository.setPermission(
                accountUuid = accountId,
                permission = PortalPermission.PHOTO_REMINDER_MAIL,
                isGranted = isGranted,
                touchpointVisualization = touchPointVisualization,
            )
        }
    }

    /**
     * Suspends on the repository lookup. emit does not block here, because the events flow drops
     * its oldest entry instead of suspending, and an album that is not found turns into a snackbar
     * message.
     */
    internal suspend fun openAlbumInStoryModeIfExists(albumUuid: String) {
        val exists = albumRepository.doesAlbumExist(albumId = albumUuid)

        if (exists) {
            val intent = StoryActivity.getIntent(
                context = appContext,
                albumId = albumUuid,
            )
            _events.emit(Event.LaunchIntent(intent))
        } else {
            _snackbarMessages.trySend(StringValue.Resource(R.string.cloud_album_not_found))
        }
    }

    private fun setTabArguments(tab: State.Tab, arguments: Bundle) {
        // A tab missing from the list gives -1, and getValue then throws, so the tab must already
        // be in the built tab list.
        val tabIndex = _state.value.tabs.indexOf(tab)
        _state.update { state ->
            val tabData = state.tabsData.getValue(tabIndex).copy(
                fragmentArguments = arguments,
            )
            state.copy(
                tabsData = state.tabsData.toPersistentMap().mutate {
                    it[tabIndex] = tabData
                },
            )
        }
    }

    /**
     * Selecting the tab that is already current asks the UI to scroll to the top instead of
     * switching.
     */
    private fun switchToTab(tab: State.Tab) {
        val currentTab = this.currentTab

        if (currentTab == tab) {
            _state.update {
                it.copy(shouldScrollToTopOnTopNavigatedTabReclick = true)
            }
        } else {
            switchToTabIndex(_state.value.tabs.indexOf(tab))
        }
    }

    private fun switchToTabIndex(tabIndex: Int) {
        // Choosing the current index changes nothing. An index outside the tab list throws on the
        // lookup below.
        if (state.value.currentTabIndex != tabIndex) {
            // Example: with tabs [Timeline, AllFiles, Shares, Trash], index 2 resolves to
            // NewSharesFragment, so no preference is written and the stored last-active tab keeps
            // its previous value.
            val fragmentClassName = when (state.value.tabs[tabIndex]) {
                State.Tab.AllFilesTab -> AllFilesFragment::class.java
                State.Tab.TimelineTab -> TimelineFragment::class.java
                State.Tab.TrashTab -> TrashFragment::class.java
                State.Tab.SharesTab -> NewSharesFragment::class.java
            }

            // It is needed in order to determine the active tab when the user completely
            // closes the application.
            if (fragmentClassName == TimelineFragment::class.java) {
                navigation.store.preferences.edit()
                    .putBoolean("navigationStore.wasTimelineLastActive", true)
                    .apply()
            } else if (fragmentClassName == AllFilesFragment::class.java) {
                navigation.store.preferences.edit()
                    .putBoolean("navigationStore.wasTimelineLastActive", false)
                    .apply()
            }

            // Setting shouldChangeTabFromNavigation asks the UI to move to the new index, and the
            // UI clears it again with OnTabSelectedHandled.
            _state.update {
                it.copy(
                    currentTabIndex = tabIndex,
                    shouldChangeTabFromNavigation = true,
                )
            }
        }
    }
}
