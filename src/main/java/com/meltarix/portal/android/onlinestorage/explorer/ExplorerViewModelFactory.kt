/*
 * Creates the explorer screen's view models from one set of dependencies supplied when the factory
 * is built. create picks one of four view model types by the simple name of the requested class,
 * then passes that type its own subset of those dependencies by position. Every view model made by
 * one factory instance gets the same objects, including the same FolderContentStateMachine, so any
 * state held there is shared among them. A request for any other class throws.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.explorer.tracker.AllFilesAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationViewModel
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashViewModel
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics.ActionBottomSheetAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

import kotlin.coroutines.CoroutineContext

/**
 * Holds every dependency that at least one of the four view models needs, though none of them
 * takes all of these. quotaUploadRestarter goes only to TrashViewModel and sendTextIntentHelper
 * only to TargetOperationViewModel. allFilesAnalyticsHelper, pclProviderHelper, spotlightManager
 * and actionBottomSheetAnalyticsHelper go only to AllFilesViewModel, and cloudTrackerHelper goes
 * to AllFilesViewModel and TrashViewModel.
 */
class ExplorerViewModelFactory(
    private val explorerRepository: ExplorerRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents,
    private val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val allFilesAnalyticsHelper: AllFilesAnalyticsHelper,
    private val context: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper,
    private val sendTextIntentHelper: SendTextIntentHelper,
    private val spotlightManager: SpotlightManager,
    private val developerPreferences: DeveloperPreferences,
    private val ioDispatcher: CoroutineContext,
    private val quotaUploadRestarter: QuotaUploadRestarter,
    private val cloudTrackerHelper: CloudAnalyticsHelper,
    private val actionBottomSheetAnalyticsHelper: ActionBottomSheetAnalyticsHelper,
    private val hostApi: HostApi
) : ViewModelProvider.Factory {

    /**
     * ViewModelProvider calls create only when its store has no instance for the key. Matching
     * compares modelClass.simpleName as a plain string, so renaming one of these classes means
     * changing its literal here too, or the request lands in the error branch. Any other class,
     * including a subclass of one of the four, ends in error with IllegalStateException. Arguments
     * are positional and their order differs per constructor; for example, ioDispatcher comes last
     * for BrowserViewModel but mid-list for AllFilesViewModel. The unchecked cast to T relies on
     * the built object being the class that was asked for.
     */
    @Suppress("ComplexMethod")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass.simpleName) {
            "AllFilesViewModel" -> AllFilesViewModel(
                explorerRepository,
                onlineStorageAccountManager,
                devicePerformanceIndicator,
                containerEvents,
                folderContentStateMachine,
                resourceRepository,
                transferHelper,
                androidPermissions,
                allFilesAnalyticsHelper,
                context,
                resourceOpenerDecider,
                pclProviderHelper,
                spotlightManager,
                developerPreferences,
                ioDispatcher,
                cloudTrackerHelper,
                actionBottomSheetAnalyticsHelper,
                hostApi
            )
            "TrashViewModel" -> TrashViewModel(
                explorerRepository,
                onlineStorageAccountManager,
                devicePerformanceIndicator,
                containerEvents,
                folderContentStateMachine,
                resourceRepository,
                transferHelper,
                androidPermissions,
                context,
                resourceOpenerDecider,
                ioDispatcher,
                quotaUploadRestarter,
                cloudTrackerHelper,
                developerPreferences,
                hostApi
            )
            "TargetOperationViewModel" -> TargetOperationViewModel(
                explorerRepository,
                onlineStorageAccountManager,
                devicePerformanceIndicator,
                containerEvents,
                folderContentStateMachine,
                resourceRepository,
                transferHelper,
                androidPermissions,
                context,
                resourceOpenerDecider,
                developerPreferences,
                sendTextIntentHelper,
                hostApi,
                ioDispatcher
            )
            "BrowserViewModel" -> BrowserViewModel(
                explorerRepository,
                onlineStorageAccountManager,
                devicePerformanceIndicator,
                containerEvents,
                folderContentStateMachine,
                resourceRepository,
                transferHelper,
                androidPermissions,
                context,
                resourceOpenerDecider,
                developerPreferences,
                hostApi,
                ioDispatcher
            )
            else -> error("Invalid ViewModel class requested")
        } as T
}
