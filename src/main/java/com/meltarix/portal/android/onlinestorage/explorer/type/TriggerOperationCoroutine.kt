package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.MediaStore

import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.CopyOperationPerformer
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.MoveOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver

import java.util.ArrayList
import java.util.Objects

/**
 * Handles one requested operation for the current folder of model: "add", "copy", "move" or
 * "copy_auto_rename". Any other operation string does nothing.
 */
internal class TriggerOperationCoroutine(
    private val operation: String,
    private val model: TargetOperationViewModel,
    private val sourceContainer: String,
    private val resources: ArrayList<Resource>,
    private val intent: Intent,
    private val sharedFromAnotherApp: Boolean
) {

    /**
     * Runs the requested copy or move operation, or prepares the upload of the shared content.
     */
    suspend fun execute() {
        // Only "add" falls through to the upload step. The copy and move branches return after
        // delegating to the view model.
        val urisFromIntent: ArrayList<Uri> = when (operation) {
            "add" -> {
                val uris = IntentResolver.getUris(intent)
                // A plain-text share without URIs is first turned into a file, and the URIs are
                // read from the returned intent.
                if (intent.type == "text/plain" && uris.isEmpty()) {
                    val intent = model.sendTextIntentHelper.createFileOutOfTextIntentAndReturnFileIntent(
                        model.onlineStorageAccountManager.selectedAccountId!!, intent
                    )
                    IntentResolver.getUris(intent)
                } else {
                    uris
                }
            }
            "copy" -> {
                val targetOperationPerformer: GenericTargetOperationPerformer =
                    CopyOperationPerformer(
                        sourceContainer,
                        model.currentResourceId,
                        resources
                    )
                model.triggerCopyOrMove(
                    targetOperationPerformer,
                    sourceContainer,
                    resources,
                    R.string.cloud_async_message_cp
                )
                return
            }
            "move" -> {
                val targetOperationPerformer: GenericTargetOperationPerformer =
                    MoveOperationPerformer(
                        sourceContainer,
                        model.currentResourceId,
                        resources
                    )
                model.triggerCopyOrMove(
                    targetOperationPerformer,
                    sourceContainer,
                    resources,
                    R.string.cloud_async_message_move
                )
                return
            }
            "copy_auto_rename" -> {
                // Same as "copy" but with conflict checking off, so no conflict dialog is shown.
                val targetOperationPerformer: GenericTargetOperationPerformer =
                    CopyOperationPerformer(
                        sourceContainer,
                        model.currentResourceId,
                        resources
                    )
                model.triggerCopyOrMove(
                    targetOperationPerformer,
                    sourceContainer,
                    resources,
                    R.string.cloud_async_message_cp,
                    false
                )
                return
            }
            else -> return
        }

        // Only the first URI's grant is checked. An empty list counts as needing no permission.
        val uri: Uri? = urisFromIntent.firstOrNull()

        var permissionNotNeeded = false
        if (uri == null || model.applicationContext.checkUriPermission(
                uri,
                Process.myPid(),
                Process.myUid(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionNotNeeded = true
        }

        val mediaImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
        val mediaVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()

        // Any MediaStore image or video URI forces the read-permission path, even when the URI
        // grant was found.
        val containsNoMediaUris = urisFromIntent.none {
            it?.toString()?.startsWith(mediaImage) == true || it?.toString()?.startsWith(mediaVideo) == true
        }

        // Upload goes ahead when the grant holds and there are no media URIs, or when read
        // permission is already granted. Otherwise read permission is requested and nothing is
        // uploaded.
        if ((permissionNotNeeded && containsNoMediaUris) || model.androidPermissions.isReadPermissionGranted()) {
            val uploadPayload = ExplorerViewModel.UploadPayload(
                urisFromIntent,
                Objects.requireNonNull<AccountId>(model.onlineStorageAccountManager.selectedAccountId),
                model.currentResourceId,
                dialogShouldCloseActivity = true,
                sharedFromAnotherApp = sharedFromAnotherApp,
            )
            model.uploadDialogLiveData.value = uploadPayload
        } else {
            model.requestReadPermissionLiveData.value = true
        }
    }
}
