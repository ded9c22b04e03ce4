/*
 * Moves resources of an external share to the trash in batches of 100 ids and throws
 * SmartDriveException when any item fails. Each batch goes through runRequest with the share's
 * owner, hash, optional pin credentials and the trash alias. Only multi-status responses are
 * examined, and any per-item status other than 200 counts as a failure. The call returns Unit when
 * no examined item failed.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import okhttp3.Credentials
import java.util.concurrent.Callable

class MoveResourcesToTrashCallable(
    private val model: ExternalShareViewModel,
    private val resourceIds: ArrayList<String>
) : Callable<Any?> {
    @Throws(SmartDriveException::class)
    override fun call(): Any? {
        val externalShareContext = model.shareContext.externalShareContext
        val ownerId = externalShareContext.ownerId
        val shareHash = externalShareContext.shareHash
        val pin = model.shareContext.pin

        model.externalShareNetworkRequest.run {
            // Chunks are sent one after another; a partial failure is only reported after all chunks were sent
            val responses = resourceIds.chunked(100).asSequence().map {
                runRequest(
                    externalShareRestInterface.moveResourcesToTrash(
                        ownerId,
                        shareHash,
                        it.toTypedArray(),
                        pin?.run { Credentials.basic(shareHash, pin) },
                        SmartDriveCommunicator.aliases.trash
                    ),
                    pin
                )
            }

            // Responses with any code other than 207 are not examined here.
            responses
                .filter { it.raw().code == HTTP_MULTI_STATUS }
                .map {
                    val body = it.body()
                    if (body.isNullOrEmpty()) {
                        throw SmartDriveException(
                            ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
                            "Unknown failure while trashing resources in external share"
                        )
                    }
                    body
                }
                .flatMap { it.values }
                .filter { it.statusCode != HTTP_OK }
                .toList()
                .forEach {
                    throw SmartDriveException(
                        ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR,
                        "Move to trash partially failed"
                    )
                }
        }
        return Unit
    }

    companion object {
        private const val HTTP_MULTI_STATUS = 207
        private const val HTTP_OK = 200
    }
}
