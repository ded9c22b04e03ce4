/*
 * Renames one resource inside an external share and turns a multi-status reply into an exception.
 * It reads the owner, share hash and PIN from the model's share context and sends a property
 * update that sets the name. The request runs through the share network request, which also
 * receives the PIN. Any other status code returns normally, and a 207 always throws
 * SmartDriveException.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.PropertyUpdateBuilder
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest

import java.util.concurrent.Callable

import okhttp3.Credentials

internal class RenameResourceCallable(
    private val model: ExternalShareViewModel,
    private val renamingResult: ResourceNameDialogResult.SuccessRenaming
) : Callable<Unit> {
    override fun call() {
        val request = model.externalShareNetworkRequest
        model.apply {
            val ownerId = shareContext.externalShareContext.ownerId
            val shareHash = shareContext.externalShareContext.shareHash
            val resourceId = renamingResult.resourceToRename.resourceId
            val newName = renamingResult.newName
            val pin = shareContext.pin

            val requestBuilder = PropertyUpdateBuilder()
            requestBuilder.setPropertyTo("ui:fs", "name", newName)
            // Without a PIN no credentials are built. With a PIN, Basic credentials use the share
            // hash as the user name and the PIN as the password.
            val credentials = pin?.let { Credentials.basic(shareHash, it) }
            val response = request.runRequest(
                request.externalShareRestInterface.renameResource(ownerId, shareHash, resourceId, requestBuilder.build(), credentials), pin
            )
            val code = response.raw().code
            // 207 Multi-Status: the rename failed for the resource
            if (code == 207) {
                val body = response.body()
                // A 207 with a missing or empty body still counts as a failure and is reported as
                // an invalid name.
                if (body.isNullOrEmpty()) {
                    throw SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "Unknown resource name issue")
                }
                // Only the first entry of the multi-status map supplies the thrown error's reason,
                // status code and text.
                val result = body.values.first()
                throw SmartDriveException(result.reason, result.statusCode, result.entityString)
            }
        }
    }

}
