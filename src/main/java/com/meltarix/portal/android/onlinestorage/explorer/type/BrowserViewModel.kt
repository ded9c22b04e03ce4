/*
 * Supplies the browser screen's view model, which adds title handling and navigation setup on top
 * of the shared explorer view model. At the root it returns a fixed label. Below the root it
 * returns the current navigation segment's resource name. When that name is still empty, it
 * returns the empty name at once and starts a background fetch. On success, the fetch publishes
 * the resource through resourceLiveData and rebuilds the last navigation segment around the
 * fetched resource.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator


import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class BrowserViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    explorerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    permissions: AndroidPermissions,
    applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    developerPreferences: DeveloperPreferences,
    hostApi: HostApi,
    dispatcher: CoroutineContext,
) :
    ExplorerViewModel(
        explorerRepository,
        onlineStorageAccountManager,
        devicePerformanceIndicator,
        explorerEvents,
        folderContentStateMachine,
        resourceRepository,
        transferHelper,
        permissions,
        applicationContext,
        resourceOpenerDecider,
        developerPreferences,
        hostApi,
        dispatcher,
    ) {

    var targetParentResourceId: String? = null

    /**
     * Starts as a segment for the root alias and is replaced in getTitle whenever a fetched
     * resource refreshes the last segment, so later getNavigationManager calls receive that
     * refreshed segment.
     */
    internal var navSegment =
        NavigationManagerFactory.createSegment(SmartDriveCommunicator.aliases.root, "/")

    private val resource = MutableLiveData<Resource>()

    /**
     * Exposes the backing MutableLiveData read-only; it only changes when getTitle successfully
     * fetches a resource whose name was empty.
     */
    val resourceLiveData: LiveData<Resource>
        get() = resource

    /**
     * Read once at construction, so a later change of the selected account in the manager is not
     * reflected here.
     */
    val selectedAccountId: AccountId? = onlineStorageAccountManager.selectedAccountId

    /**
     * Hands the saved-state bundle together with the current navSegment to the factory.
     */
    override fun getNavigationManager(bundle: Bundle?) =
        NavigationManagerFactory.restoreOrCreate(bundle, navSegment)

    override val dialogEventBusTag = "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG_BROWSER"

    override fun getTitle(): String {
        // The root alias is compared with currentResourceId first, so the root always gets the
        // localized label and never triggers a fetch.
        return if (SmartDriveCommunicator.aliases.root == currentResourceId) {
            applicationContext.getString(R.string.cloud_drawer_all_data)
        } else {
            val name = navigationManager.currentNavigationSegment.resource.name
            if (name.isEmpty()) {
                // Captured before launching so the coroutine fetches the resource the title was
                // requested for, even if currentResourceId changes meanwhile; each call made while
                // the name is still empty launches another fetch.
                val resourceId = currentResourceId
                // Name is not known yet: fetch the resource and replace the last navigation segment
                viewModelScope.launch {
                    // The fetch runs on IO. The result arrives back on the main thread, where
                    // LiveData.value may be set.
                    when (val result = resourceRepository.getResource(resourceId)) {
                        is Result.Success -> {
                            val resource = result.data
                            // The qualified name is needed because the local val resource shadows
                            // the backing field.
                            this@BrowserViewModel.resource.value = resource

                            val navigationSegments = navigationManager.navigationSegments
                            val peek = navigationSegments.peekLast()
                            val resourceIdPeek = peek?.resource?.resourceId
                            // The segment is only replaced when the stack's last entry still
                            // refers to the fetched resource; if the user navigated elsewhere
                            // before the result arrived, the stack stays untouched.
                            if (resource.resourceId == resourceIdPeek) {
                                val pollLast = navigationSegments.pollLast()
                                // The new segment carries the fetched resource, which now has a
                                // name, and keeps the old segment's scroll position so the list
                                // does not jump.
                                navSegment = NavigationSegment(resource, pollLast?.scrollPosition)
                                navigationSegments.offerLast(navSegment)
                            }
                        }
                        is Result.Error -> Timber.d("Could not fetch resource: ${result.error}")
                    }
                }

            }
            // Returns the possibly empty name synchronously; the fetched name only becomes visible
            // to callers that observe resourceLiveData and ask for the title again.
            name
        }
    }

}
