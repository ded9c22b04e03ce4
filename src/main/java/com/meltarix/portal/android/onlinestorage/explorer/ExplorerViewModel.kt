/*
 * Drives a folder-explorer screen. It keeps a stack of folder segments in navigationManager, loads
 * each folder's stored content and then the server's through ExplorerRepository, and hands the
 * result to FolderContentStateMachine. The UI gets one-shot LiveData events for errors, snackbars,
 * dialogs, permission requests and activity launches. navigationManager must be assigned before
 * any call that reads the current segment. startObservation starts a database observer and an
 * account-selection listener. The listener calls requestFolderContent, and the observer ignores
 * database changes while that method's load job is set.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.FileMode
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Subclasses supply dialogEventBusTag. preferences and api are used only while building
 * gmxRebrandingEnabledState. In the code here, ioDispatcher is used by rename.
 */
@Suppress("ViewModelConstructorInjection")
abstract class ExplorerViewModel(
    internal val explorerRepository: ExplorerRepository,
    internal val onlineStorageAccountManager: OnlineStorageAccountManager,
    open val devicePerformanceIndicator: DevicePerformanceIndicator,
    internal val containerEvents: ContainerEvents,
    protected val folderContentStateMachine: FolderContentStateMachine,
    internal val resourceRepository: ResourceRepository,
    protected val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    internal val applicationContext: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    preferences: DeveloperPreferences,
    api: HostApi,
    val ioDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Non-null only while a requestFolderContent load is running. observeFolderListsDbChanges
     * drops change notifications while it is set, so a load's own writes do not trigger a second
     * reload. Only a job that ends without being cancelled clears it.
     */
    private var folderLoadingJob: Job? = null

    /**
     * Holds the coroutine launched by startObservation that collects database changes for the
     * folder list.
     */
    internal var folderListObservingJob: Job? = null

    abstract val dialogEventBusTag: String

    var initialized = false

    var fileViewMode: FileViewMode = FileViewMode.DEFAULT_VIEW_MODE

    /**
     * This is the state machine's own folderContent, so clickOnResource can read the current state
     * through either name.
     */
    val folderContentLiveData = folderContentStateMachine.folderContent

    /**
     * Set by requestFolderContent to a slash-joined path of the navigation stack.
     */
    val resourcePath = SingleLiveData<String>()

    private val _showLoading = MutableLiveData<Boolean>()
    /**
     * True while a folder load or move-to-trash runs. startObservation resets it to false.
     */
    val showLoadingLiveData get() = _showLoading

    /**
     * Receives SmartDriveException from loading and trashing, and any Exception from rename and
     * createFolder.
     */
    private val _error = SingleLiveData<Throwable>()
    val errorLiveData get() = _error

    /**
     * Carries string resource ids, not text.
     */
    private val _snackbar = SingleLiveData<Int>()
    val snackbarLiveData get() = _snackbar

    /**
     * Filled by performConnectionStateCheckAndShowSnackbar with a Wi-Fi settings action.
     */
    private val _snackbarWithAction = SingleLiveData<SnackbarModel.Builder>()
    val snackbarWithActionLiveData get() = _snackbarWithAction

    private val _title = SingleLiveData<String>()
    val titleLiveData get() = _title

    /**
     * onActionMove uses request code 104.
     */
    private val _activityLaunchRequest = SingleLiveData<ActivityLaunchRequest>()
    val activityLaunchRequestLiveData get() = _activityLaunchRequest

    // Set when files are selected for upload while in root
    private val _addItemsRequest = SingleLiveData<List<Uri>>()
    val addItemsRequestLiveData get() = _addItemsRequest

    // Call this live data when user trying to write and we don't have the correct permission
    private val _requestWritePermission = SingleLiveData<Boolean>()
    val requestWritePermissionLiveData get() = _requestWritePermission

    // Call this live data when user trying to read and we don't have the correct permission
    private val _requestReadPermission = SingleLiveData<Boolean>()
    val requestReadPermissionLiveData get() = _requestReadPermission

    private val _renameDialog = SingleLiveData<Resource>()
    val renameDialogLiveData get() = _renameDialog

    val openResourceLiveData = resourceOpenerDecider.openState

    private val _createDialog = SingleLiveData<Void?>()
    val createDialogLiveData get() = _createDialog

    /**
     * Filled by uploadSelectedFiles when the current folder is not root.
     */
    private val _uploadDialog = SingleLiveData<UploadPayload>()
    val uploadDialogLiveData get() = _uploadDialog

    private val _renameError = SingleLiveData<ResourceNameError>()
    val renameErrorLiveData get() = _renameError
    /**
     * Both getters return the same SingleLiveData instance.
     */
    internal val renameError get() = _renameError

    /** Renames, creates or reports the error that the name dialog returned. */
    fun resourceNameDialogResult(result: ResourceNameDialogResult) {
        // The handler is a package-level function that receives this view model. It runs in
        // viewModelScope, so onCleared stops it.
        viewModelScope.launch { handleResourceNameDialogResult(this@ExplorerViewModel, result) }
    }

    /**
     * True if the developer preference is on or the remote config enables rebranding. A null
     * config counts as disabled. The preference is read again on each config emission. The value
     * is false until the first emission. Upstream stays collected for 5000 ms after the last
     * subscriber leaves.
     */
    val gmxRebrandingEnabledState: StateFlow<Boolean> =
        api.remoteConfigsRepository.getAppConfigFlow(RebrandingConfig::class)
            .map { rebrandingConfig ->
                preferences.gmxRebrandingEnabled || rebrandingConfig?.isRebrandingEnabled == true
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false
            )

    /**
     * Delegates to NavigationManagerFactory, passing a root-alias segment named "/" as the
     * fallback.
     */
    open fun getNavigationManager(bundle: Bundle?): NavigationManager {
        return NavigationManagerFactory.restoreOrCreate(
            bundle = bundle,
            fallbackSegment = NavigationManagerFactory.createSegment(
                id = SmartDriveCommunicator.aliases.root,
                resourceName = "/"
            )
        )
    }

    /**
     * Must be assigned before getTitle, currentResourceId, isRoot, requestFolderContent,
     * clickOnResource, onActionMove, uploadSelectedFiles or the database observer run. Otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * Launches two independent collectors in viewModelScope. Both end when onCleared cancels the
     * scope.
     */
    open fun startObservation() {
        folderListObservingJob = viewModelScope.launch {
            _showLoading.value = false
            // This call suspends for as long as the database flow is collected, so nothing after
            // it in this coroutine runs until that flow completes.
            observeFolderListsDbChanges()
        }
        viewModelScope.launch {
            // Each account-selected event reloads the folder for the current segment. Because
            // catch ends the flow, events after the first error are no longer collected.
            containerEvents.eventBusToRxJavaConverter.toFlowable(AccountSelectedEvent::class.java)
                .asFlow()
                .catch { Timber.e(it) }
                .collect {
                    requestFolderContent()
                }
        }
    }

    open fun getTitle(): String {
        return navigationManager.currentNavigationSegment.resource.name
    }

    val currentResourceId: String
        get() = navigationManager.currentNavigationSegment.resource.resourceId

    fun getCurrentResource(): Resource = navigationManager.currentNavigationSegment.resource

    /**
     * push adds segments at the head, so peekLast is the earliest segment pushed. The comparison
     * uses equals against the current segment.
     */
    fun isRoot(): Boolean {
        return navigationManager.navigationSegments.peekLast() ==
            navigationManager.currentNavigationSegment
    }

    /**
     * Returns whether a download was started. Without write permission it asks the UI for
     * permission and returns false, and nothing is downloaded.
     */
    fun onActionDownload(selectedResources: Set<Resource>): Boolean {
        return if (androidPermissions.isWritePermissionGranted()) {
            transferHelper.startDownload(selectedResources)
            true
        } else {
            _requestWritePermission.value = true
            false
        }
    }

    fun onActionMove(selectedResources: Set<Resource>) {
        // If any selected item is a shared moments folder, the whole move is refused. The return
        // exits onActionMove itself, because forEach is inline. Example: selecting only that
        // folder gives cannot_be_moved, while selecting it with one file gives the
        // with_other_items message.
        selectedResources.forEach {
            if (it.isMomentsFolder &&
                it.isShared
            ) {
                val errorInt =
                    if (selectedResources.size == 1 &&
                        selectedResources.first().let { onlyOne -> onlyOne.isMomentsFolder && onlyOne.isShared }
                    ) {
                        R.string.cloud_error_moments_folder_cannot_be_moved
                    } else {
                        R.string.cloud_error_moments_folder_cannot_be_moved_with_other_items
                    }
                // postValue delivers on the main thread later, unlike the direct value assignments
                // elsewhere.
                _snackbar.postValue(errorInt)
                return
            }
        }
        // Opens TargetOperationActivity for a "move" from the current folder. The UI receives the
        // intent through activityLaunchRequest.
        val intent = TargetOperationActivity.getIntent(
            applicationContext,
            selectedResources,
            currentResourceId,
            "move"
        )

        _activityLaunchRequest.value =
            ActivityLaunchRequest(intent, 104)
    }

    fun onActionMoveToTrash(selectedResources: Set<Resource>) {
        // Only SmartDriveException is turned into an error event. finally resets loading on
        // success, on failure and on cancellation.
        viewModelScope.launch {
            _showLoading.value = true
            try {
                resourceRepository.moveToTrashWithIoContext(selectedResources)
            } catch (exception: SmartDriveException) {
                Timber.w(exception, "Error in moving resource to the trash")
                _error.value = exception
            } finally {
                _showLoading.value = false
            }
        }
    }

    /**
     * Declared final so subclasses cannot override it. Cancelling viewModelScope stops every
     * coroutine launched here, including both observers.
     */
    final override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * @return true if a network connection is active, else return false
     */
    fun performConnectionStateCheckAndShowSnackbar(): Boolean {
        val connectivityManager = applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network. Both that case and a
        // disconnected network show the snackbar and return false.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            // show snackbar asking user to enable Wifi
            val builder = SnackbarModel.Builder()
            builder.textInt = R.string.alert_text_connection_unsuccessful

            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            // NEW_TASK is set because the intent may be started from a non-activity context, such
            // as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            builder.intent = intent
            builder.actionLabelInt = R.string.cloud_settings_title

            _snackbarWithAction.value = builder
            return false
        }
        return true
    }

    /**
     * Reads view mode, sort order and resources for the folder in sequence, then passes them to
     * the state machine. It passes false for the flag that the error path names noModification.
     */
    suspend fun loadFolderContentFromDb(resourceId: String) {
        val fileViewMode: FileViewMode = explorerRepository.getFileViewModeFromDB(resourceId)
        val sortOrder: SortOrder = explorerRepository.getSortOrderFromDB(resourceId)
        val resources: List<Resource>? = explorerRepository.getFolderContentFromDB(resourceId)
        folderContentStateMachine.setupContentState(false, resources, fileViewMode, sortOrder)
    }

    data class ConflictDetail(
        val progressDetail: ProgressDetail,
        val numberOfConflictingItems: Int
    )

    /**
     * Progress info for a [GenericTargetOperationPerformer]
     */
    data class ProgressDetail(
        val operationPerformer: GenericTargetOperationPerformer,
        val progressTitle: String,
        val progressText: String
    )

    /**
     * Publishes the title and path, then reloads the current folder. A single segment uses its own
     * name as the path, for example "/" for the fallback root. Otherwise descendingIterator walks
     * from the bottom segment to the current one and skips root and unnamed segments. Example: a
     * stack of Trips over Photos over root gives "/Photos/Trips".
     */
    fun requestFolderContent() {
        _title.value = getTitle()
        val pathBuilder = StringBuilder()
        var resourcePathLocal = ""
        val segments = navigationManager.navigationSegments
        if (segments.size == 1) {
            resourcePathLocal = segments.last.resource.name
        } else {
            val it = segments.descendingIterator()
            while (it.hasNext()) {
                val navigationSegment = it.next()
                val resource = navigationSegment.resource
                if (!StringUtils.isEmpty(resource.name) &&
                    resource.resourceId != SmartDriveCommunicator.aliases.root
                ) {
                    pathBuilder.append("/").append(resource.name)
                }
            }
            resourcePathLocal = pathBuilder.toString()
        }
        resourcePath.value = resourcePathLocal

        /**
         * Cancelling the older load means only the newest load writes state. The cancelled job's
         * finally sees isActive false and leaves the loading flag and folderLoadingJob to the new
         * job.
         */
        folderLoadingJob?.cancel()
        /**
         * The id is captured before launching, so navigating during the load does not change which
         * folder is queried and stored.
         */
        val currentResourceId = this.currentResourceId
        folderLoadingJob = viewModelScope.launch {
            try {
                _showLoading.value = true
                // Stored content is shown before the server request, so the list appears before
                // the network call returns, and again once the server's content is stored: the
                // database observer skips the changes made while this job runs.
                loadFolderContentFromDb(currentResourceId)

                explorerRepository.requestFolderContent(currentResourceId)
                loadFolderContentFromDb(currentResourceId)
            } catch (exception: SmartDriveException) {
                Timber.e(exception)
                _error.value = exception
                if (!exception.type.isNetworkException()) {
                    // Report non-network errors as handled crashes
                    CrashInfo.submitHandledCrash("Failed to load folders", exception)
                }
                val fileViewMode: FileViewMode = explorerRepository.getFileViewModeFromDB(currentResourceId)
                val sortOrder: SortOrder = explorerRepository.getSortOrderFromDB(currentResourceId)
                val resources: List<Resource>? =
                    (folderContentStateMachine.folderContent.value as? FolderContentState.DONE)?.resources
                val noModification = true
                folderContentStateMachine.setupContentState(noModification, resources, fileViewMode, sortOrder)
            } finally {
                // A job cancelled for a newer load leaves the loading state and job to that load.
                if (isActive) {
                    _showLoading.value = false
                    folderLoadingJob = null
                }
            }
        }
    }

    suspend fun rename(
        resource: Resource,
        newName: String
    ) {
        try {
            // The repository call runs on ioDispatcher. Any failure becomes an error event instead
            // of propagating to the caller.
            withContext(ioDispatcher) {
                resourceRepository.rename(resource, newName)
            }
        } catch (exception: Exception) {
            Timber.w(exception, "Error while renaming")
            _error.value = exception
        }
    }

    suspend fun createFolder(folderName: String) {
        try {
            val resourceId = this.currentResourceId
            val result = resourceRepository.createDirectory(
                parentResourceId = resourceId,
                folderName = folderName
            )
            // A false result means the directory was not created and is reported as a name error.
            // Thrown exceptions go to errorLiveData instead.
            if (!result) {
                _snackbar.postValue(R.string.cloud_error_item_name)
            } else {
                Timber.d("Folder created successfully")
            }
        } catch (exception: Exception) {
            Timber.w(exception, "Error while creating folder")
            _error.value = exception
        }
    }

    fun toggleViewMode() {
        viewModelScope.launch {
            // The fully qualified name calls the package-level function instead of this member.
            com.meltarix.portal.android.onlinestorage.explorer.toggleViewMode(this@ExplorerViewModel)
        }
    }

    fun uploadSelectedFiles(uris: List<Uri>) {
        // In root the items go to addItemsRequest instead of the upload dialog
        if (ContainerHelper.isRoot(this.currentResourceId)) {
            _addItemsRequest.value = uris
        } else {
            // Throws NullPointerException if no account is selected.
            val accountId: AccountId = Objects.requireNonNull<AccountId>(
                onlineStorageAccountManager.selectedAccountId
            )
            val uploadPayload = UploadPayload(
                uris,
                accountId,
                this.currentResourceId,
                false,
                false
            )
            _uploadDialog.value = uploadPayload
        }
    }

    suspend fun observeFolderListsDbChanges() {
        // Throws if no account is selected. The URI is built once, so later account changes do not
        // retarget this observer.
        val accountId = explorerRepository.accountManager.selectedAccount!!.accountId
        val containerUri = Contract.getURI(accountId)
            .buildUpon()
            .appendEncodedPath("container")
            .build()

        explorerRepository.contentObserverToRxJavaConverter.convert(containerUri)
            .asFlow()
            .onEach { Timber.d("Folder list db changed") }
            .filter { folderLoadingJob == null }
            .collect { loadFolderContentFromDb(currentResourceId) }
        Timber.d("finished collection")
    }

    data class UploadPayload(
        val uris: List<Uri>,
        val accountId: AccountId,
        val targetFolderResourceId: String,
        val dialogShouldCloseActivity: Boolean,
        val sharedFromAnotherApp: Boolean
    )

    /**
     * Non-temporary containers are pushed onto the stack and loaded. Other resources are opened
     * with the current list as context. This works only when the state is DONE; otherwise only an
     * error is logged.
     */
    fun clickOnResource(
        resource: Resource,
        positionInList: Int = 1,
        useDownloaderToOpenResource: Boolean = true,
        fileMode: FileMode = FileMode.MODE_VIEW,
    ) {
        if (resource.isContainer && !ResourceHelper.isTempResource(resource.resourceId)) {
            val navigationSegment = NavigationSegment(resource)
            navigationManager.navigationSegments.push(navigationSegment)
            requestFolderContent()
        } else {
            val resources: List<Resource>? =
                (folderContentStateMachine.folderContent.value as? FolderContentState.DONE)?.resources

            resources?.let {
                val viewMode =
                    folderContentLiveData.value?.viewMode ?: FileViewMode.DEFAULT_VIEW_MODE
                // This when is exhaustive over FileViewMode, so a new mode needs its own branch
                // here.
                val currentTab = when (viewMode) {
                    FileViewMode.LIST -> FileOpenScreen.LIST
                    FileViewMode.GRID -> FileOpenScreen.GALLERY
                }
                resourceOpenerDecider.handleResource(
                    resource,
                    it,
                    onlineStorageAccountManager.selectedAccountId!!,
                    navigationManager.currentNavigationSegment.resource.resourceId,
                    fileMode,
                    fileOpenScreen = currentTab,
                )
            } ?: Timber.e("Cant open resource without resource list")
        }
    }

    /** Describes the requested activity to be opened. */
    data class ActivityLaunchRequest(val intent: Intent, val requestCode: Int)
}
