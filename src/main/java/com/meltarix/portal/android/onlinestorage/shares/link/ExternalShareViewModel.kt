/*
 * Backs the screen that browses a link share. getShareDetails fetches one folder or file of the
 * share off the main thread, converts and sorts its entries, records each entry's share hash, and
 * publishes the result through the LiveData fields. It also builds the header info and connects
 * the share to the selected account once. NavigationManager keeps the stack of opened folders,
 * which onResourceClick and requestFolderContent drive. shareContext must be assigned before any
 * load, download or upload, because every one of them reads it.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.FileMode
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADING
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadEnqueuer
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ExternalShareViewModel(
    val externalShareNetworkRequest: ExternalShareNetworkRequest,
    val transferHelper: TransferHelper,
    val externalShareContextEditor: ExternalShareContextProvider,
    val listSorter: ResourceListSorter,
    val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    internal val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    internal val confirmationDialogEventBus: ConfirmationDialogEventBus,
    internal val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    var initialized: Boolean = false
    var navigationManager: NavigationManager? = null
    /**
     * Used to order a container's children on every load; changing it affects only the next load.
     */
    var sortOrder: SortOrder = SortOrder.MODIFICATION_DATE_DESC

    /**
     * Collects the content-load subscriptions so that onCleared can cancel any that are still
     * running.
     */
    val disposables = CompositeDisposable()

    val error = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = error
    val shareContentState = MutableLiveData<ShareContentState>()
    val shareContentStateLiveData: LiveData<ShareContentState> = shareContentState
    val title = MutableLiveData<String?>()
    val titleLiveData: LiveData<String?> = title
    val shareInfo = MutableLiveData<ShareInfo>()
    val shareInfoLiveData: LiveData<ShareInfo> = shareInfo
    val writableActionsVisibility = MutableLiveData<Boolean>()
    val writableActionsVisibilityLiveData: LiveData<Boolean> = writableActionsVisibility
    val connectShareError = SingleLiveData<ConnectingShareErrorType>()
    val connectShareErrorLiveData: LiveData<ConnectingShareErrorType> = connectShareError
    /**
     * Holds the share and its current pin. Every request reads this, so it must be set before the
     * first call to getShareDetails.
     */
    lateinit var shareContext: ExternalShareContextWithPin
    val resourceNameError = SingleLiveData<ResourceNameError>()
    val resourceNameErrorLiveData: LiveData<ResourceNameError> = resourceNameError
    val moveToTrashConfirmationDialog = SingleLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>()
    val moveToTrashConfirmationDialogLiveData: LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        moveToTrashConfirmationDialog
    val gotoAllSharesVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val gotoAllSharesVisibilityLiveData: LiveData<Boolean> = gotoAllSharesVisibility
    val openResourceLiveData = resourceOpenerDecider.openState

    internal var isFileViewModeList: Boolean = false
    /**
     * Latches to true the first time the header is expanded. After that, reloads of the root keep
     * the user's expanded or collapsed choice instead of forcing it open.
     */
    internal var shareHeaderHasBeenShown: Boolean = false
    /**
     * Stays non-null after the first assignment, so the share is connected to the account at most
     * once per ViewModel.
     */
    private var connectShareToAccountDisposable: Disposable? = null
    internal var updateConnectedShareOnErrorDisposable: Disposable? = null

    /**
     * Assigned only inside the connect callable, so reading it before a root load has run throws.
     */
    internal lateinit var accountId: AccountId


    /**
     * The default arguments are evaluated at call time. The password defaults to the pin already
     * stored, so this call itself reads shareContext and fails if it is uninitialized.
     */
    fun getShareDetails(
        resourceId: String = SmartDriveCommunicator.aliases.root,
        password: String? = shareContext.pin
    ) {
        // Stores the password that was passed in, so later calls that rely on the default keep
        // using it.
        shareContext = ExternalShareContextWithPin(shareContext.externalShareContext, password)

        // The flag is true only while no navigation manager exists, which means only on the first
        // load.
        shareContentState.value = LOADING(navigationManager == null)

        // The callable and the map both run on the io scheduler. The map therefore uses postValue,
        // while the subscriber on the main thread can set values directly.
        Single.fromCallable {
            val ownerId = shareContext.externalShareContext!!.ownerId
            val shareHash = shareContext.externalShareContext!!.shareHash
            return@fromCallable externalShareNetworkRequest.getShareDetails(ownerId, shareHash, resourceId, password)
        }.map {
            // save the pin together with the share
            externalShareContextEditor.addExternalShare(shareContext.externalShareContext!!, password)

            // this local variable is used to put in the MutableLiveData shareInfo
            val localShareInfo = if (resourceId == SmartDriveCommunicator.aliases.root) {
                // Only root loads try to connect, and the null check keeps repeated root reloads
                // from connecting again.
                if (connectShareToAccountDisposable == null) {
                    val info = it
                    connectShareToAccountDisposable =
                        Completable.fromCallable {
                            accountId = transferHelper.accountManager.selectedAccountId!!
                            // This assumes the first share entry is a ResponseShare.Share. A
                            // failure here is reported without failing the content load.
                            ConnectShareCallable(this, info).call()
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, ConnectShareErrorHandler(this)::invoke)
                }

                // If share is null or its list is empty, this throws inside map, and the whole
                // load reports through ExternalShareErrorHandler.
                val currentShare = it.share!!.share[0]

                // A missing expiration becomes -1. Once the header has been shown, the previous
                // isExpanded is kept: for example, a user who collapsed it sees it still collapsed
                // after a reload. Before that, or if there is no previous value, it is expanded.
                ShareInfo(
                    currentShare.expirationMillis ?: -1, currentShare.resourcePermission!!.writable!!, true,
                    if (shareHeaderHasBeenShown) shareInfo.value?.isExpanded ?: true else true
                )
            } else {
                // Subfolder loads get a fixed info with no expiration, not writable and not
                // enabled.
                ShareInfo(-1, false, false, false)
            }

            // Only the first successful load creates the manager, with the returned resource as
            // its starting segment at scroll position 0,0. The title is set from that resource
            // only at this point.
            if (navigationManager == null) {
                navigationManager = NavigationManagerFactory.restoreOrCreate(
                    null,
                    NavigationSegment(
                        ToResourceConverter.convert(it),
                        ScrollPosition(0, 0)
                    )
                )
                title.postValue(navigationManager!!.currentNavigationSegment.resource!!.name)
            }
            // Writability is updated only when the response carries share entries and the current
            // segment is the one that peekLast returns. Other loads leave the last posted
            // visibility unchanged.
            if (it.share != null
                && (navigationManager == null || navigationManager!!.navigationSegments.peekLast() == navigationManager!!.currentNavigationSegment)
                && it.share!!.share.isNotEmpty()
            ) {
                val writable = it.share!!.share[0].resourcePermission!!.writable!!
                writableActionsVisibility.postValue(writable)
            }

            // this list contains all the resources from the folder/file we requested
            // + all the new information needed for the external share
            val visibleResourceList = if (it.info.isContainer) {
                // A container must come with a children list, or this throws. A file is shown as a
                // one-item list of itself.
                val shareResourceList = ToResourceConverter.convert(it.info.children!!, true)
                ResourceListSorter.getSortedList(shareResourceList, sortOrder)
            } else {
                listOf(ToResourceConverter.convert(it))
            }

            // remember the shareHash of every visible resource
            val localShareContext = shareContext.externalShareContext
            // Each visible resource's lookup key points to this share's hash, overwriting any
            // earlier entry with the same key.
            for (resource in visibleResourceList) {
                externalShareContextEditor.externalResourcesToShareHash[ExternalShareContextProvider.getLookupTableKey(resource)] =
                    localShareContext!!.shareHash
            }
            ExternalShareState(visibleResourceList, localShareInfo)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    shareContentState.value = LOADED(it.resources)
                    // This is never null here, because both branches above build a ShareInfo.
                    shareInfo.value = it.shareInfo!!
                },
                ExternalShareErrorHandler(this)::invoke
            ).also {
                disposables.add(it)
            }
    }

    fun downloadResources(resources: Set<Resource>) {
        // Reads the context now, so the runnable keeps the share and pin that are current when the
        // download is requested.
        val downloadShareContext = shareContext
        if (resources.isNotEmpty()) {
            val accountId = transferHelper.accountManager.selectedAccountId!!
            val runnable = BulkDownloadEnqueuer.Companion.DownloadRunnable(
                resources,
                accountId,
                downloadShareContext
            )
            // Runs on the "downloads" queue of the cancellable executor, and the call returns at
            // once.
            transferHelper.cancellableExecutor.execute("downloads", runnable)
        } else {
            timber.log.Timber.w("Trying to start download with empty list of resources")
        }
    }

    override fun onCleared() {
        // Cancels only the content loads collected at 172.
        disposables.dispose()
    }

    fun onResourceClick(resource: Resource, scrollPosition: ScrollPosition?, showChooser: Boolean) {
        if (resource.isContainer) {
            if (navigationManager != null) {
                // Saves the list position on the segment being left before the child segment is
                // pushed. Without the manager, container clicks do nothing.
                navigationManager?.currentNavigationSegment?.scrollPosition = scrollPosition
                navigationManager?.navigationSegments?.push(NavigationSegment(resource))
                // Loads the newly pushed folder, with its name as the title.
                requestFolderContent()
            }
        } else {
            if (shareContentState.value is LOADED) {
                // The whole loaded list is passed along with the clicked file, and the file is
                // opened in view mode.
                val resources = (shareContentState.value as LOADED).resources
                val resourceParentResourceId = resource.parentResourceId
                val screen = FileOpenScreen.EXTERNAL_SHARES
                resourceOpenerDecider.handleResource(
                    resource,
                    resources,
                    transferHelper.accountManager.selectedAccountId!!,
                    resourceParentResourceId,
                    FileMode.MODE_VIEW,
                    showChooser,
                    screen
                )
            } else {
                Timber.wtf("how do you click when its not loaded?")
            }
        }
    }

    fun onShareHeaderStateChanged(isExpanded: Boolean) {
        // Once true, this stays true even if the header is collapsed later.
        shareHeaderHasBeenShown = shareHeaderHasBeenShown || isExpanded
        val s = shareInfo.value
        // Rebuilds the info with only isExpanded changed. If no info has been loaded yet, the
        // value stays null.
        shareInfo.value = (
            s?.let {
                ShareInfo(
                    it.expirationMillis, it.writeable, it.isEnabled,
                    isExpanded
                )
            }
            )
    }

    /**
     * Reloads the current segment, or the root if navigation has not started yet, using the stored
     * pin.
     */
    fun requestFolderContent() {
        if (navigationManager != null) {
            // The title is set at once, before the content finishes loading.
            title.value = navigationManager?.currentNavigationSegment?.resource?.name
            getShareDetails(navigationManager?.currentNavigationSegment?.resource?.resourceId!!)
        } else {
            getShareDetails()
        }
    }

    fun uploadResources(resources: List<Uri>) {
        // Uploads go into the folder at the top of navigation. Before the first load creates the
        // manager, the request is only logged.
        navigationManager?.let { manager ->
            val mappedSources = resources.map { Source.Manual(it, null) }
            val containerResourceId = manager.currentNavigationSegment.resource?.resourceId!!
            val uploadShareContext = shareContext
            val accountId = transferHelper.accountManager.selectedAccountId!!
            if (mappedSources.isNotEmpty()) {
                val uploadRunnable = BulkUploadEnqueuer.Companion.UploadRunnable(
                    transferHelper.context,
                    containerResourceId,
                    mappedSources,
                    accountId,
                    uploadShareContext
                )
                // Uses its own "manualuploads" queue, separate from downloads.
                transferHelper.cancellableExecutor.execute("manualuploads", uploadRunnable)
            } else {
                Timber.w("Trying to start upload with empty list of resources")
            }
        } ?: Timber.e("Trying to uploadResources() before initializing navigationManager")
    }
}
