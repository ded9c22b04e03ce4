/*
 * Backs the all-files tab of the storage explorer, adding quota, spotlight, PCL message, search
 * and analytics behaviour on top of ExplorerViewModel. Each loader launches in viewModelScope,
 * runs its lookup on ioDispatcher, and posts the result to a LiveData the screen observes;
 * failures are logged while coroutine cancellation is rethrown. Two remote-config flows become
 * StateFlows that start at false. The 2026 sharing flag decides whether the current folder counts
 * as Moments, and that choice feeds getFolderType for analytics.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics.ActionBottomSheetAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Most constructor parameters are only handed to ExplorerViewModel; those kept as properties here
 * are the helpers this subclass calls itself.
 */
class AllFilesViewModel(
    repository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    events: ContainerEvents,
    machine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    permissions: AndroidPermissions,
    internal val trackerHelper: AllFilesAnalyticsHelper,
    applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper,
    private val spotlightManager: SpotlightManager,
    preferences: DeveloperPreferences,
    ioDispatcher: CoroutineContext,
    internal val cloudTrackerHelper: CloudAnalyticsHelper,
    internal val actionBottomSheetAnalyticsHelper: ActionBottomSheetAnalyticsHelper,
    hostApi: HostApi,
) : ExplorerViewModel(
    repository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    events,
    machine,
    resourceRepository,
    transferHelper,
    permissions,
    applicationContext,
    resourceOpenerDecider,
    preferences,
    hostApi,
    ioDispatcher,
) {
    internal val pclMessage = MutableLiveData<PCLMessage?>()
    /**
     * This is the same MutableLiveData object as pclMessage, not a read-only copy, so a write
     * through either name reaches observers of both.
     */
    internal val pclMessageLiveData = pclMessage

    /**
     * Stays null until a quota load succeeds, and becomes null again if the account has no quota
     * definition.
     */
    internal val quotaPercentage: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Written only when the spotlight manager returns a spotlight, so a null lookup never notifies
     * observers.
     */
    internal val spotlightShow = SingleLiveData<SpotlightManager.Spotlight>()

    override val dialogEventBusTag: String = "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG_ALL_FILES"

    // Enabled by the remote config or by the developer debug switch
    val sharingExperience2026EnabledState: StateFlow<Boolean> =
        hostApi.getRemoteConfigsRepository()
            .getUserConfigFlow(onlineStorageAccountManager.selectedAccount?.accountId?.value ?: "", SharingExperienceConfig::class)
            .map { it.is2026SharingEnabled || preferences.preferences.getBoolean("debug_moments_feature", false) }
            .toStateFlow()

    /**
     * The selected account is read once, when the view model is built, so an account switch later
     * does not change which user's config this flow follows.
     */
    val shareV2EnabledState: StateFlow<Boolean> =
        hostApi.getRemoteConfigsRepository()
            .getUserConfigFlow(onlineStorageAccountManager.selectedAccount?.accountId?.value ?: "", ShareV2Config::class)
            .map {
                // Only the remote flag counts here; unlike the sharing-experience state, no
                // developer switch can turn it on.
                it.isShareV2Enabled
            }.toStateFlow()

    fun loadQuotaForSelectedAccount(selectedAccount: OnlineStorageAccount) {
        // viewModelScope runs on the main dispatcher, so the quota read moves to ioDispatcher and
        // the LiveData write happens back on the main thread.
        viewModelScope.launch {
            try {
                val quotaDefinition = withContext(ioDispatcher) {
                    selectedAccount.userAccountInfoManager.quotaDefinition
                }
                quotaPercentage.value = quotaDefinition?.roundedPercentage
            } catch (e: Throwable) {
                // Rethrowing cancellation lets the scope stop normally instead of treating
                // cancellation as a failed load.
                if (e is CancellationException) throw e
                // Any other failure leaves the previous percentage in place.
                Timber.d(e)
            }
        }
    }

    fun maybeShowAllFilesSpotlight() {
        viewModelScope.launch {
            val spotlight = withContext(ioDispatcher) {
                // Only the FAB spotlight is offered as a candidate.
                spotlightManager.getSpotlightToShow(setOf(SpotlightManager.Spotlight.FAB))
            }
            if (spotlight != null) {
                spotlightShow.value = spotlight
            }
        }
    }

    fun requestPcl() {
        viewModelScope.launch {
            // The assignment happens on every path: a message or null on success, null on failure,
            // so a failed fetch also clears a message shown earlier.
            pclMessage.value = try {
                pclProviderHelper
                    .getPCLMessageToDisplay(PCLDisplayFilterValidator(PclLocation.RESOURCE_LIST))
                    .let { if (it.isPresent) it.value else null }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Timber.w(e, "Failed to fetch the pcl to display it")
                // Besides the log line, the error is reported as a handled crash.
                CrashInfo.submitHandledCrash("Failed to fetch the pcl to display", e)
                null
            }
        }
    }

    fun getFolderType(): AnalyticsFolderType {
        // Root is tested first, so the root folder reports Root even if it would also meet the
        // Moments conditions.
        return if (isRoot()) {
            AnalyticsFolderType.Root
        } else if (isCurrentFolderMoments()) {
            AnalyticsFolderType.Moments
        } else {
            AnalyticsFolderType.UserDefined
        }
    }

    override fun getTitle(): String {
        return if (isRoot()) {
            applicationContext.getString(R.string.cloud_drawer_all_data)
        } else {
            // Outside the root, the title is the name of the resource in the current navigation
            // segment.
            navigationManager.currentNavigationSegment.resource.name
        }
    }

    fun isCurrentFolderMoments() = getCurrentResource().let {
        // All three conditions must hold. Because the flag starts at false, no folder counts as
        // Moments until the remote config emits true or the debug switch is set.
        sharingExperience2026EnabledState.value && it.isMomentsFolder && it.isShared
    }

    fun onTapIconUserActionAllFiles(
        affectedItems: Set<Resource>,
        analyticsUserActionType: AnalyticsUserActionType?,
        place: String,
    ) {
        // The caller supplies the place label as is, unlike the single-item variant below, which
        // derives it.
        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResource(affectedItems),
            SmartDriveScreen.State.Tab.AllFilesTab,
            fileViewMode,
            analyticsUserActionType,
            place,
        )
    }

    fun onTapItemUserActionAllFiles(affectedItem: Resource, analyticsUserActionType: AnalyticsUserActionType) {
        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResource(setOf(affectedItem)),
            SmartDriveScreen.State.Tab.AllFilesTab,
            fileViewMode,
            analyticsUserActionType,
            if (affectedItem.resourceType == ResourceType.FILE) "file-item" else "folder-item",
        )
    }

    /**
     * Opens the folder with this id, as clickOnResource opens a tapped one. A folder that cannot
     * be fetched is only logged.
     */
    fun navigateTo(resourceId: String) {
        // The lookup runs in viewModelScope. On success it takes the same path as a tapped
        // resource, and an error ends the call after the debug log.
        viewModelScope.launch {
            when (val result = resourceRepository.getResource(resourceId)) {
                is Result.Success -> clickOnResource(result.data)
                is Result.Error -> Timber.d("Could not open folder $resourceId: ${result.error}")
            }
        }
    }

    fun startSearch() {
        // Copied into a local before building the intent, so the extra carries the id current at
        // the moment of the call.
        val currentResourceId = this.currentResourceId
        val searchIntent = Intent(applicationContext, SearchActivity::class.java).apply {
            putExtra("RESOURCE_ID_KEY", currentResourceId)
        }
        // The launch is posted as a request for the observing screen to carry out, not started
        // from the view model.
        activityLaunchRequestLiveData.value = ExplorerViewModel.ActivityLaunchRequest(
            intent = searchIntent,
            requestCode = 105,
        )
    }

    /**
     * The upstream flow stays collected for five seconds after the last collector leaves, then
     * stops; the value begins at false. Because this is a member extension, it can only be called
     * with this view model in scope.
     */
    fun Flow<Boolean>.toStateFlow(): StateFlow<Boolean> =
        stateIn(
            scope = viewModelScope,
            started = WhileSubscribed(5.seconds.inWholeMilliseconds),
            initialValue = false,
        )
}
