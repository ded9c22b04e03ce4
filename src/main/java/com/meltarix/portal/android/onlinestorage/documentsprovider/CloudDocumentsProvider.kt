/*
 * Exposes each cloud storage account to the Android Storage Access Framework as a
 * DocumentsProvider root and serves its folders and files. Every document id has the form
 * "accountId:resourceId:mimeType", built by queryRoots, addRootDocument and appendResource and
 * split back apart by the query and open methods. Folder listings are read from locally stored
 * resources while a directory sync is launched in the background. File contents are downloaded on
 * demand into a per-account cache directory and handed out read-only, and thumbnails are fetched
 * through Glide as files. Collaborators come from the application component, and when it is
 * unavailable queries return empty cursors and opens throw FileNotFoundException.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Point
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.glide.ThumbnailFileProvider
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.launch
import timber.log.Timber

class CloudDocumentsProvider : DocumentsProvider() {

    /**
     * Set in onCreate, so it is ready before any open call; it supplies the context, request
     * options and the three thumbnail sizes used in openDocumentThumbnail.
     */
    private lateinit var thumbnailFileProvider: ThumbnailFileProvider


    /**
     * Filled lazily by openDocument and openDocumentThumbnail on first use and reused after that;
     * the query methods ignore it and ask the component for the repository on every call.
     */
    private var _repository: ResourcesRepository? = null

    /**
     * Used as the middle segment of root document ids; addRootDocument compares the parsed
     * resource id with the same alias to recognise the root.
     */
    private val ROOT_DOCUMENT_ID = SmartDriveCommunicator.aliases.root

    /**
     * Used by queryRoots when the caller passes no projection; queryRoots never fills the flags
     * and MIME types columns, so they stay null.
     */
    private val DEFAULT_ROOT_PROJECTION = arrayOf(
            DocumentsContract.Root.COLUMN_ROOT_ID,
            DocumentsContract.Root.COLUMN_MIME_TYPES,
            DocumentsContract.Root.COLUMN_FLAGS,
            DocumentsContract.Root.COLUMN_ICON,
            DocumentsContract.Root.COLUMN_TITLE,
            DocumentsContract.Root.COLUMN_SUMMARY,
            DocumentsContract.Root.COLUMN_DOCUMENT_ID
    )

    /**
     * Fallback projection for queryDocument and queryChildDocuments; it matches the six columns
     * that appendResource and addRootDocument fill.
     */
    private val DEFAULT_DOCUMENT_PROJECTION = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_FLAGS,
            DocumentsContract.Document.COLUMN_SIZE
    )

    /**
     * When the framework's lookup throws SecurityException, the type is read from the third id
     * segment, so "acc:res:image/png" yields "image/png"; a null id yields null, and an id with
     * fewer than three segments makes get(2) throw.
     */
    override fun getDocumentType(documentId: String?): String? {
        return try {
            super.getDocumentType(documentId)
        } catch (ex: SecurityException) {
            documentId?.split(":")?.get(2)
        }
    }

    override fun onCreate(): Boolean {
        // Only the thumbnail helper is built here; the application component is fetched per call
        // because getAppComponent can return null if the provider starts before the application
        // has set up its component.
        thumbnailFileProvider = ThumbnailFileProvider(context!!)
        return true
    }

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor? {
        getAppComponent()?.let { appComponent: ApplicationComponent ->
            val accountId = documentId.split(":")[0]
            val resourceId = documentId.split(":")[1]

            // Uses the cached repository when present, otherwise takes it from the component and
            // stores it in _repository for later calls.
            val resourceResult: Result<Resource, Exception> = _repository?.getResource(accountId, resourceId)
                    ?: getAppComponent()?.resourcesRepository?.also {
                        _repository = it
                    }!!.getResource(accountId, resourceId)
            when (resourceResult) {
                is Result.Success -> {
                    val networkUtils: NetworkUtils = appComponent.networkUtils
                    val resourceDownloader = appComponent.resourceDownloader

                    // Wraps the string id for the cache-directory and downloader APIs; from here
                    // on the name accountId refers to this AccountId.
                    val accountId = AccountId(accountId)

                    val resource = resourceResult.data

                    // The cached copy is named by SmartDriveFileUtils.getFileName, so repeated
                    // opens of the same resource hit the same path.
                    var file: File? = File(FileUtils.getDocumentsProviderCacheDir(accountId), SmartDriveFileUtils.getFileName(resource))
                    // A zero-length file counts as missing, so an empty cached copy triggers a
                    // fresh download instead of being served.
                    if (!file!!.exists() || file!!.length() <= 0) {
                        file = null
                    }
                    if (file == null) {
                        if (networkUtils.hasActiveNetworkConnection()) {
                            val targetFile = File(FileUtils.getDocumentsProviderCacheDir(accountId), SmartDriveFileUtils.getFileName(resource))
                            val transferCanceller = TransferCanceller()
                            val resourceDownloaderTask =
                                ResourceDownloadCallable(resourceDownloader, accountId, resource, targetFile, transferCanceller)
                            // Download on the downloader's executor and wait for the result.
                            val future = resourceDownloader.executor.submit(resourceDownloaderTask)

                            // The cancel listener stops both the transfer itself and the waiting
                            // future, so a cancelled open does not keep downloading in the
                            // background.
                            if (null != signal) {
                                signal.setOnCancelListener {
                                    transferCanceller.cancel()
                                    future.cancel(true)
                                }
                            }
                            // Blocks the binder thread until the download finishes; any download
                            // failure surfaces as ExecutionException and leaves file null.
                            file = try {
                                future.get() as File?
                            } catch (ex: ExecutionException) {
                                val cause = ex.cause
                                // Only a disk-space failure clears the account's whole cache
                                // directory, after checking that it lies inside internal storage
                                // or Downloads; a failed delete is only logged.
                                if (cause is SmartDriveException && cause.type == ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE) {
                                    val cacheDir = FileUtils.getDocumentsProviderCacheDir(accountId)
                                    try {
                                        SmartDriveFileUtils.assertFileInInternalDirectoryOrInDownloads(cacheDir)
                                        org.apache.commons.io.FileUtils.deleteDirectory(cacheDir)
                                    } catch (deleteException: IOException) {
                                        Timber.w(deleteException, "Failed to delete DocumentsProvider's cache directory: %s", cacheDir)
                                    }
                                }
                                null
                            }
                        } else {
                            Timber.e("No internet to download the remote resource.")
                            file = null
                        }
                    }

                    // parseMode turns the string mode into flags; only "r" equals MODE_READ_ONLY,
                    // so "w" or "rw" throws UnsupportedOperationException even after a successful
                    // download.
                    val fileMode = ParcelFileDescriptor.parseMode(mode)
                    if (null != file && file.exists()) {
                        if (fileMode == ParcelFileDescriptor.MODE_READ_ONLY) {
                            return ParcelFileDescriptor.open(file, fileMode)
                        } else {
                            throw UnsupportedOperationException("Invalid mode! Do not support $mode, only READ_ONLY")
                        }
                    }
                }
                is Result.Error -> Timber.e(resourceResult.error, "Failed getting resource in DocumentsProvider")
            }
        }
        // Reached when the component is missing, the resource lookup fails, there is no network,
        // or the download produced no file.
        throw FileNotFoundException("Document could not be found")
    }

    override fun openDocumentThumbnail(documentId: String, sizeHint: Point, signal: CancellationSignal?): AssetFileDescriptor? {
        getAppComponent()?.let {
            val accountId = documentId.split(":")[0]
            val resourceId = documentId.split(":")[1]

            val resourceResult: Result<Resource, Exception> = _repository?.getResource(accountId, resourceId)
                    ?: getAppComponent()?.resourcesRepository?.also {
                        _repository = it
                    }!!.getResource(accountId, resourceId)

            when (resourceResult) {
                is Result.Success -> {
                    val resource = resourceResult.data
                    // Resources with an empty thumbnail URI skip loading and end in the
                    // FileNotFoundException at the bottom of the method.
                    val thumbnailUri = resource.thumbnailUri
                    if (!StringUtils.isEmpty(thumbnailUri)) {
                        val context = thumbnailFileProvider.context
                        val requestOptions = thumbnailFileProvider.requestOptions
                        // Use the largest known thumbnail size that does not exceed twice the requested width
                        var thumbSize = sizeHint.x * 2
                        // The sizes are tested in the order grid, timeline, list, and the first
                        // one that thumbSize reaches is used; for example sizeHint.x 150 gives
                        // 300, which becomes timelineThumbSize if 300 is below gridThumbSize but
                        // at least timelineThumbSize, and stays 300 if it reaches none of them.
                        thumbSize = when {
                            thumbSize >= thumbnailFileProvider.gridThumbSize -> thumbnailFileProvider.gridThumbSize
                            thumbSize >= thumbnailFileProvider.timelineThumbSize -> thumbnailFileProvider.timelineThumbSize
                            thumbSize >= thumbnailFileProvider.listThumbSize -> thumbnailFileProvider.listThumbSize
                            else -> thumbSize
                        }
                        // The same size is sent to the server in the URL and given to Glide, so
                        // the file it returns matches the requested dimensions.
                        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbSize, thumbSize)
                        requestOptions.override(thumbSize, thumbSize)
                        // Loading as File with the memory cache skipped yields a file on disk,
                        // which is what ParcelFileDescriptor.open needs below.
                        val futureTarget = Glide.with(context)
                                .`as`(File::class.java)
                                .apply(RequestOptions.skipMemoryCacheOf(true))
                                .load(CachingGlideUrl(HeaderProvider(context), thumbnailUrl, thumbSize))
                                .apply(requestOptions)
                                .submit()
                        if (null != signal) {
                            signal.setOnCancelListener {
                                futureTarget.cancel(true)
                            }
                        }
                        // Blocks until Glide delivers the file; a failed load is logged and
                        // reported to the caller as FileNotFoundException.
                        val thumbnailFile = try {
                            futureTarget.get()
                        } catch (ex: ExecutionException) {
                            Timber.w(ex, "Failed loading thumbnail in DocumentsProvider")
                            throw FileNotFoundException("Thumbnail file could not be found.")
                        }
                        val descriptor = ParcelFileDescriptor.open(thumbnailFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        // Offset 0 with UNKNOWN_LENGTH exposes the whole thumbnail file.
                        return AssetFileDescriptor(descriptor, 0L, AssetFileDescriptor.UNKNOWN_LENGTH)
                    }
                }
                is Result.Error -> Timber.e(resourceResult.error, "Failed getting resource in DocumentsProvider")
            }
        }
        // Reached when the component is missing, the resource lookup fails, or the resource has no
        // thumbnail URI.
        throw FileNotFoundException("Thumbnail file could not be found.")
    }

    override fun queryChildDocuments(parentDocumentId: String, projection: Array<String>?, sortOrder: String?): Cursor? {
        return queryDocuments(parentDocumentId, projection, sortOrder, true)
    }

    override fun queryDocument(documentId: String, projection: Array<String>?): Cursor? {
        return queryDocuments(documentId, projection, null, false)
    }

    /**
     * Shared by both query entry points; isChild selects listing the children of documentId versus
     * describing documentId itself.
     */
    private fun queryDocuments(
            documentId: String?,
            projection: Array<String>?,
            sortOrder: String?,
            isChild: Boolean): MatrixCursor {
        val cursor = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)
        // A null id gives an empty cursor with the requested columns instead of an error.
        if (documentId == null) {
            Timber.w("Cant query null documentId")
            return cursor
        }
        try {
            // An id without a colon makes [1] throw IndexOutOfBoundsException, which the catch
            // below reports to crash tracking and turns into an error cursor.
            val accountId = documentId.split(":")[0]
            val resourceId = documentId.split(":")[1]
            if (isChild) {
                addChildDocuments(cursor, documentId, accountId, resourceId, sortOrder)
            } else {
                addRootDocument(cursor, accountId, resourceId)
            }
        } catch (ex: Exception) {
            if (ex is IOException || ex is SmartDriveException) {
                Timber.w(ex, "Network error")
            } else if (ex is SecurityException) {
                // Only this permission failure is rethrown to the caller; every other
                // SecurityException is swallowed into the error cursor without a crash report.
                if ((ex.message ?: "").endsWith("requires the provider be exported, or grantUriPermission()")) {
                    Timber.d("Granting permission has likely failed: " + ex.message)
                    throw ex
                }
            } else {
                CrashInfo.submitHandledCrash(ex)
            }
            // Return a cursor with an error column carrying the exception message
            val cursorWithError = MatrixCursor(arrayOf(
                    DocumentsContract.EXTRA_ERROR
            ))
            // The error cursor has only the EXTRA_ERROR column and ignores the requested
            // projection.
            cursorWithError.newRow().add(DocumentsContract.EXTRA_ERROR, ex.localizedMessage)
            return cursorWithError
        }
        return cursor
    }

    private fun addRootDocument(
            cursor: MatrixCursor,
            accountId: String,
            resourceId: String) {
        // With no component the cursor is left empty.
        getAppComponent()?.let { appComponent ->
            val resourcesRepository = appComponent.resourcesRepository

            // The root is not stored as a resource, so it is described by a made-up row named "/"
            // with size and modification time 0.
            if (SmartDriveCommunicator.aliases.root == resourceId) {
                // Root
                cursor.newRow().apply {

                    add(DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                            "$accountId:$ROOT_DOCUMENT_ID:vnd.android.document/directory")
                    add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, "/")
                    add(DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.MIME_TYPE_DIR)
                    add(DocumentsContract.Document.COLUMN_SIZE, 0L)
                    add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, 0L)
                    add(DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.FLAG_SUPPORTS_THUMBNAIL)
                }
            } else {
                // Reads only the local database; an unknown id adds no row, so the query returns
                // an empty cursor.
                val root = resourcesRepository.getResourceFromDb(accountId, resourceId)
                if (root != null) {
                    appendResource(cursor, accountId, root)
                }
            }
        }
    }

    /**
     * Fills the cursor from local data right away and refreshes the folder in the background, so
     * the first answer may be stale.
     */
    private fun addChildDocuments(
            cursor: MatrixCursor,
            parentDocumentId: String?,
            accountId: String,
            parentResourceId: String,
            sortOrder: String?
    ) {
        getAppComponent()?.let { appComponent: ApplicationComponent ->
            val context = appComponent.context
            val resourcesRepository = appComponent.resourcesRepository
            // The cursor observes this URI, so a change notified on it lets the client re-query;
            // the same URI is passed to syncDirectoryContents.
            val childrenUri = DocumentsContract.buildChildDocumentsUri(context.packageName + ".clouddocuments", parentDocumentId)
            cursor.setNotificationUri(context.contentResolver, childrenUri)

            // Maps the framework's column names to the store's sort keys, for example
            // "_display_name DESC" to "name DESC"; a null or unlisted order maps to null.
            val mappedSortOrder = SORT_ORDERS[sortOrder]

            val id = AccountId(accountId)
            val onlineStorageAccount = resourcesRepository.onlineStorageAccountManager.getAccount(id)
            // A missing account throws here, which queryDocuments reports to crash tracking and
            // returns as an error cursor.
            if (onlineStorageAccount == null) {
                throw IllegalStateException("The account was not found to handle the resource sync")
            }
            val children = resourcesRepository.resourceHelper.getChildrenResources(id, parentResourceId, mappedSortOrder)
            // refresh the directory contents asynchronously
            resourcesRepository.mainScope.launch {
                resourcesRepository.syncDirectoryContents(accountId, parentResourceId, onlineStorageAccount, childrenUri)
            }

            for (resource in children) {
                appendResource(cursor, accountId, resource)
            }

        }
    }

    /**
     * Adds one root per account, using the account id as root id and the account's login name as
     * summary; with no component or no accounts the cursor has no rows.
     */
    override fun queryRoots(projection: Array<String>?): Cursor {
        val cursor = MatrixCursor(projection ?: DEFAULT_ROOT_PROJECTION)
        getAppComponent()?.let { appComponent ->
            val onlineStorageAccountManager = appComponent.onlineStorageAccountManager
            for (onlineStorageAccount: OnlineStorageAccount in onlineStorageAccountManager.listOfAccounts) {
                cursor.newRow().apply {
                    add(DocumentsContract.Root.COLUMN_ROOT_ID, onlineStorageAccount.accountId)
                    add(DocumentsContract.Root.COLUMN_DOCUMENT_ID, onlineStorageAccount.accountId
                            .toString() + ":" + ROOT_DOCUMENT_ID + ":vnd.android.document/directory")
                    add(DocumentsContract.Root.COLUMN_TITLE, appComponent.context.getString(R.string.cloud_documents_provider_title))
                    add(DocumentsContract.Root.COLUMN_ICON, R.drawable.cloud_documents_provider_icon)
                    add(DocumentsContract.Root.COLUMN_SUMMARY, onlineStorageAccount.loginName)
                }
            }
        }
        return cursor
    }

    companion object {
        /**
         * Turns the IllegalStateException from ComponentProvider into null, so every caller must
         * handle a missing component.
         */
        private fun getAppComponent(): ApplicationComponent? {
            return try {
                ComponentProvider.getApplicationComponent()
            } catch (exception: IllegalStateException) {
                Timber.e("ApplicationComponent is not available, the ContentProvider initialized before the Application class")
                null
            }
        }

        /**
         * Keys are the framework's column name plus direction, and values are the store's sort
         * clauses; only these six combinations are understood.
         */
        private val SORT_ORDERS = mapOf(
                DocumentsContract.Document.COLUMN_DISPLAY_NAME + " ASC" to "name ASC",
                DocumentsContract.Document.COLUMN_DISPLAY_NAME + " DESC" to "name DESC",
                DocumentsContract.Document.COLUMN_LAST_MODIFIED + " ASC" to "modificationMillis ASC",
                DocumentsContract.Document.COLUMN_LAST_MODIFIED + " DESC" to "modificationMillis DESC",
                DocumentsContract.Document.COLUMN_SIZE + " ASC" to "size ASC",
                DocumentsContract.Document.COLUMN_SIZE + " DESC" to "size DESC")

        /**
         * Shared by single-document and child queries so both produce the same id format and
         * columns.
         */
        private fun appendResource(cursor: MatrixCursor, accountId: String, resource: Resource) {
            val resourceType = resource.resourceType
            // Both container types are reported as directories, so clients can browse into them;
            // any other type keeps the resource's own MIME type.
            val mimeType: String = if (ResourceType.CONTAINER == resourceType || ResourceType.ALIASCONTAINER == resourceType) {
                DocumentsContract.Document.MIME_TYPE_DIR
            } else {
                resource.mimeType
            }

            cursor.newRow().apply {
                // The MIME type embedded as the third segment is what getDocumentType reads back
                // when the framework lookup throws SecurityException; for example account "a",
                // resource "r" and "image/png" give "a:r:image/png".
                add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, accountId + ":" + resource.resourceId + ":" + mimeType)
                add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, resource.name)
                add(DocumentsContract.Document.COLUMN_MIME_TYPE, mimeType)
                add(DocumentsContract.Document.COLUMN_SIZE, resource.size)
                add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, resource.modificationMillis)
                // Every row, folders included, advertises thumbnail support, and
                // openDocumentThumbnail then fails with FileNotFoundException for resources
                // without a thumbnail URI.
                add(DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.FLAG_SUPPORTS_THUMBNAIL)
            }
        }
    }


}
