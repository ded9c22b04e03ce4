/*
 * Backs the mail navigation drawer. It turns the account selected in navigationDrawerManager into
 * account items, folder lists, quota text, upsell info, alert indicators and eSIM state, exposed
 * as read-only StateFlows, plus one-off events on a shared flow. Most work runs in viewModelScope
 * on the injected background dispatcher. When the selected account changes, one collector stores
 * its id and uuid, refreshes the account list and reloads folders, and another reloads the quota.
 * The UI is expected to call onResumeFunctions on each resume to refresh accounts, upsell info and
 * the lock layout and to restart drawer-open tracking, while the top-level extension at the end
 * sends the eSIM tile exposure.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.commons.esim.ESimOfferType
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.dsl.scope.addDefaultEventType
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.FolderUtils
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.ui.AccountListState
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerUIState
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.navigationDrawer.ui.SelectedFolder
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.EsimTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.isActive
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Every collaborator is injected and none is created here. The selected account always comes from
 * navigationDrawerManager, so all account-dependent state follows what that manager emits.
 */
@Suppress("LargeClass")
@OptIn(ExperimentalCoroutinesApi::class)
class NavigationDrawerViewModelImpl(
    internal val backgroundDispatcher: CoroutineContext,
    internal val preferences: Preferences,
    private val drawerAccountListRepo: DrawerAccountListRepo,
    internal val featureManager: FeatureManager,
    internal val navigationDrawerRepo: NavigationDrawerRepo,
    private val sharedPreferences: SharedPreferences,
    internal val payMailManager: PayMailManager,
    internal val iapWrapper: IapWrapper,
    internal val entryPointManager: EntryPointManager,
    private val pinLockManager: PinLockManager,
    internal val tracker: MailModuleTracker,
    private val commandEnquirer: PersistentCommandEnqueuer,
    private val commandsProvider: CommandsProvider,
    internal val spinnerStateManager: SpinnerStateManager,
    override val navigationDrawerManager: NavigationDrawerManagerInterface,
    internal val folderManager: FolderManager,
    private val accountPickerStateManager: AccountPickerStateManager,
    internal val alertCenterRepository: AlertCenterRepository,
    internal val esimRepository: ESimRepository,
    internal val selectedStateRepository: SelectedStateRepository,
    internal val smartInboxPermissionStore: SmartInboxPermissionStore,
    internal val accountAvatarRepository: AccountAvatarRepositoryImpl,
    internal val esimTrackerHelper: EsimTrackerHelper,
    internal val mediaCode: String,
    private val anaGeneralResolver: AnaGeneralResolver,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher,
    internal val oneInboxRepository: OneInboxRepository,
    internal val upsellFeature: UpsellFeature,
    internal val remoteConfigsRepository: RemoteConfigsRepository,
) : ViewModel(), NavigationDrawerViewModel {

    // One-off actions for the UI, sent through event rather than kept as state, so they are not
    // replayed when the screen collects again.
    sealed interface NavigationDrawerEvent {
        data object NavigateToProvisionScreen: NavigationDrawerEvent
        data class OpenESimOffer(val url: String) : NavigationDrawerEvent
        data class DispatchAnaResolution(val resolution: Resolution) : NavigationDrawerEvent
    }

    // Account
    override val selectedAccountFlow: StateFlow<Account?> get() = navigationDrawerManager.selectedAccountFlow
    // Null until the manager has emitted an account; callers return early on null rather than
    // fail.
    fun getSelectedAccount(): Account? = selectedAccountFlow.value

    // Folder
    var selectedAccountId: Long = preferences.getLastUsedAccountId(NO_ACCOUNT_ID)
    // Stays null until the first non-null account arrives, so getSIPermission does nothing before
    // then.
    override var selectedAccountUUID: String? = null
    // Held so each getFolders call can cancel the previous folder collector before starting its
    // own.
    private var getFoldersJob: Job? = null
    // Held so a newer refreshAccountList cancels the older one, whose isActive checks then stop it
    // from writing stale results.
    private var refreshAccountsJob: Job? = null
    internal var entryPointInfoJob: Job? = null

    /** The current state of the alertCenter indicator */
    internal val _alertCenterIndicatorState = MutableStateFlow<List<AccountUuidWithAlerts>>(listOf())

    // ShowAll states
    private val _showAllFolders =
        MutableStateFlow(sharedPreferences.getBoolean(PREF_SHOW_ALL_FOLDERS, false))
    // Seeded from shared preferences when the view model is built; toggleShowAllFolders keeps the
    // stored value and this flow in step.
    override val showAllFolders = _showAllFolders.asStateFlow()

    // Read from the account picker's own preferences, defaulting to expanded when nothing is
    // stored yet.
    private val _accountListExpanded =
        MutableStateFlow(accountPickerStateManager.prefs.getBoolean(PREF_ACCOUNT_LIST_EXPANDED, true))
    override val accountListExpanded = _accountListExpanded.asStateFlow()

    // flatMapLatest drops the previous account's feature flow when the selection changes. Lazily
    // starts on the first subscriber and then never stops, and false is shown until the first
    // value arrives.
    override val alertCenterState: StateFlow<Boolean> =
        selectedAccountFlow
            .filterNotNull()
            .flatMapLatest { alertCenterRepository.isAlertCenterFeatureEnabledFlow(it.toAccountId()) }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false,
            )
    // Three-state: null is possible, but getSIPermission always writes true or false once a
    // selected uuid exists.
    internal val _smartInboxPermissionGranted = MutableStateFlow<Boolean?>(true)

    // Starts visible; the collector in init then mirrors whether the folder manager reports hidden
    // folders.
    internal val _showAllFoldersButtonVisible = MutableStateFlow(true)
    override val showAllFoldersButtonVisible = _showAllFoldersButtonVisible.asStateFlow()

    // Initial value before the first entry-point lookup in getShouldShowUpSelling replaces it.
    internal val _entryPointInfo = MutableStateFlow(EntryPointInfo(null, false, "placeholder"))
    override val entryPointInfo = _entryPointInfo.asStateFlow()

    // Starts with an invalid folder and undefined type until initSelectedFolderFlow receives the
    // manager's first folder.
    internal val _selectedFolder =
        MutableStateFlow(SelectedFolder(Folder.Invalid, FolderType.ImapFolder.Undefined))
    override val selectedFolder = _selectedFolder.asStateFlow()

    // Read once here and read again in each onResumeFunctions, so a change to the pin lock setting
    // shows after the next resume.
    private val _drawerLockLayoutIsVisible = MutableStateFlow(pinLockManager.isLockingEnabled())
    override val drawerLockLayoutIsVisible = _drawerLockLayoutIsVisible.asStateFlow()

    internal val _foldersTitleButtonsAreVisible = MutableStateFlow(false)
    override val foldersTitleButtonsAreVisible = _foldersTitleButtonsAreVisible.asStateFlow()

    internal val _headerTitleResource = MutableStateFlow(R.string.mail_navigation_drawer_title)
    override val headerTitleResource = _headerTitleResource.asStateFlow()

    // All three fields stay null until updateQuotaUI runs for the first selected account.
    private val _navDrawerUIState = MutableStateFlow(NavigationDrawerUIState(null, null, null))
    override val navDrawerUIState = _navDrawerUIState.asStateFlow()

    // Set true by remoteRefreshFolders and false by the first folder emission in getFolders; the
    // debounced spinner collector also writes it.
    internal val _remoteRefreshingFolders = MutableStateFlow(false)
    override val remoteRefreshingFolders = _remoteRefreshingFolders.asStateFlow()

    // Other
    override val openAddAccountPageWhenAccountsListEmpty = OneShotState<Unit>()

    // mapLatest cancels a lookup still running for an earlier account, so a slow result for an old
    // uuid cannot overwrite the new one. WhileSubscribed stops upstream five seconds after the
    // last subscriber leaves, and the Long.MAX_VALUE replay expiration keeps the last value
    // meanwhile.
    override val premiumLookAndFeelEnabled: StateFlow<Boolean> =
        navigationDrawerManager.selectedAccountFlow
            .map { selectedAccount -> selectedAccount?.mUuid }
            .distinctUntilChanged()
            .mapLatest { accountUuid ->
                if (accountUuid == null) {
                    // No account means the premium look is off, without touching the remote
                    // config.
                    return@mapLatest false
                }
                // The config lookup runs on the background dispatcher; only its result returns to
                // the collector.
                withContext(backgroundDispatcher) {
                    return@withContext isPremiumLookAndFeelEnabled(remoteConfigsRepository, accountUuid)
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000L, Long.MAX_VALUE),
                initialValue = false,
            )

    // Only setCurrentAccountRepresentations writes this, which skips equal lists.
    private val _currentAccountRepresentations =
        MutableStateFlow<List<DrawerAccountRepresentation>>(listOf())
    val currentAccountRepresentations = _currentAccountRepresentations.asStateFlow()
    // A default MutableSharedFlow has no replay and no buffer: emit suspends until current
    // subscribers take the event, and with no subscriber the event is lost.
    internal val _event = MutableSharedFlow<NavigationDrawerEvent>()
    val event = _event.asSharedFlow()

    // accountItemsFlow ignores its value; any change only makes it rebuild the items and fetch
    // avatar URIs again.
    val avatarEmailUriChangedFlow = MutableStateFlow(0L)
    // The alert list is deduplicated per uuid with associateBy, which keeps the last entry for
    // each uuid. For two entries for uuid A, the first with alerts and the second without, A shows
    // no indicator.
    override val accountItemsFlow: StateFlow<List<AccountItem>> =
        combine(
            _alertCenterIndicatorState
                .map { alertCenterStates ->
                    alertCenterStates.associateBy { it.accountUuid }.values.toList()
                }.distinctUntilChanged()
                .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = listOf()),
            currentAccountRepresentations,
            avatarEmailUriChangedFlow,
        ) { alertCenterStates, currentAccountRepresentations, _ ->
            val alertCenterStatesByUuid = alertCenterStates.associateBy { it.accountUuid }
            // Example: representations for uuids A and B with alert states only for A with
            // hasAlerts true give A the AlertCenter indicator and B None.
            currentAccountRepresentations.map { representation ->
                val alertState = alertCenterStatesByUuid[representation.accountUUID]
                AccountItem(
                    fullName = representation.name,
                    email = representation.email,
                    accountUuid = representation.accountUUID,
                    quantity = representation.unreadCount,
                    isSelected = representation.selected,
                    indicatorType = if (alertState?.hasAlerts == true) IndicatorType.AlertCenter else IndicatorType.None,
                    avatarUri = accountAvatarRepository.getUri(representation.email),
                )
            }
        }.distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = listOf())

    // Mirrors the manager's categories mode; getFolders reads oneInboxActive from the public view
    // of it.
    internal val _categoriesMode: MutableStateFlow<CategoriesMode> =
        MutableStateFlow(CategoriesMode())
    override val categoriesMode: StateFlow<CategoriesMode> = _categoriesMode.asStateFlow()

    internal val _folders: MutableStateFlow<List<NavigationDrawerFolderRepresentation>> =
        MutableStateFlow(listOf())
    override val folders = _folders.asStateFlow()

    // Open state of the drawer, read by both the drawer-open tracker and the eSIM exposure
    // tracker.
    internal val _navigationDrawerStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Starts collapsed, so no account-list exposure is tracked before setAccountListState is
    // called.
    private val _accountListStateFlow: MutableStateFlow<AccountListState> =
        MutableStateFlow(AccountListState.COLLAPSED)
    // Shared with trackEsimDrawerState, which writes drawerIsOpen and alreadyTracked while
    // eSimTileVisibilityChanged writes tileIsVisible.
    internal val _eSimTileIsVisibleFlow =
        MutableStateFlow(
            DrawerElementVisibility(
                tileIsVisible = false,
                drawerIsOpen = false,
                alreadyTracked = false,
            ),
        )
    internal var _accountListJob: Job? = null
    private var _drawerJob: Job? = null
    // Lives on the view model, not in the tracking coroutine, so restarting tracking on resume
    // does not re-track a drawer that is already open.
    private var lastTrackedDrawerOpen = false

    // Null when there is no account or it is not eligible. The offer type is read from the
    // repository at the moment the selection emits, not re-read later.
    override val esimOfferType: StateFlow<ESimOfferType?> =
        selectedAccountFlow
            .map { selectedAccount ->
                selectedAccount?.toAccountId()?.takeIf { esimRepository.isEligibleForEsimOffer(it) }?.let { esimRepository.eSimOfferType }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = null,
            )

    // Placed after all property initializers, since launches without a dispatcher on
    // viewModelScope can start running at once on the main thread and read those properties.
    init {
        initSelectedAccountFlow()
        initCategoriesModeFlow()
        initSelectedFolderFlow()
        initSpinnerStateFlow()
        observeIndicatorState()
        // trackEsimDrawerState suspends for good, so this coroutine lives until viewModelScope is
        // cancelled.
        viewModelScope.launch(backgroundDispatcher) {
            esimTrackerHelper
                .trackEsimDrawerState(
                    drawerStateFlow = _navigationDrawerStateFlow,
                    accountListState = _accountListStateFlow,
                    eSimTileIsVisibleFlow = _eSimTileIsVisibleFlow,
                )
        }
        viewModelScope.launch(backgroundDispatcher) {
            // The show-all button is shown only while the folder manager reports folders that are
            // hidden.
            folderManager.observeHasHiddenFolders().collect {
                _showAllFoldersButtonVisible.value = it
            }
        }
    }

    // The first collector runs on the main scope and refreshes accounts and folders; the second,
    // on the background dispatcher, fetches the quota so a slow fetch does not hold up the first.
    private fun initSelectedAccountFlow() {
        viewModelScope.launch {
            navigationDrawerManager.selectedAccountFlow
                .filterNotNull()
                .collect { account ->
                    selectedAccountId = account.accountId
                    selectedAccountUUID = account.mUuid
                    refreshAccountList()
                    // The empty callback only triggers a reload; results arrive through folders.
                    getFolders { }
                }
        }
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.selectedAccountFlow
                .filterNotNull()
                .collect { account ->
                    updateQuotaUI(navigationDrawerRepo.getQuota(account))
                }
        }
    }

    private fun initCategoriesModeFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.categoriesModeFlow.filterNotNull().collect {
                _categoriesMode.value = it
            }
        }
    }

    private fun initSelectedFolderFlow() {
        viewModelScope.launch {
            // collectLatest drops a folder-type lookup still running when a newer folder is
            // selected.
            navigationDrawerManager.selectedFolderFlow.filterNotNull().collectLatest {
                _selectedFolder.value = SelectedFolder(
                    folder = it,
                    folderType = folderManager.folderTypeProvider.getFolderType(it),
                )
            }
        }
    }

    private fun initSpinnerStateFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            // A spinner value reaches the refreshing flow only if no newer one arrives within 800
            // ms; true followed by false 300 ms later delivers only false.
            spinnerStateManager.state.asFlow().debounce(800L).collect {
                _remoteRefreshingFolders.value = it
            }
        }
    }

    private fun observeIndicatorState() {
        viewModelScope.launch(backgroundDispatcher) {
            // The unified account (-100) has no alert center of its own.
            alertCenterRepository.getUnreadCountFlow(
                preferences.getAccounts().filter { it.accountId != -100L }.map { it.toAccountId() },
            ).collect { pairs ->
                _alertCenterIndicatorState.value = pairs.map { AccountUuidWithAlerts(it.accountUuid, it.unreadCount > 0) }
            }
        }
    }

    // Resolves an ANA string against the account stored under selectedAccountId and hands the
    // resolution to the UI as an event.
    override fun dispatchAnaUri(ana: String) {
        viewModelScope.launch {
            // Looks the account up in preferences by id, not from selectedAccountFlow.
            val account = preferences.getAccount(selectedAccountId)
            if (account == null) {
                Timber.w("Selected account is null, cannot dispatch ANA uri: $ana")
                return@launch
            }

            val uri = Uri.parse(ana)
            // Context parameters built from the account and parsed URI go to the resolver with the
            // raw string.
            val attributes = IAPEntryPointDataCreator.createAnaContextParams(account, uri)

            val resolution = anaGeneralResolver.resolve(ana, attributes)

            _event.emit(NavigationDrawerEvent.DispatchAnaResolution(resolution))
        }
    }

    // The account is taken when the tile is tapped; without one the tap does nothing.
    override fun eSimTileClicked() {
        val account = getSelectedAccount() ?: return
        val accountId = account.toAccountId()
        viewModelScope.launch {
            // Devices without eSIM support get the plain default URL. Capable devices get the
            // default URL passed through decorateESimOfferUrl. Without a default URL there is no
            // offer to open.
            val defaultESimOfferUrl = esimRepository.getDefaultESimOfferUrl(accountId) ?: return@launch
            val eSimOfferUrl = if (!esimRepository.isESimCapableDevice) {
                // If the device doesn't support eSIM
                defaultESimOfferUrl
            } else {
                // If the device supports eSIM
                esimRepository.decorateESimOfferUrl(
                    accountId,
                    defaultESimOfferUrl,
                )
            }
            // Tracking values come from the helper's own repository rather than from
            // esimRepository.
            val eSimRepository = esimTrackerHelper.eSimRepository
            val trackingMediaCode = eSimRepository.mediaCode
            val funnelEntryPoint = eSimRepository.funnelEntryPoint
            val userActionEvent =
                UserActionEvent(ApplicationArea.MAIL, "navdrawer", Tracking2Event.NavDrawer.MailDrawer, null)
            val componentPath = eSimRepository.componentPath
            val infoList = listOf<AdditionalTracking2Info>(
                UserInteractionInfo(
                    componentPath = componentPath,
                    userAction = "tap",
                ),
                MediaCode(trackingMediaCode),
                ProductSalesInfo(funnelEntryPoint),
            )
            // The tap pixel is submitted before the open event, so it is sent even when no one
            // collects the event.
            esimTrackerHelper.tracker.submitPixel(
                accountId,
                TrackerSection(userActionEvent),
                null,
                infoList,
            )
            _event.emit(NavigationDrawerEvent.OpenESimOffer(eSimOfferUrl))
        }
    }

    override fun eSimTileVisibilityChanged(visible: Boolean) {
        // copy keeps drawerIsOpen and alreadyTracked, so only the tile's visibility changes.
        _eSimTileIsVisibleFlow.value = _eSimTileIsVisibleFlow.value.copy(tileIsVisible = visible)
    }

    // Runs the callback only for the first folder list after this call; later emissions only
    // update folders. The callback runs on the background dispatcher.
    override fun getFolders(callback: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        // Nulled after its first use, so later emissions of the same flow skip it.
        var body: ((List<NavigationDrawerFolderRepresentation>) -> Unit)? = callback
        // Cancelling the previous job stops its collector; a callback it had not yet called is
        // then never called.
        getFoldersJob?.cancel()
        getFoldersJob =
            viewModelScope
                .launch(backgroundDispatcher) {
                    val folderListFlow =
                        if (selectedAccountId == UNIFIED_INBOX_ACCOUNT_ID) {
                            navigationDrawerRepo.observeUnifiedInboxFoldersFlow()
                        } else {
                            val oneInboxActive = categoriesMode.value.oneInboxActive
                            // With no selected account the flow is null, and the branch below
                            // clears the folder list.
                            getSelectedAccount()?.let {
                                val hiddenFolders: MutableSet<FolderType.SmartFolder> = mutableSetOf()
                                // Only supported accounts hide smart folders. With one inbox
                                // active only General is hidden; otherwise every smart folder
                                // except AllMails is hidden. Unsupported accounts hide none.
                                if (smartInboxAccountBrandMatcher.isAccountSupported(it)) {
                                    if (oneInboxActive) {
                                        hiddenFolders.add(FolderType.SmartFolder.General)
                                    } else {
                                        hiddenFolders.addAll(FolderType.SmartFolder.all.minus(FolderType.SmartFolder.AllMails))
                                    }
                                }
                                navigationDrawerRepo.observeFoldersFlow(
                                    it.mUuid,
                                    oneInboxActive,
                                    hiddenFolders,
                                )
                            }
                        }

                    // Launched as its own coroutine, so folder loading does not wait for the
                    // permission read.
                    getSIPermission()

                    // Clears folders, runs the callback once with the empty list and ends the
                    // refreshing state.
                    if (folderListFlow == null) {
                        _folders.value = listOf()
                        body?.invoke(folders.value)
                        body = null
                        _remoteRefreshingFolders.value = false
                    } else {
                        // distinctUntilChanged skips repeated equal lists, so an unchanged list
                        // neither updates folders nor ends refreshing again.
                        folderListFlow
                            .distinctUntilChanged()
                            .collect {
                                _folders.value = it

                                body?.invoke(folders.value)
                                body = null
                                _remoteRefreshingFolders.value = false
                            }
                    }
                }
    }

    private fun getSIPermission() {
        viewModelScope.launch(backgroundDispatcher) {
            // Without a selected account the previous value is kept.
            val accountUuid = selectedAccountUUID ?: return@launch
            // A missing stored permission counts as not granted.
            _smartInboxPermissionGranted.value = smartInboxPermissionStore.readPermission(accountUuid)?.isActive() ?: false
        }
    }

    // The manager is updated first, then a server refresh of the folder list is started.
    override fun onFolderSelected(folder: NavigationDrawerFolderRepresentation) {
        navigationDrawerManager.setSelectedFolder(folder.folder)
        remoteRefreshFolders()
    }

    // Cancels the old drawer tracker before starting a new one, so one collector tracks opens at a
    // time.
    override fun onResumeFunctions() {
        refreshAccountList()
        getShouldShowUpSelling()
        _drawerLockLayoutIsVisible.value = pinLockManager.isLockingEnabled()
        _drawerJob?.cancel()
        _accountListJob?.cancel()
        _drawerJob = trackNavigationDrawer(_navigationDrawerStateFlow, _accountListStateFlow)
    }

    // Restarts the entry-point collector for the current account; nothing happens without one.
    private fun getShouldShowUpSelling() {
        viewModelScope.launch(backgroundDispatcher) {
            val account = getSelectedAccount() ?: return@launch
            // Cancelling first keeps an older account's collector from writing entry-point info
            // after the switch.
            entryPointInfoJob?.cancel()
            // A child of the outer coroutine, so it also runs on the background dispatcher and
            // ends with viewModelScope.
            entryPointInfoJob = launch {
                entryPointManager.infoForEntryPoint(EntryPoint.MAIL_NAV_DRAWER, account.mUuid).collect {
                    _entryPointInfo.value = it
                }
            }
        }
    }

    // Returns the collecting job so onResumeFunctions can cancel it on the next resume.
    private fun trackNavigationDrawer(
        drawerStateFlow: StateFlow<Boolean>,
        accountListStateFlow: StateFlow<AccountListState>,
    ): Job =
        viewModelScope.launch {
            // The last seen open state is kept across collectors, so each open of the drawer is
            // tracked once. The exposure event is added only when the account list is not
            // collapsed at that moment.
            drawerStateFlow.collect { drawerIsOpen ->
                val wasOpen = lastTrackedDrawerOpen
                lastTrackedDrawerOpen = drawerIsOpen
                // Only a closed-to-open change is tracked. Example: states false, true, true,
                // false, true give two open events.
                if (drawerIsOpen && !wasOpen) {
                    trackEvent(MailTrackerSections.NAVIGATION_DRAWER_OPEN)
                    // Read at the moment the drawer opens; later changes to the list state send
                    // nothing until the next open.
                    if (accountListStateFlow.value != AccountListState.COLLAPSED) {
                        trackEvent(MailTrackerSections.ALERT_CENTER_ICON_ON_OTHER_ACCOUNTS_EXPOSE)
                    }
                }
            }
        }

    // Rebuilds the drawer's account list from the repository, marks the entry whose id equals
    // selectedAccountId, and falls back to the first account when the selected one is gone.
    fun refreshAccountList() {
        refreshAccountsJob?.cancel()
        refreshAccountsJob = viewModelScope.launch(backgroundDispatcher) {
            // Changing the timestamp forces accountItemsFlow to fetch avatar URIs again even when
            // the account list is unchanged.
            avatarEmailUriChangedFlow.value = System.currentTimeMillis()
            val newRepresentations = drawerAccountListRepo
                .getDisplayAccounts()
                .map { representation ->
                    DrawerAccountRepresentation(
                        unreadCount = representation.unreadCount,
                        accountID = representation.id,
                        accountUUID = representation.uuid,
                        name = representation.name,
                        email = representation.email,
                        selected = representation.id == selectedAccountId,
                    )
                }
            when {
                // Each branch checks isActive, so a refresh cancelled by a newer one writes
                // nothing.
                isActive && newRepresentations.isEmpty() -> {
                    setCurrentAccountRepresentations(listOf())
                    // An empty list clears the accounts, asks the UI once to open the add-account
                    // page and clears the drawer.
                    openAddAccountPageWhenAccountsListEmpty._data.value = Unit
                    navigationDrawerManager.clearNavDrawer()
                }
                isActive -> {
                    setCurrentAccountRepresentations(newRepresentations)
                    // Example: ids 5 and 7 with selectedAccountId 9 select account 5.
                    if (newRepresentations.firstOrNull { it.accountID == selectedAccountId } == null) {
                        if (isActive && newRepresentations.isNotEmpty()) {
                            navigationDrawerManager.setSelectedAccount(newRepresentations[0].accountID)
                        }
                    }
                }
            }
        }
    }

    // Marks folders as refreshing at once so the UI reacts before any command runs.
    override fun remoteRefreshFolders() {
        _remoteRefreshingFolders.value = true
        viewModelScope.launch(backgroundDispatcher) {
            val selectedAccount = getSelectedAccount()
            // For accounts with this flag, the spam setting is fetched first and the account list
            // refreshed afterwards.
            if (selectedAccount != null && selectedAccount.isWEBDE) {
                GetSpamSettingCommand(getSelectedAccount()!!.accountId, true)
                    .doCommand()
                refreshAccountList()
            }
            // Always enqueued with selectedAccountId, whether or not an account is selected.
            commandEnquirer.listFolders(selectedAccountId, true)
        }
    }

// Only stores the state, which the drawer-open tracker reads when the drawer opens.
override fun setAccountListState(state: AccountListState) {
        _accountListStateFlow.value = state
}



    // Synchronized so concurrent refreshes compare and write one at a time; an equal list leaves
    // the flow untouched.
    @Synchronized
    fun setCurrentAccountRepresentations(newRepresentations: List<DrawerAccountRepresentation>) {
        if (newRepresentations == currentAccountRepresentations.value) {
            return
        }
        _currentAccountRepresentations.value = newRepresentations
    }

    // The preference is written asynchronously with apply, while the flow changes at once, so the
    // UI does not wait for the disk.
    override fun toggleAccountListExpanded(newValue: Boolean) {
        accountPickerStateManager.prefs.edit().putBoolean(PREF_ACCOUNT_LIST_EXPANDED, newValue).apply()
        _accountListExpanded.value = newValue
    }



    override fun toggleShowAllFolders() {
        // Flips the stored preference, not the flow, so the flow is always set from the stored
        // value.
        val newValue = !sharedPreferences.getBoolean(PREF_SHOW_ALL_FOLDERS, false)

        sharedPreferences.edit {
            putBoolean(PREF_SHOW_ALL_FOLDERS, newValue)
        }

        _showAllFolders.value = newValue

        // Reloads folders so the list reflects the new setting.
        getFolders {
            // nothing happens
        }
    }

    // Reloads the selected account's quota, for example after a return from the purchase screen.
    fun refreshQuota() {
        // Without a selected account the quota is left as it is.
        val account = getSelectedAccount() ?: return
        viewModelScope.launch(backgroundDispatcher) {
            updateQuotaUI(navigationDrawerRepo.getQuota(account))
        }
    }

    // A provisional purchase leads on to the provision screen.
    fun onUpsellingSuccess() {
        viewModelScope.launch {
            _event.emit(NavigationDrawerEvent.NavigateToProvisionScreen)
        }
    }

    // Tracks an upsell entry point of the drawer for the selected account with its IAP tracking
    // labels and media code; nothing happens without a selected account.
    fun trackIapEntryPoint(trackerSection: TrackerSection) {
        // Nothing is tracked without a selected account.
        val account = getSelectedAccount() ?: return
        viewModelScope.launch(backgroundDispatcher) {
            val trackingLabels = iapWrapper.getTrackingLabelsForEntryPoint(account.isGMXCom)
            // The label string joins tracking labels and media code; labels a=1 and media code x
            // give a=1&mc=x.
            tracker.callTracker(
                account.toAccountId(),
                trackerSection,
                "$trackingLabels&mc=$mediaCode",
                buildList {
                    // The interaction is added only for user-action sections; the premium event is
                    // always sent.
                    if (trackerSection.getTracking2EventData()?.businessEventType == BusinessEventType.USER_ACTION) {
                        add(UserInteractionInfo(componentPath = "navdrawer.upgrade-mail-button", userAction = "tap"))
                    }
                    add(PremiumEvents(funnelEntryPoint = "mail_navdrawer", mediaCode = mediaCode))
                },
            )
        }
    }

    // Adds section-specific tracking info; sections not listed are sent with an empty info list.
    // Nothing is sent without a selected account.
    override fun trackEvent(trackerSection: TrackerSection) {
        val infoList = ArrayList<AdditionalTracking2Info>()
        when (trackerSection) {
            MailTrackerSections.ALERT_CENTER_ICON_CLICKED -> {
                infoList.add(
                    UserInteractionInfo(
                        componentPath = "navdrawer.alert.icon",
                        userAction = "tap",
                        componentBadge = "red",
                    ),
                )
            }
            // Positional arguments: path first and "expanded" fifth, the others null.
            MailTrackerSections.ALERT_CENTER_ICON_ON_OTHER_ACCOUNTS_EXPOSE -> {
                infoList.add(
                    UserInteractionInfo(
                        "navdrawer.accounts",
                        null,
                        null,
                        null,
                        "expanded",
                    ),
                )
            }
            MailTrackerSections.ALERT_CENTER_ICON_PRESENTED_EXPOSE -> {
                infoList.add(
                    UserInteractionInfo(
                        componentPath = "navdrawer.profile.alerts",
                        componentBadge = "red",
                    ),
                )
            }
            // The drawer-open event only gets the default event type.
            MailTrackerSections.NAVIGATION_DRAWER_OPEN -> {
                infoList.addDefaultEventType()
            }
        }
        Timber.d("_navigationDrawerStateFlow: callTracker ${trackerSection.tracking2EventData}")

        // Reads the account from selectedAccountFlow, so the event is tied to the account selected
        // at the moment of tracking.
        selectedAccountFlow.value?.let { account ->
            tracker.callTracker(
                account.toAccountId(),
                trackerSection,
                infoList,
            )
        }
    }

    // A null quota sets every field to null. Free space is maxSize minus currentSize, never below
    // zero.
    fun updateQuotaUI(quota: MailAccountQuota?) {
        // Both sizes are formatted in gigabytes with one decimal.
        val formattedMaxSize = quota?.let {
            DigitalStorageFormatter.format(
                size = it.maxSize,
                unit = DigitalStorageUnit.GIGABYTES,
                decimals = 1,
            )
        }
        val formattedFreeSpace = quota?.let {
            DigitalStorageFormatter.format(
                size = it.freeSpace,
                unit = DigitalStorageUnit.GIGABYTES,
                decimals = 1,
            )
        }
        // Turns a percent into a fraction: 45 becomes 0.45. A null quota or percentage gives null.
        val usedPercentage = quota?.mailStorageFullPercentageFormatted?.div(100f)

        // A new state object is always written, so the UI sees the latest quota even if only one
        // field changed.
        _navDrawerUIState.value = NavigationDrawerUIState(
            totalStorage = formattedMaxSize,
            availableStorage = formattedFreeSpace,
            usedStoragePercent = usedPercentage,
        )
    }

    companion object {
        private const val PREF_SHOW_ALL_FOLDERS = "NavigationDrawerFragment.ShowAll"
        private const val PREF_ACCOUNT_LIST_EXPANDED = "AccountPicker.Expanded"

        // Account id used when no account was stored as last used
        private const val NO_ACCOUNT_ID = -333L

        // Account id of the unified inbox
        private const val UNIFIED_INBOX_ACCOUNT_ID = -100L
    }

    // Looks up the account by id and names the given inbox type using the first locale of the
    // context's configuration.
    override fun getWebDe3WayCheckedFolderName(
        context: Context,
        accountId: Long,
        folderType: FolderType.ImapFolder.Inbox,
    ): String {
        val account = preferences.getAccount(accountId)
        val defaultLocale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        return FolderUtils.getFolderNameByType(context, folderType, account, defaultLocale)
    }

    // alreadyTracked latches: once trackEsimDrawerState sets it, no shown code clears it, so the
    // eSIM exposure is sent at most once per view model.
    data class DrawerElementVisibility(
        val tileIsVisible: Boolean,
        val drawerIsOpen: Boolean,
        val alreadyTracked: Boolean,
    )
}

/**
 * Keeps the drawer's open state in [eSimTileIsVisibleFlow] and sends the eSIM tile's expose pixel
 * once, the first time the tile is shown while the drawer is open. Suspends until the caller's
 * scope ends.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun EsimTrackerHelper.trackEsimDrawerState(
    drawerStateFlow: StateFlow<Boolean>,
    accountListState: StateFlow<AccountListState>,
    eSimTileIsVisibleFlow: MutableStateFlow<NavigationDrawerViewModelImpl.DrawerElementVisibility>,
): Unit = coroutineScope {
    launch {
        drawerStateFlow.collect { isOpen -> eSimTileIsVisibleFlow.update { it.copy(drawerIsOpen = isOpen) } }
    }
    // Checked on each emission from either tile visibility or drawer state. A tile shown while the
    // drawer is closed sends nothing; opening the drawer later sends the pixel.
    eSimTileIsVisibleFlow.collect { value ->
        if (value.tileIsVisible && value.drawerIsOpen && !value.alreadyTracked) {
            // Set before sending, so the re-emission it causes sends nothing.
            eSimTileIsVisibleFlow.update { it.copy(alreadyTracked = true) }
            val event = ExposeEvent(
                ApplicationArea.MAIL,
                "navdrawer",
                eSimRepository.componentPath,
                Tracking2Event.NavDrawer.MailDrawer,
                null,
            )
            // Unlike the tap pixel in eSimTileClicked, this pixel is submitted without an account
            // id.
            tracker.submitPixel(
                TrackerSection(tracking2Event = event),
                null,
                listOf(MediaCode(eSimRepository.mediaCode), ProductSalesInfo(eSimRepository.funnelEntryPoint)),
            )
        }
    }
}
