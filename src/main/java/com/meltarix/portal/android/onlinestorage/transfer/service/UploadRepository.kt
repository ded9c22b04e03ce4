/*
 * UploadRepository works out where one file upload goes and reports when it is done. initialize()
 * must run first, because accountId is lateinit and both flags throw if read before they are
 * assigned. getUploadUrl then takes one of three routes: creating a file inside an external share,
 * creating a new account file after name validation, or asking to overwrite an existing resource.
 * notifyResourceUpdate signals the finished upload. The account, both clients and
 * destinationFolderDate are lazy, so they are fixed at first use and a later initialize call does
 * not change them.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.OverwriteFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.utils.FilenameConflictResolver

import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.properties.Delegates

import timber.log.Timber

/**
 * Repository to perform upload related network requests
 */
class UploadRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    internal val externalShareNetworkRequest: ExternalShareNetworkRequest,
    internal val backupFolderManager: BackupFolderManager,
    private val mediaStoreHelper: MediaStoreHelper
) {

    /**
     * Only automatic transfers send this to the server; when it is null, the folder date falls
     * back to the current time.
     */
    private var dateTaken: Long? = null

    private var mediaId: Long = 0

    private var fileType: Int = 0

    private val account: OnlineStorageAccount by lazy {
        // The account is looked up only on first access, and the !! throws if the manager has no
        // account for accountId.
        onlineStorageAccountManager.getAccount(accountId)!!
    }

    /**
     * Reading this before initialize throws IllegalStateException, because Delegates.notNull holds
     * no value until it is assigned.
     */
    var isExternalResource by Delegates.notNull<Boolean>()
        private set

    var isAutomaticTransfer by Delegates.notNull<Boolean>()
        private set

    /**
     * When this is non-null, the upload targets an external share, and initialize derives
     * isExternalResource from it.
     */
    internal var externalShareContextWithPin: ExternalShareContextWithPin? = null

    private lateinit var accountId: AccountId

    internal val restFSClient by lazy {
        account.restFsClient
    }

    private val smartDriveCommunicator by lazy {
        account.smartDriveCommunicator
    }

    /**
     * Produces a year-month-day string such as four digits, hyphen, two digits, hyphen, two
     * digits. It uses the device's default time zone and format locale, so the same timestamp can
     * land on a different day on another device.
     */
    internal val destinationFolderDate by lazy {
        val timeStamp = dateTaken ?: System.currentTimeMillis()
        val format = "yyyy-MM-dd"
        SimpleDateFormat(format, Locale.getDefault(Locale.Category.FORMAT)).format(Date(timeStamp))
    }

    @Throws(SmartDriveException::class)
    fun notifyResourceUpdate(resourceKey: String?, resource: UploadResource) {
        // External uploads only publish a FILE_UPLOADED event, and only when a resourceKey is
        // known; no server sync is made for them.
        if (isExternalResource) {
            if (resourceKey != null) {
                externalShareAlteredEventBus.bus.onNext(
                    ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.FILE_UPLOADED, resourceKey)
                )
            }
            return
        }

        // For account uploads, both the original key and the resource's final key are passed,
        // together with the automatic-transfer flag.
        restFSClient.performResourceSync(
            resourceKey,
            resource.finalResourceKey,
            null,
            isAutomaticTransfer,
        )
    }

    /**
     * Returns the upload resource holding the uploadURI.
     * Either creates the file on the server or requests an overwrite of the existing resource.
     *
     * @param parentResourceId The parent resource ID; for automatic transfers the current backup subfolder is used instead
     * @param fileName         The file name on disk
     * @param validateName     flag which specify if file name need to be validated for smartdrive
     * @param fileSize         The file size in bytes
     * @param mimeType         type of file in mime format
     * @return the upload resource
     */
    @Throws(SmartDriveException::class)
    fun getUploadUrl(
        resourceKey: String?,
        parentResourceId: String?,
        fileName: String,
        fileSize: Long,
        chunked: Boolean,
        validateName: Boolean,
        mimeType: String?,
        relayData: CreateSharesRequestBody?,
    ): UploadResource {
        val parentResourceIdGenerated: String
        // Automatic transfers ignore parentResourceId and upload into the backup subfolder for
        // destinationFolderDate. Manual transfers must pass a non-null parent, or the !! throws.
        parentResourceIdGenerated = if (isAutomaticTransfer) {
            backupFolderManager.getCurrentBackupSubfolder(destinationFolderDate, false)
        } else {
            parentResourceId!!
        }

        return if (isExternalResource) {
            // The share route skips name validation and does not send mimeType or relayData. The
            // !! relies on initialize having set isExternalResource only when a share context was
            // given.
            externalShareNetworkRequest.createFilesForSharedResource(
                parentResourceIdGenerated,
                externalShareContextWithPin!!.externalShareContext,
                externalShareContextWithPin!!.pin,
                fileName,
                fileSize,
                (if (chunked) UploadType.CHUNKED else UploadType.SIMPLE),
            )
        } else if (validateName) {
            // The name is reformatted first, and the formatted name is both validated and sent to
            // the server.
            var newFileName: String = WinNameValidator.formatFileName(fileName)!!
            // branches follow the declaration order of FileNameValidation
            when (WinNameValidator.getFileNameValidation(newFileName).ordinal) {
                // Only a valid name reaches the create operation; the other two outcomes become
                // SmartDriveException with a name-specific ErrorType.
                0 -> performCreateFilesOperation(
                    newFileName,
                    false,
                    chunked,
                    parentResourceIdGenerated,
                    fileSize,
                    mimeType,
                    relayData,
                )
                1 -> throw SmartDriveException(
                    ErrorType.GENERAL_NAME_NOT_VALID,
                    "File name is not allowed",
                )
                else -> throw SmartDriveException(
                    ErrorType.GENERAL_FILENAME_TOO_LONG,
                    "File name is too long",
                )
            }
        } else {
            // When the resource is not external and validation is off, the call overwrites the
            // existing resource identified by resourceKey. fileName is used only in the returned
            // UploadResource.
            val operation = OverwriteFileOperation(
                resourceKey,
                fileSize,
                chunked,
                accountId,
                isAutomaticTransfer,
            )
            smartDriveCommunicator.performOperation(operation)
            // A missing result does not throw here; it yields an UploadResource whose upload URI
            // is null.
            val resourceInfo = operation.result as ResponseMetaInfo?
            val uploadUri = resourceInfo?.uploadURI
            UploadResource(resourceKey, uploadUri, fileName, null)
        }
    }

    fun initialize(
        accountId: AccountId,
        isAutomaticTransfer: Boolean,
        externalShareContextWithPin: ExternalShareContextWithPin?,
        dateTaken: Long?,
        mediaId: Long,
        fileType: Int
    ) {
        this.accountId = accountId
        this.dateTaken = dateTaken
        this.mediaId = mediaId
        this.fileType = fileType
        this.externalShareContextWithPin = externalShareContextWithPin
        // isExternalResource is derived rather than passed, so it always matches whether a share
        // context is present.
        isExternalResource = externalShareContextWithPin != null
        this.isAutomaticTransfer = isAutomaticTransfer
    }

    @Throws(SmartDriveException::class)
    fun performCreateFilesOperation(
        newFileName: String,
        conflictResolved: Boolean,
        chunked: Boolean,
        parentResourceIdGenerated: String,
        fileSize: Long,
        mimeType: String?,
        relayData: CreateSharesRequestBody?,
    ): UploadResource {
        // The taken date is sent only for automatic transfers.
        val filetakenDate = if (isAutomaticTransfer) {
            dateTaken
        } else {
            null
        }
        val operation = CreateSingleFileOperation(
            parentResourceIdGenerated,
            newFileName,
            fileSize,
            mimeType,
            conflictResolved,
            chunked,
            isAutomaticTransfer,
            accountId,
            filetakenDate,
            relayData,
        )

        // The literal "autobackup" as the parent is reported as a handled crash, but the request
        // is still performed.
        if (parentResourceIdGenerated == "autobackup") {
            CrashInfo.submitHandledCrash(IllegalStateException("Autobackup: Invalid parentResourceId=$parentResourceIdGenerated for CreateSingleFileOperation"))
        }

        smartDriveCommunicator.performOperation(operation)
        // the server replies with 404 if the parent folder does not exist
        if (operation.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            // The 404 check comes before isFailed, so a missing folder is reported as not-found
            // instead of as a multipart error.
            throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "Could not upload file because folder was not found")
        }
        if (operation.isFailed) {
            val multipartError = operation.getMultipartError(operation.result)
            // When the multipart error carries no code, 500 is used.
            val code = multipartError.first ?: HttpURLConnection.HTTP_INTERNAL_ERROR
            throw SmartDriveException("Multipart error with a code:$code", code, multipartError.second)
        }

        if (operation.isConflicted) {
            // The first conflict retries the same name with conflictResolved set. For example,
            // "a.jpg" conflicts and is resent as "a.jpg" with the flag on. If it conflicts again,
            // the branch below swaps in a non-conflicting name and sends the request once more.
            // relayData is dropped on every retry.
            if (!conflictResolved) {
                return performCreateFilesOperation(
                    newFileName,
                    true,
                    chunked,
                    parentResourceIdGenerated,
                    fileSize,
                    mimeType,
                    null,
                )
            }

            // retry with a name that does not conflict
            Timber.d("resolved Filename Conflict. The name is %s", newFileName)
            val filename: String = FilenameConflictResolver.getNonConflictingFileName(newFileName)
            return performCreateFilesOperation(
                filename,
                true,
                chunked,
                parentResourceIdGenerated,
                fileSize,
                mimeType,
                null,
            )
        }

        val uploadResource = operation.uploadResource
        // A successful, unconflicted operation without an upload resource is treated as
        // inconsistent data and thrown.
        return uploadResource ?: throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "The operations resource is null")
    }

}
