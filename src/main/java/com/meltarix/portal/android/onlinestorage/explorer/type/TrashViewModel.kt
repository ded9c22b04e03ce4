/*
 * Trash screen logic on top of the shared explorer view model. The trash screen can empty the
 * whole trash after a confirmation dialog, permanently delete selected resources and log tap
 * analytics under the trash tab. Both deletion paths report exceptions through errorLiveData and
 * then ask quotaUploadRestarter to retry pending uploads. startObservation must run for dialog
 * confirmations to have any effect, and it starts the base observation first.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Most dependencies go straight to ExplorerViewModel. Only appContext, quotaUploadRestarter and
 * cloudTrackerHelper are kept here for the trash-specific work.
 */
class TrashViewModel(
    repository: ExplorerRepository,
    manager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    explorerStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    permissions: AndroidPermissions,
    private val appContext: Context,
    viewOpener: ResourceOpenerDecider,
    dispatcher: CoroutineContext,
    private val quotaUploadRestarter: QuotaUploadRestarter,
    internal val cloudTrackerHelper: CloudAnalyticsHelper,
    developerPreferences: DeveloperPreferences,
    hostApi: HostApi
) : ExplorerViewModel(
    repository,
    manager,
    devicePerformanceIndicator,
    containerEvents,
    explorerStateMachine,
    resourceRepository,
    transferHelper,
    permissions,
    appContext,
    viewOpener,
    developerPreferences,
    hostApi,
    dispatcher
) {

    /**
     * Trash-specific value for the base class's dialog event bus tag.
     */
    override val dialogEventBusTag: String = "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG_TRASH"

    /**
     * Rebuilds the navigation stack from restoredState when one is given. Otherwise it starts from
     * a single root segment for the trash alias, labelled with the localized drawer title.
     */
    override fun getNavigationManager(restoredState: Bundle?): NavigationManager {
        val label = appContext.getString(R.string.cloud_drawer_menu_trash)

        return NavigationManagerFactory.restoreOrCreate(
            restoredState,
            NavigationManagerFactory.createSegment(SmartDriveCommunicator.aliases.trash, label)
        )
    }

    override fun startObservation() {
        super.startObservation()

        // The collector lives in viewModelScope, so it stops when the view model is cleared.
        // LATEST keeps only the newest event if collection falls behind. Once catch has logged an
        // upstream error the flow completes, and no further confirmations are handled.
        viewModelScope.launch {
            containerEvents.confirmationDialogEventBus
                .getEvents("EXPLORER_EMPTY_TRASH_CONFIRMATION_TAG")
                .toFlowable(BackpressureStrategy.LATEST).asFlow()
                .catch { e ->
                    Timber.e(e)
                }
                .collect {
                    // Only CONFIRMED acts. Any other dialog event is ignored.
                    when (it) {
                        ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED -> {
                            try {
                                val result = resourceRepository.emptyTrash()

                                // A false result shows no snackbar, triggers no re-upload and
                                // raises no error. The snackbar and the re-upload happen only on
                                // true.
                                if (result) {
                                    snackbarLiveData.value = R.string.cloud_message_empty_trash
                                    quotaUploadRestarter.triggerPendingReupload()
                                }
                            } catch (e: java.lang.Exception) {
                                Timber.w(e, "Error while clearing trash")
                                errorLiveData.value = e
                            }
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Permanently removes the given resources from the trash. Unlike emptying the trash, this
     * shows no snackbar. The re-upload is triggered whenever deleteFromTrash returns without
     * throwing.
     */
    fun onActionDeleteFromTrash(selectedResources: Set<Resource>) {
        viewModelScope.launch {
            try {
                resourceRepository.deleteFromTrash(selectedResources)
                quotaUploadRestarter.triggerPendingReupload()
            } catch (e: Exception) {
                Timber.w(e, "Error in deleting resource from trash")
                errorLiveData.value = e
            }
        }
    }

    /**
     * Logs a tap on an action icon for a set of resources, together with the current fileViewMode
     * and the trash tab. The caller's mode string is passed through unchanged.
     */
    fun onTapIconUserActionTrash(
        resources: Set<Resource>,
        action: AnalyticsUserActionType,
        mode: String
    ) {
        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResource(resources),
            SmartDriveScreen.State.Tab.TrashTab,
            fileViewMode,
            action,
            mode
        )
    }

    fun onTapItemUserActionTrash(
        resource: Resource,
        action: AnalyticsUserActionType
    ) {
        val affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResource(setOf(resource))
        // Only ResourceType.FILE gives "file-item". Every other resource type falls through to
        // "folder-item", so a FILE resource logs "file-item" and anything else logs "folder-item".
        val itemType = "file-item".takeIf { resource.resourceType == ResourceType.FILE }
            ?: "folder-item"
        cloudTrackerHelper.logItemTapUserAction(
            affectedFiles, SmartDriveScreen.State.Tab.TrashTab, fileViewMode, action, itemType
        )
    }
}
