/*
 * Drives a sharing picker for one resource, choosing between sending the file itself and sending a
 * share link, and creating or reading that link on the backend. initialize must be called first:
 * it stores the resource, which is lateinit, sets the first sharing state and loads the lists of
 * apps that can receive a link or the file. maybeCreateAShare then loads the current resource and
 * either reads its existing share, creates one for an unshared folder, or emits placeholder
 * details for an unshared file. The UI-facing methods read the resulting shareDetailsLiveData to
 * decide what to show or launch. RxJava work subscribes on the io scheduler and delivers on the
 * main thread, and every subscription is kept in disposables until onCleared.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * onlineStorageAccountManager and hostApi are plain constructor parameters, not fields, so they
 * are read only while shareV2EnabledState is being initialised.
 */
class SharingPickerViewModel(
    internal val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    internal val sharesRepository: SharesRepository,
    private val tracker: Tracker,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    developerPreferences: DeveloperPreferences,
    hostApi: HostApi
) : ViewModel() {

    /**
     * These labels are joined into the query-like string that trackShareCreation sends to the
     * tracker.
     */
    companion object {
        private const val PIXEL_LABEL_SHARECONTENT = "sharecontent"
        private const val PIXEL_LABEL_SHARESTATE = "sharestate"
        private const val PIXEL_LABEL_TYPE = "type"
    }

    /**
     * Each Rx subscription made by this class is added here, so onCleared can dispose all of them
     * at once.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Volatile because updateResourceWithShareInformation can replace this value from a background
     * thread, inside the map steps of maybeCreateAShare, while main-thread callbacks read it;
     * reading it before initialize throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var resource: Resource
    /**
     * Makes initialize take effect only once per instance, so repeated calls do not reset the
     * state or reload the app lists.
     */
    private var initialized = false

    val compatibleAppsForLinkLiveData = MutableLiveData<List<PickerItem>>()

    val compatibleAppsForBinaryLiveData = MutableLiveData<List<PickerItem>>()

    val openShareDetailsLiveData = SingleLiveData<Resource>()

    val openResourceLiveData: LiveData<Event<OpenResourceState>?> = resourceOpenerDecider.openState

    val canShowBlockingDialogLiveData = SingleLiveData<Boolean>()

    val shareDetailsLiveData = MutableLiveData<ShareDetailModel>()
    val sharingStateLiveData = MutableLiveData<SharingState>()
    val shareCreationErrorLiveData = SingleLiveData<ErrorType>()
    val launchActivityForSharingLinkLiveData = SingleLiveData<Pair<ShareDetailModel, PickerItem.AppItem>>()
    val downloadForSharingBinaryLiveData = SingleLiveData<Pair<Resource, PickerItem.AppItem>>()
    /**
     * The value is always null; observers react only to the emission itself.
     */
    val animateSettingButtonLiveData = SingleLiveData<Void>()

    /**
     * False until the config arrives; WhileSubscribed(5 s) keeps the upstream alive briefly after
     * the last collector leaves.
     */
    val shareV2EnabledState: StateFlow<Boolean> =
        hostApi.remoteConfigsRepository.getUserConfigFlow(
            onlineStorageAccountManager.selectedAccount?.accountId?.value ?: "",
            ShareV2Config::class
        ).map { it.isShareV2Enabled }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false
            )

    /**
     * Folders start in SEND_FOLDER_LINK and files in SEND_FILE; the blocking dialog flag is raised
     * before any share data has loaded.
     */
    fun initialize(res: Resource) {
        if (initialized) return

        initialized = true
        resource = res
        canShowBlockingDialogLiveData.value = true
        sharingStateLiveData.value = if (res.isContainer) SharingState.SEND_FOLDER_LINK else SharingState.SEND_FILE
        // Must come after the resource assignment, because the app lists read resource.isContainer
        // and resource.mimeType.
        initApplicationsLists()
    }

    /**
     * Three outcomes: a shared resource has its share read, an unshared folder gets a share
     * created at once, and an unshared file gets placeholder details. Example: for a shared folder
     * whose read fails, the result is a READING_SHARE error, so NO_INTERNET is shown and the
     * dialog flag is cleared.
     */
    fun maybeCreateAShare() {
        disposables.add(
            sharesRepository.getResourceForId(resource.resourceId, resource.parentResourceId)
                .flatMap { syncedResource ->
                    when {
                        // For a shared file whose read failed, the fallback model keeps isShared
                        // true but has fallbackData false and isExpired null, which limits what
                        // the link actions allow later.
                        syncedResource.isShared -> {
                            getShareDetail(syncedResource).map { result ->
                                if (result is Result.Error && !syncedResource.isContainer) {
                                    // for files, fall back to a model without share details
                                    Result.Success(ShareDetailModel(syncedResource.name, syncedResource.isShared))
                                } else {
                                    result
                                }
                            }
                        }
                        // An unshared folder can only be sent as a link, so a share is created
                        // immediately instead of waiting for the user.
                        syncedResource.isContainer -> createShare(syncedResource)
                        else ->
                            // when the resource is a file and is not shared the first option
                            // will be send file. It does not use the share details at all so
                            // we just put a fallbackData flag.
                            Single.just(Result.Success(ShareDetailModel(syncedResource.name, false, fallbackData = true)))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        when (result) {
                            is Result.Success -> shareDetailsLiveData.value = result.data
                            is Result.Error -> {
                                // The operation type separates a failed read, reported as
                                // NO_INTERNET, from a failed creation, reported as
                                // LINK_CREATION_FAILED.
                                if (result.error.operationType == OperationType.READING_SHARE) {
                                    // reading failures are treated as being offline
                                    shareCreationErrorLiveData.postValue(ErrorType.NO_INTERNET)
                                    canShowBlockingDialogLiveData.value = false
                                } else {
                                    handleLinkCreationError(result.error.exception)
                                }
                            }
                        }
                    },
                    { e ->
                        handleLinkCreationError(e)
                        // Errors raised by the stream itself, rather than returned as
                        // Result.Error, are shown as link creation failures and also reported as
                        // handled crashes.
                        CrashInfo.submitHandledCrash(e)
                    }
                )
        )
    }

    /**
     * On success the resource field is first updated with the share's expiry and pin flag, then
     * the creation is tracked and the response is mapped. Failures are wrapped as CREATING_SHARE
     * so the subscriber can tell them apart from read failures.
     */
    private fun createShare(syncedResource: Resource): Single<Result<ShareDetailModel, ShareError>> {
        return createShareSingle(syncedResource)
            .map { result ->
                result.fold(
                    { shareDetail ->
                        updateResourceWithShareInformation(
                            shareDetail.expirationDate,
                            !shareDetail.pin.isNullOrBlank()
                        )
                        // Uses the field, which was just updated, rather than syncedResource.
                        trackShareCreation(resource)
                        Result.Success<ShareDetailModel, ShareError>(mapNetworkResponseToShareDetailModel(shareDetail))
                    },
                    { error ->
                        // If we get an error here it means we could not create a share.
                        Result.Error<ShareDetailModel, ShareError>(ShareError(OperationType.CREATING_SHARE, error))
                    }
                )
            }
    }

    /**
     * Bridges the suspending fetch into a Single and turns its kotlin.Result into this class's
     * Result, tagging failures as READING_SHARE.
     */
    private fun getShareDetail(syncedResource: Resource): Single<Result<ShareDetailModel, ShareError>> {
        return rxSingle { sharesRepository.fetchShareDetail(syncedResource.resourceId) }
            .map { result ->
                // A detail without a shareId counts as an empty response, the same as a failure.
                val shareDetail = result.getOrNull()
                when {
                    shareDetail?.shareId != null -> {
                        updateResourceWithShareInformation(shareDetail.expirationDate, !shareDetail.pin.isNullOrBlank())
                        Result.Success<ShareDetailModel, ShareError>(mapNetworkResponseToShareDetailModel(shareDetail))
                    }
                    else -> {
                        // exceptionOrNull is null when the fetch succeeded but returned no
                        // shareId, so an IOException is made up to carry the error.
                        val error = result.exceptionOrNull() ?: IOException("Unexpected empty response")
                        Result.Error<ShareDetailModel, ShareError>(ShareError(OperationType.READING_SHARE, error))
                    }
                }
            }
    }

    /**
     * Failures come back as a failed kotlin.Result value, so callers handle them in the success
     * callback as well as in onError.
     */
    private fun createShareSingle(syncedResource: Resource): Single<kotlin.Result<ShareDetail>> = rxSingle {
        sharesRepository.createSharedResource(syncedResource.parentResourceId, syncedResource.resourceId, syncedResource.name)
    }

    /**
     * Link sharing looks up apps for "text/plain", because the link is sent as text. Lookup errors
     * are only logged, which leaves the matching list unset.
     */
    private fun initApplicationsLists() {
        disposables.add(
            Single.fromCallable { compatibleApps.getListOfCompatibleApps("text/plain") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { apps ->
                        compatibleAppsForLinkLiveData.value = apps
                    },
                    { e -> Timber.e(e) }
                )
        )

        // For folders the binary app list is never filled.
        if (!resource.isContainer) {
            disposables.add(
                Single.fromCallable { compatibleApps.getListOfCompatibleApps(resource.mimeType) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { apps ->
                            compatibleAppsForBinaryLiveData.value = apps
                        },
                        { e -> Timber.e(e) }
                    )
            )
        }
    }

    fun onSendLinkModeSelected() {
        // fallbackData is true both for the unshared-file placeholder and for every model built by
        // mapNetworkResponseToShareDetailModel. It is false only for a shared file whose read
        // failed, so that case, like missing details, reports NO_INTERNET.
        if (shareDetailsLiveData.value != null && shareDetailsLiveData.value!!.fallbackData) {
            sharingStateLiveData.value = if (resource.isContainer) SharingState.SEND_FOLDER_LINK else SharingState.SEND_LINK
        } else {
            shareCreationErrorLiveData.value = ErrorType.NO_INTERNET
        }
    }

    fun onSendFileModeSelected() {
        sharingStateLiveData.value = SharingState.SEND_FILE
    }

    /**
     * Emits the current resource, including any share information written after a share was
     * created or read.
     */
    fun onSettingsClicked() {
        openShareDetailsLiveData.value = resource
    }

    /**
     * Creates a Share for the resource. A dialog is shown to block the UI while the share is
     * being created.
     */
    fun onMakeShareableClicked() {
        // The dialog flag is raised before the request starts, and doFinally clears it after
        // success, failure or disposal.
        canShowBlockingDialogLiveData.postValue(true)
        // Unlike maybeCreateAShare, this does not reload the resource or check whether it is
        // already shared; it always asks the repository to create a share for the stored resource.
        disposables.add(
            createShareSingle(resource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { canShowBlockingDialogLiveData.value = false }
                .subscribe(
                    { result ->
                        result.onSuccess { shareDetail ->
                            updateResourceWithShareInformation(
                                shareDetail.expirationDate,
                                !shareDetail.pin.isNullOrBlank()
                            )
                            // Here the resource update and the mapping run on the main thread,
                            // because they come after observeOn.
                            shareDetailsLiveData.value = mapNetworkResponseToShareDetailModel(shareDetail)
                            trackShareCreation(resource)
                        }.onFailure { error ->
                            handleLinkCreationError(error)
                        }
                    },
                    { e ->
                        handleLinkCreationError(e)
                        CrashInfo.submitHandledCrash(e)
                    }
                )
        )
    }

    /**
     * Re-reads the share of the stored resource. On failure it only logs, so shareDetailsLiveData
     * keeps its previous value.
     */
    fun refreshSharingState() {
        canShowBlockingDialogLiveData.postValue(true)
        disposables.add(
            getShareDetail(resource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { canShowBlockingDialogLiveData.value = false }
                .subscribe(
                    { result ->
                        when (result) {
                            is Result.Success -> shareDetailsLiveData.value = result.data
                            is Result.Error -> Timber.w(result.error.exception, "Failed to refresh state")
                        }
                    },
                    { e ->
                        CrashInfo.submitHandledCrash("failed to refresh sharing state", e)
                    }
                )
        )
    }

    fun onAppSupportingLinksSharingClicked(pickerItem: PickerItem.AppItem) {
        // Requires isExpired to be exactly false, so models with isExpired null, such as the
        // fallbacks, fail this check just as unshared ones do.
        if (shareDetailsLiveData.value != null && shareDetailsLiveData.value!!.isShared &&
            shareDetailsLiveData.value?.isExpired == false
        ) {
            launchActivityForSharingLinkLiveData.value = Pair(shareDetailsLiveData.value!!, pickerItem)
            // Reports the chosen package and class name to compatibleApps once the launch has been
            // requested.
            compatibleApps.onAppSelectedForSharing(pickerItem.packageName, pickerItem.className)
        } else {
            // When there is no valid, unexpired share, the settings button is animated instead of
            // launching an app.
            animateSettingButtonLiveData.value = null
        }
    }

    /**
     * Sending the file does not depend on share state; it passes the current resource and the
     * chosen app on.
     */
    fun onAppSupportingLinksSharingBinaryClicked(pickerItem: PickerItem.AppItem) {
        downloadForSharingBinaryLiveData.value = Pair(resource, pickerItem)
        compatibleApps.onAppSelectedForSharing(pickerItem.packageName, pickerItem.className)
    }

    /**
     * Uses setValue, so it must be called on the main thread, as its callers in this class are
     * after observeOn.
     */
    internal fun handleLinkCreationError(error: Throwable) {
        Timber.w(error, "Link creation failed")
        canShowBlockingDialogLiveData.value = false
        shareCreationErrorLiveData.value = ErrorType.LINK_CREATION_FAILED
    }

    /**
     * Clearing disposes every pending subscription; the doFinally steps of the dialog-guarded
     * calls still run on disposal.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The shareId must be non-null, or the assertion throws a NullPointerException; getShareDetail
     * checks this beforehand. The last positional argument fills fallbackData with true, and
     * expiry is decided by ShareExpirityDecider's companion function.
     */
    private fun mapNetworkResponseToShareDetailModel(shareDetail: ShareDetail): ShareDetailModel {
        return ShareDetailModel(
            resource.name,
            true,
            ShareExpirityDecider.isExpired(shareDetail.expirationDate),
            shareUrlConstructor.constructShareUrl(shareDetail.shareId!!),
            shareDetail.writable,
            shareDetail.expirationDate,
            true
        )
    }

    private fun updateResourceWithShareInformation(
        shareExpirationDateMillis: Long,
        hasSharePin: Boolean
    ) {
        // Copying and then reassigning is a read-modify-write, so the lock keeps two concurrent
        // updates from overwriting each other; volatile alone would not.
        synchronized(this) {
            resource = resource.copy(
                isShared = true,
                shareExpirationDateMillis = shareExpirationDateMillis,
                hasSharePin = hasSharePin
            )
        }
    }

    /**
     * Decides how maybeCreateAShare reports a failure: READING_SHARE as NO_INTERNET,
     * CREATING_SHARE as LINK_CREATION_FAILED.
     */
    private enum class OperationType {
        CREATING_SHARE,
        READING_SHARE
    }

    private data class ShareError(val operationType: OperationType, val exception: Throwable)

    /**
     * The defaults serve the placeholder models: shareUrl "-", and null isExpired, writable and
     * expiration when no backend detail exists.
     */
    data class ShareDetailModel(
        val name: String,
        val isShared: Boolean,
        val isExpired: Boolean? = null,
        val shareUrl: String? = "-",
        val writable: Boolean? = null,
        val expiration: Long? = null,
        val fallbackData: Boolean = false
    )

    /**
     * The tracked string is fixed apart from the type. Example: for a folder it sends
     * "sharecontent=createshare&sharestate=read_withoutpin_withoutlifetime&type=folder", whatever
     * pin or expiry the share actually has.
     */
    private fun trackShareCreation(resource: Resource) {
        val isFolder = resource.isContainer

        var operation = "createshare"
        operation += "&$PIXEL_LABEL_SHARESTATE="
        val readWrite = "read"
        operation += readWrite
        operation += "_"

        val pin = "withoutpin"
        operation += pin
        operation += "_"

        val lifetime = "withoutlifetime"
        operation += lifetime
        operation += "&$PIXEL_LABEL_TYPE="

        operation += if (isFolder) "folder" else "file"
        val shareContent = operation

        tracker.callTracker(TrackerSection.SHARE_SAVE, "$PIXEL_LABEL_SHARECONTENT=$shareContent")
    }

    /**
     * SEND_LINK is set only for files, SEND_FOLDER_LINK only for folders, and SEND_FILE on request
     * or as the first state of a file.
     */
    enum class SharingState {
        SEND_FILE, SEND_LINK, SEND_FOLDER_LINK
    }

    /**
     * NO_INTERNET covers failed share reads and a link request without usable details;
     * LINK_CREATION_FAILED covers failed creation and stream errors.
     */
    enum class ErrorType {
        NO_INTERNET, LINK_CREATION_FAILED
    }
}
