/*
 * Handles copy, move, copy with auto-rename and "add" (upload of shared content) into the folder
 * the explorer currently shows. triggerOperation chooses the path. Copy and move build a performer
 * and pass it to triggerCopyOrMove, which checks the folders and name conflicts, then either asks
 * the UI for a conflict decision or calls performTargetOperation. performTargetOperation shows
 * progress and runs the operation through the repository, and the UI returns the finished
 * operation to processCopyOrMoveOpResults. The view model talks to the UI only through LiveData
 * events, and it reads inherited state such as currentResourceId as the destination.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.MediaStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.CopyOperationPerformer
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.MoveOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

import java.util.ArrayList
import java.util.Objects

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Takes the same dependencies as ExplorerViewModel plus sendTextIntentHelper, which only the "add"
 * path uses for text shares; androidPermissions is also kept as a public property.
 */
internal class TargetOperationViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    override val devicePerformanceIndicator: DevicePerformanceIndicator,
    eventBus: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    val androidPermissions: AndroidPermissions,
    applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    developerPreferences: DeveloperPreferences,
    val sendTextIntentHelper: SendTextIntentHelper,
    hostApi: HostApi,
    ioDispatcher: CoroutineContext
) : ExplorerViewModel(
    explorerRepository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    eventBus,
    folderContentStateMachine,
    resourceRepository,
    transferHelper,
    androidPermissions,
    applicationContext,
    resourceOpenerDecider,
    developerPreferences,
    hostApi,
    ioDispatcher
) {

    /**
     * Mutable event sources; each is exposed below as read-only LiveData so only this class can
     * post to them.
     */
    private val showProgressDialog = SingleLiveData<ProgressDetail>()
    private val hideProgressDialog = SingleLiveData<Unit>()
    private val conflictResolutionDialog = SingleLiveData<ConflictDetail>()
    /**
     * Receives the operation itself when no item failed, so the observer can act on the finished
     * result.
     */
    private val opSuccessfulCallback = SingleLiveData<AbstractChildrenOperation<ResponsePartialInfoCompact>>()

    val showProgressDialogLiveData: LiveData<ProgressDetail> = showProgressDialog

    val hideProgressDialogLiveData: LiveData<Unit> = hideProgressDialog

    val conflictResolutionDialogLiveData: LiveData<ConflictDetail> = conflictResolutionDialog

    val opSuccessfulCallbackLiveData: LiveData<AbstractChildrenOperation<ResponsePartialInfoCompact>> =
        opSuccessfulCallback

    /**
     * Re-exposes the inherited resourcePath without wrapping it.
     */
    val resourcePathLiveData = resourcePath

    /**
     * Replaces the inherited dialog tag with one specific to target operations.
     */
    override val dialogEventBusTag: String = DIALOG_EVENT_BUS_TAG_TARGET_OPERATION

    /**
     * Hides progress before checking anything, so the dialog that performTargetOperation showed
     * closes on every outcome. A null result counts as an empty map. Example: 0 errors posts the
     * operation as success, 2 errors posts the item-name snackbar, and a negative count posts the
     * generic error and reports a handled crash.
     */
    fun processCopyOrMoveOpResults(operation: AbstractChildrenOperation<ResponsePartialInfoCompact>) {
        hideProgressDialog.value = null
        val result = operation.result ?: mapOf()
        val errorCount = operation.countMultipartErrors(result)
        when {
            errorCount == 0 -> opSuccessfulCallback.value = operation
            errorCount > 0 -> snackbarLiveData.value = R.string.cloud_error_item_name
            else -> {
                snackbarLiveData.value = R.string.cloud_error_http_generic
                CrashInfo.submitHandledCrash(RuntimeException("Error count for copy/move operation is negative"))
            }
        }
    }

    /**
     * operationType is a string resource id that becomes the progress message, not an operation
     * code. The destination is always the current folder. With checkConflicts false, the name
     * lookup is skipped.
     */
    fun triggerCopyOrMove(
        targetOperationPerformer: GenericTargetOperationPerformer,
        srcFolderId: String,
        resources: ArrayList<Resource>,
        operationType: Int,
        checkConflicts: Boolean = true
    ) {
        val progressTitle = applicationContext.getString(R.string.cloud_txt_please_wait)
        val progressMessage = applicationContext.getString(operationType)
        val destinationFolderId = currentResourceId

        // Copying or moving into the source folder stops here with a snackbar, and no progress or
        // conflict event is posted.
        if (StringUtils.areEqual(srcFolderId, destinationFolderId)) {
            snackbarLiveData.value = R.string.cloud_error_same_source_target_move
            return
        }

        // Counts the resources whose names already exist in the destination folder
        val conflictedItemsCount = if (checkConflicts) {
            // Matches the resources' normalizedName values against the destination folder's
            // entries for the selected account, read through the content resolver; only the number
            // of matches is kept.
            ResourceHelper.getConflictedItems(
                resourceRepository.context.contentResolver,
                destinationFolderId,
                resources.map { it.normalizedName },
                resourceRepository.onlineStorageAccountManager.selectedAccountId
            ).size
        } else {
            0
        }

        // The detail is built before the branch so that the conflict dialog and the direct call
        // both carry the same performer and texts.
        val detail = ProgressDetail(targetOperationPerformer, progressTitle, progressMessage)
        if (conflictedItemsCount > 0) {
            // The UI gets the detail and the number of clashing names, and the operation waits for
            // the user's choice.
            conflictResolutionDialog.value = ConflictDetail(detail, conflictedItemsCount)
        } else {
            // Value 3 is sent when conflicts were checked and none found, and value 1 when
            // checking was skipped (copy_auto_rename). The repository receives either value
            // unchanged.
            val conflictResolution = if (checkConflicts) 3 else 1
            performTargetOperation(detail, conflictResolution)
        }
    }

    /**
     * Handles one requested operation for the current folder: "add", "copy", "move" or
     * "copy_auto_rename". Any other operation string does nothing. Copy and move are handed to
     * triggerCopyOrMove; "add" prepares the upload of the shared content.
     */
    fun triggerOperation(
        operation: String,
        sourceContainer: String,
        resources: ArrayList<Resource>,
        intent: Intent,
        sharedFromAnotherApp: Boolean
    ) {
        // Runs on viewModelScope, which uses the main thread, so the direct .value assignments
        // here and in triggerCopyOrMove are allowed.
        viewModelScope.launch {
            // Only "add" falls through to the upload step. The copy and move branches return after
            // handing over to triggerCopyOrMove.
            val urisFromIntent: ArrayList<Uri> = when (operation) {
                "add" -> {
                    // Plain-text shares often carry no URI. In that case the helper writes the
                    // text to a file and returns an intent whose URIs are read instead. The !!
                    // throws when no account is selected.
                    val uris = IntentResolver.getUris(intent)
                    if (intent.type == "text/plain" && uris.isEmpty()) {
                        val intent = sendTextIntentHelper.createFileOutOfTextIntentAndReturnFileIntent(
                            onlineStorageAccountManager.selectedAccountId!!, intent
                        )
                        IntentResolver.getUris(intent)
                    } else {
                        uris
                    }
                }
                "copy" -> {
                    // The source is the container the resources came from, and the destination is
                    // the folder shown now.
                    val targetOperationPerformer: GenericTargetOperationPerformer =
                        CopyOperationPerformer(
                            sourceContainer,
                            currentResourceId,
                            resources
                        )
                    triggerCopyOrMove(
                        targetOperationPerformer,
                        sourceContainer,
                        resources,
                        R.string.cloud_async_message_cp
                    )
                    return@launch
                }
                "move" -> {
                    val targetOperationPerformer: GenericTargetOperationPerformer =
                        MoveOperationPerformer(
                            sourceContainer,
                            currentResourceId,
                            resources
                        )
                    triggerCopyOrMove(
                        targetOperationPerformer,
                        sourceContainer,
                        resources,
                        R.string.cloud_async_message_move
                    )
                    return@launch
                }
                "copy_auto_rename" -> {
                    // Builds the same performer as "copy". The only difference is the trailing
                    // false, which skips the conflict lookup and selects resolution 1.
                    val targetOperationPerformer: GenericTargetOperationPerformer =
                        CopyOperationPerformer(
                            sourceContainer,
                            currentResourceId,
                            resources
                        )
                    triggerCopyOrMove(
                        targetOperationPerformer,
                        sourceContainer,
                        resources,
                        R.string.cloud_async_message_cp,
                        false
                    )
                    return@launch
                }
                else -> return@launch
            }

            // Only the first URI is checked for a grant; the others are assumed to share its
            // permission state.
            val uri: Uri? = urisFromIntent.firstOrNull()

            var permissionNotNeeded = false
            // The permission is not needed when there is no URI at all or when this process
            // already holds read access to the first URI.
            if (uri == null || applicationContext.checkUriPermission(
                    uri,
                    Process.myPid(),
                    Process.myUid(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionNotNeeded = true
            }

            // These prefixes identify media store image and video URIs. Those URIs need the
            // storage read permission even when a URI grant exists.
            val mediaImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
            val mediaVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()

            // True when no URI starts with either media prefix. A null entry counts as non-media.
            val containsNoMediaUris = urisFromIntent.none {
                it?.toString()?.startsWith(mediaImage) == true || it?.toString()?.startsWith(mediaVideo) == true
            }

            // Example: a granted document URI with no media URIs uploads directly. A media image
            // URI uploads only when read permission is granted, and otherwise a permission request
            // is posted.
            if ((permissionNotNeeded && containsNoMediaUris) || androidPermissions.isReadPermissionGranted()) {
                // requireNonNull throws if no account is selected. dialogShouldCloseActivity asks
                // the upload dialog to finish the activity once it is done.
                val uploadPayload = ExplorerViewModel.UploadPayload(
                    urisFromIntent,
                    Objects.requireNonNull<AccountId>(onlineStorageAccountManager.selectedAccountId),
                    currentResourceId,
                    dialogShouldCloseActivity = true,
                    sharedFromAnotherApp = sharedFromAnotherApp,
                )
                uploadDialogLiveData.value = uploadPayload
            } else {
                // The UI is expected to ask for the permission and call triggerOperation again;
                // nothing is queued here.
                requestReadPermissionLiveData.value = true
            }
        }
    }

    /**
     * Also runs with the resolution that the conflict dialog returns. Progress is posted before
     * the suspending call. Only SmartDriveException is caught: it hides progress and posts to
     * error. Other exceptions reach the scope. On success, progress stays until
     * processCopyOrMoveOpResults hides it.
     */
    fun performTargetOperation(detail: ProgressDetail, conflictResolution: Int) {
        viewModelScope.launch {
            try {
                showProgressDialog.value = detail
                // Passes conflictResolution unchanged. The result reaches the UI through the
                // repository and comes back to processCopyOrMoveOpResults.
                resourceRepository.performTargetOperation(detail.operationPerformer, conflictResolution)
            } catch (e: SmartDriveException) {
                hideProgressDialog.value = null
                Timber.w(e, "Error in performing the target operation")
                // Observers of errorLiveData decide how to show the failure; the operation is not
                // retried.
                errorLiveData.value = e
            }
        }
    }

    companion object {

        private const val DIALOG_EVENT_BUS_TAG_TARGET_OPERATION =
                "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG_TARGET_OPERATION"
    }
}
