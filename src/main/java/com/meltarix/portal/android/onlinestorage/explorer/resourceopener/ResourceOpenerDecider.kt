/*
 * Decides how a requested storage resource should be opened and publishes each outcome as an Event
 * on one LiveData. handleResource weighs malware status, file type, account brand, installed
 * handlers and the local cache. It then posts a state directly, starts a preview-file flow on
 * ioScope that posts as it progresses, or schedules a download and posts a progress-dialog state.
 * When that download finishes, a DownloadFinishedEvent from the dialog arrives over EventBus in
 * onEvent, which decodes the mode and posts the final launch, return or share state. onEvent only
 * receives events after getOpenState has registered this instance with the default EventBus.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ioScope runs the preview flow's collection, so states reach the LiveData from that scope's
 * threads as well as the caller's; every post therefore uses postValue rather than setValue.
 */
class ResourceOpenerDecider(
    private val appContext: Context,
    private val networkUtils: NetworkUtils,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val fileUtil: FileUtilsWrapper,
    private val resourceHelper: ResourceHelperWrapper,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val externalDownload: ExternalDownloadInitializer,
    private val ioScope: CoroutineScope
) {

    /**
     * Collection of the current preview flow, kept so the next handleResource call can cancel it
     * before deciding again.
     */
    private var previewDownloadJob: Job? = null
    /**
     * Single backing store behind both openState and getOpenState, so observers of either see the
     * same posts from handleResource, the preview flow and onEvent.
     */
    private val openResource: MutableLiveData<Event<OpenResourceState>> = MutableLiveData()

    /** Each state that handleResource decides on, once for whoever carries it out. */
    val openState: LiveData<Event<OpenResourceState>?>
        get() = openResource

    /**
     * The default accountId uses selectedAccountId!!, so it throws when no account is selected and
     * no id is passed. Because checkedForMalware defaults to true, the malware dialog only appears
     * when a caller passes false. Any mode other than MODE_VIEW or MODE_TARGET_FILE ends in
     * error(), an IllegalStateException.
     */
    fun handleResource(
        requestedResource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId = onlineStorageAccountManager.selectedAccountId!!,
        packageName: String,
        mode: FileMode,
        checkedForMalware: Boolean = true,
        fileOpenScreen: FileOpenScreen
    ) {
        // Built up front because several branches reuse it: media, cached PDFs, brand 3 accounts
        // and a finished preview all open in the media browser with the full sibling list.
        val photoAppIntentState: OpenResourceState =
            OpenResourceState.LaunchMediaBrowser(resources, requestedResource, fileOpenScreen)
        val filename = requestedResource.name
        // Without this, statuses from an earlier preview could still be posted after the decision
        // for the new resource.
        previewDownloadJob?.cancel()
        // Stays null on the preview branch, whose states are posted by the flow instead of at the
        // end.
        var state: OpenResourceState? = null

        when (mode) {
            // The malware check comes first, so a flagged file shows the dialog even when it is
            // media or a PDF.
            FileMode.MODE_VIEW -> if (isMalware(
                    requestedResource,
                    checkedForMalware
                )
            ) {
                state = OpenResourceState.MalwareDialog(requestedResource, fileOpenScreen)
            } else if (requestedResource.isMedia) {
                state = photoAppIntentState
            } else if (requestedResource.isPdf) {
                // A PDF opens in the media browser only once it is cached; otherwise a download
                // starts, and onEvent later maps the finished MODE_VIEW PDF back to
                // LaunchMediaBrowser.
                state = if (fileUtil.isFileOnDisk(accountId, requestedResource)) {
                    photoAppIntentState
                } else {
                    downloadFile(
                        accountId,
                        requestedResource,
                        resources,
                        packageName,
                        mode,
                        fileOpenScreen
                    )
                }
            } else {
                // Used only to ask the package manager which activities accept a given mime type;
                // it is never launched.
                val openForViewingIntent = Intent(Intent.ACTION_VIEW)
                val account = onlineStorageAccountManager.getAccount(accountId)
                when {
                    // Accounts of brand 3 open every file in the media browser
                    account != null && account.hostAccount.brand == 3 -> {
                        state = photoAppIntentState
                    }
                    // Idle posts PreviewDownloading, Success posts the media browser state and
                    // Error posts CanNotDownload. Downloading posts nothing, so observers keep the
                    // PreviewDownloading state until the flow ends.
                    oovPreviewRepository.isPreviewSupported(filename) -> {
                        previewDownloadJob =
                            oovPreviewRepository.getPreviewFile(accountId, requestedResource)
                                .onEach { downloadStatus ->
                                    when (downloadStatus) {
                                        is OOVPreviewRepository.DownloadStatus.Idle -> {
                                            openResource.postValue(
                                                Event(
                                                    OpenResourceState.PreviewDownloading(
                                                        requestedResource
                                                    )
                                                )
                                            )
                                        }
                                        is OOVPreviewRepository.DownloadStatus.Downloading -> Unit
                                        is OOVPreviewRepository.DownloadStatus.Success -> {
                                            openResource.postValue(Event(photoAppIntentState))
                                        }
                                        is OOVPreviewRepository.DownloadStatus.Error -> {
                                            openResource.postValue(
                                                Event(OpenResourceState.Message.CanNotDownload)
                                            )
                                        }
                                    }
                                }
                                .launchIn(ioScope)
                    }
                    else -> {
                        // The resource's own mime type is tried first. A type is guessed from the
                        // file name only when nothing handles the stored one, and the second query
                        // makes the decision.
                        var mime: String? = requestedResource.mimeType
                        openForViewingIntent.setDataAndType(Uri.parse("file://dummy/path/file"), mime)
                        val activitiesCouldHandleIntent = appContext.packageManager
                            .queryIntentActivities(openForViewingIntent, 0)
                        // Fall back to a mime type guessed from the file name
                        if (activitiesCouldHandleIntent.isEmpty()) {
                            mime = MimeUtils.guessContentTypeFromName(filename)
                        }
                        openForViewingIntent.setDataAndType(Uri.parse("file://dummy/path/file"), mime)
                        val activities = appContext.packageManager
                            .queryIntentActivities(openForViewingIntent, 0)
                        if (activities.isEmpty() || "*/*"
                                .equals(mime, ignoreCase = true)
                        ) {
                            // Containers with a temporary resource id are reported as a missing
                            // folder; every other unsupported case, container or not, gets
                            // UnsupportedBySystem.
                            state = if (requestedResource.isContainer) {
                                if (ResourceHelper.isTempResource(requestedResource.resourceId)) {
                                    OpenResourceState.Message.FolderDoesntExist
                                } else {
                                    OpenResourceState.Message.UnsupportedBySystem
                                }
                            } else {
                                OpenResourceState.Message.UnsupportedBySystem
                            }
                        }
                        else {
                            // Second probe, against the resource's real content URI.
                            // setDataAndNormalize clears any type, so this query matches on the
                            // URI alone, with read permission granted.
                            val contentUri: Uri =
                                    FileUtils.buildContentUriForResource(appContext, accountId, requestedResource)
                            val openForEditingIntent = Intent(Intent.ACTION_VIEW)

                            openForEditingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            openForEditingIntent.setDataAndNormalize(contentUri)
                            val activitiesCannotHandlerEditIntent = appContext.packageManager
                                    .queryIntentActivities(openForEditingIntent, 0).isEmpty()

                            if (activitiesCannotHandlerEditIntent) {
                                state = if (requestedResource.isContainer) {
                                    if (ResourceHelper.isTempResource(requestedResource.resourceId)) {
                                        OpenResourceState.Message.FolderDoesntExist
                                    } else {
                                        OpenResourceState.Message.UnsupportedBySystem
                                    }
                                } else {
                                    OpenResourceState.Message.UnsupportedBySystem
                                }
                            } else {
                                // Cached files launch at once. Others are downloaded with an empty
                                // sibling list, which onEvent never reads for non-media, non-PDF
                                // files.
                                if (fileUtil.isFileOnDisk(accountId, requestedResource)) {
                                    state = OpenResourceState.LaunchExternalActivity(
                                        accountId,
                                        requestedResource
                                    )
                                } else {
                                    state = downloadFile(
                                        accountId,
                                        requestedResource,
                                        emptyList(),
                                        packageName,
                                        mode,
                                        fileOpenScreen,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Returning a file to a caller needs it on disk, so it is returned immediately when
            // cached and downloaded first otherwise.
            FileMode.MODE_TARGET_FILE ->
                state = if (fileUtil.isFileOnDisk(accountId, requestedResource)) {
                    OpenResourceState.ReturnFile(
                        accountId, requestedResource
                    )
                } else {
                    downloadFile(
                        accountId,
                        requestedResource,
                        emptyList(),
                        packageName,
                        mode,
                        fileOpenScreen
                    )
                }
            else -> error("We dont handle such filemode: $mode")
        }
        // Null only on the preview branch, which has already handed posting to the flow.
        state?.let {
            openResource.postValue(Event(it))
        }
    }

    /**
     * With no active network this returns NoInternet and schedules nothing. Otherwise it schedules
     * a download into this account's cache file for the resource in the module cache directory,
     * passing packageName as parentResourceKey. It returns a ProgressDialog state that carries
     * that same target file.
     */
    private fun downloadFile(
        accountId: AccountId,
        requestedResource: Resource,
        resources: List<ResourceBasic>,
        packageName: String,
        mode: FileMode,
        fileOpenScreen: FileOpenScreen
    ): OpenResourceState {
        return if (networkUtils.hasActiveNetworkConnection()) {
            val targetDir = FileUtils.getDirectories().moduleCacheDir
            val initiateDownloadFile = SmartDriveFileUtils.getCacheFile(targetDir, accountId, requestedResource)
            externalDownload.initialize(
                appContext,
                accountId = accountId,
                targetFile = initiateDownloadFile,
                parentResourceKey = packageName,
                selectableItem = requestedResource,
            )
            // onEvent undoes this encoding with getOrNull(mode - 1). For example, ordinal 1
            // travels as 2 and is read back at index 1, while 0 or an out-of-range value decodes
            // to null.
            OpenResourceState.ProgressDialog(
                requestedResource,
                resources,
                initiateDownloadFile,
                // DownloadProgressDialogFragment carries the mode as its ordinal plus one.
                mode.ordinal + 1,
                fileOpenScreen
            )
        } else {
            OpenResourceState.Message.NoInternet
        }
    }

    /**
     * Returns the same LiveData as openState, typed as mutable, and also subscribes this instance
     * to download-finished events. The isRegistered check stops repeated calls from registering
     * twice, which EventBus would reject with an exception.
     */
    fun getOpenState(): MutableLiveData<Event<OpenResourceState>> {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return openResource
    }

    /**
     * Delivered on the main thread, and builds the final state from what the finished download
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadProgressDialogFragment.DownloadFinishedEvent) {
        val requestedResource = event.resource
        val resources = event.resources
        // A missing or out-of-range mode becomes null here and then falls into the error branch
        // below.
        val mode = FileMode.entries.getOrNull(event.mode - 1)
        val fileOpenScreen = event.fileOpenScreen

        // An event without a resource posts nothing.
        requestedResource?.let {
            val state: OpenResourceState = when (mode) {
                // Media and PDFs need non-null resources and fileOpenScreen on the event, since !!
                // throws otherwise. The account used is the currently selected one, not the one
                // passed to handleResource.
                FileMode.MODE_VIEW -> {
                        if (requestedResource.isMedia || requestedResource.isPdf) {
                        OpenResourceState.LaunchMediaBrowser(resources!!, requestedResource, fileOpenScreen!!)
                    } else {
                        OpenResourceState.LaunchExternalActivity(
                            onlineStorageAccountManager.selectedAccountId!!,
                            requestedResource
                        )
                    }
                }
                FileMode.MODE_TARGET_FILE -> {
                    OpenResourceState.ReturnFile(onlineStorageAccountManager.selectedAccountId!!, requestedResource)
                }
                // Needs a componentName on the event; a null one throws.
                FileMode.MODE_SHARE -> {
                    OpenResourceState.LaunchShareIntent(
                            requestedResource,
                            event.componentName!!,
                        onlineStorageAccountManager.selectedAccountId!!
                    )
                }
                else -> {
                    // Also reached when the decoded mode is null.
                    error("mode not supported")
                }
            }
            openResource.postValue(Event(state))
        }
    }

    /**
     * True only when the resource has a malware value and the caller marked it as not yet checked.
     * A non-null malware value with checkedForMalware false gives true; a null malware value or a
     * true flag gives false.
     */
    private fun isMalware(requestedResource: Resource, checkedForMalware: Boolean): Boolean {
        return requestedResource.malware != null && !checkedForMalware
    }
}
