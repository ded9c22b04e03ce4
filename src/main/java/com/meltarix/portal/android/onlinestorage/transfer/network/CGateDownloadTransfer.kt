/*
 * Downloads one resource from a fixed URL over OkHttp, either into a local file or into a pending
 * MediaStore Downloads entry, and returns the server's ETag. Both entry points hand a SinkProvider
 * to download, which builds the request and passes it to downloadAndProcess. A 304 response
 * returns the caller's ETag without ever opening a sink, a success response is streamed by
 * downloadToSink, and any other status throws. Every listener in the notifications list receives
 * start, progress, cache-hit, cancel and success events. Failures are turned into
 * SmartDriveException by rethrowDownloadingException, and the entry points remove partial output
 * on failure or cancellation.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.system.ErrnoException
import android.system.OsConstants

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.HttpHeaderHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications

import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UTFDataFormatException
import java.net.MalformedURLException
import java.nio.channels.FileLockInterruptionException
import java.util.InvalidPropertiesFormatException
import java.util.zip.ZipException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.BufferedSink
import okio.Source
import okio.buffer
import okio.sink

import timber.log.Timber

/**
 * Minimum gap between progress notifications; it also seeds the timestamp so the first chunk
 * always notifies.
 */
private const val EXPIRATION_CHECK_INTERVAL_MS = 250L
/**
 * Upper bound on the bytes requested from the response source per read.
 */
private const val BLOCK_SIZE = 8192.toLong()

/**
 * Each instance targets a single URL; the HTTP client, context and API key are resolved from the
 * application component at construction.
 */
class CGateDownloadTransfer(private val url: String) {

    // Sent as the X-UI-API-KEY header on every request.
    private val restfsApiKey: String
    val okHttpClient: OkHttpClient
    val context: Context

    init {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        okHttpClient = applicationComponent.okHttpClient
        context = applicationComponent.context
        restfsApiKey = context.resources.getString(R.string.cloud_restfs_api_key)
    }

    @Throws(SmartDriveException::class)
    fun downloadToFile(
        resKey: String,
        localFile: File,
        resourceName: String,
        eTag: String?,
        expectedFileByteSize: Long,
        smartDriveNotifications: ArrayList<SmartDriveNotifications>,
        idInTable: String,
        cancellationToken: TransferCanceller
    ): String? {

        // Only ask the server for a cache hit if the local copy looks complete
        val eTagHeader = if (localFile.exists() && localFile.length() == expectedFileByteSize && eTag != null) eTag else ""
        // Set only once the sink lambda runs, so a complete local file is deleted on error only if
        // this call began writing to it; after a 304, or an error before the body, the file is
        // kept.
        var sinkOpened = false
        val newETag = try {
            download(
                resKey,
                resourceName,
                eTag,
                eTagHeader,
                expectedFileByteSize,
                smartDriveNotifications,
                idInTable,
                cancellationToken,
                {
                    SmartDriveFileUtils.createDirectoryIfNeeded(localFile.parentFile)
                    // A false result only means the file already existed; sink() then opens it
                    // without append, overwriting the old content.
                    if (!localFile.createNewFile()) {
                        Timber.e("Could not create new file for download")
                    }
                    // Set before sink() so that a file created above is still removed if opening
                    // the sink fails.
                    sinkOpened = true
                    localFile.sink()
                }
            )
        } catch (e: Exception) {
            Timber.e(e, "Error downloading %s", localFile.name)
            if (sinkOpened) {
                SmartDriveFileUtils.deleteIfExists(localFile)
            }
            // download has already converted the failure into a SmartDriveException, so it is
            // passed on unchanged.
            throw e
        }
        // download throws when it sees cancellation after streaming, so this covers a token set
        // later or a 304 reply, which never checks it; the local file is removed in both cases.
        if (cancellationToken.isCancelled) {
            SmartDriveFileUtils.deleteIfExists(localFile)
        }
        // Quote-stripped ETag from the server, or the eTag passed in when the server answered 304,
        // which may be null.
        return newETag
    }

    @Throws(SmartDriveException::class)
    fun downloadToMediaStoreDownloads(
        resKey: String,
        resourceName: String,
        eTag: String?,
        mimeType: String,
        expectedFileByteSize: Long,
        smartDriveNotifications: ArrayList<SmartDriveNotifications>,
        idInTable: String,
        cancellationToken: TransferCanceller
    ) {
        // The entry is created under Downloads/<sync folder name>/ with IS_PENDING set to 1, so
        // other apps cannot see it until the flag is cleared below.
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, resourceName)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + context.getString(R.string.cloud_sync_folder_name) + File.separator)
            put(MediaStore.Downloads.MIME_TYPE, mimeType)
            put(MediaStore.Downloads.IS_PENDING, 1)
        }

        val downloadCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        val uri = resolver.insert(downloadCollection, values)

        if (uri != null) {
            try {
                // The output stream is opened only when a success body arrives. If the resolver
                // yields no stream, the !! throws, download maps that to UNKNOWN, and the catch
                // below deletes the entry.
                val sinkProvider = SinkProvider { resolver.openOutputStream(uri)!!.sink() }
                // null is passed for eTagHeader instead of a value checked against a local copy,
                // and the returned ETag is not used.
                download(
                    resKey,
                    resourceName,
                    eTag,
                    null,
                    expectedFileByteSize,
                    smartDriveNotifications,
                    idInTable,
                    cancellationToken,
                    sinkProvider
                )
            }catch (e: Exception) {
                Timber.e(e, "Error downloading %s", resourceName)
                resolver.delete(uri, null, null)
                throw e
            }

            // On success the entry is published by clearing IS_PENDING; on cancellation it is
            // removed.
            if (!cancellationToken.isCancelled) {
                // Cleared so that the update sends only IS_PENDING and no other column again.
                values.clear()
                values.put(MediaStore.Downloads.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } else {
                resolver.delete(uri, null, null)
            }

        } else {
            // error() throws IllegalStateException when the insert yields no Uri.
            error("Cant download as Uri is null")
        }
    }

    @Throws(SmartDriveException::class)
    fun download(
        resKey: String,
        resourceName: String,
        eTag: String?,
        eTagHeader: String?,
        expectedFileByteSize: Long,
        smartDriveNotifications: ArrayList<SmartDriveNotifications>,
        idInTable: String,
        cancellationToken: TransferCanceller,
        sinkProvider: SinkProvider
    ): String? {
        // No method is set, so the builder issues a GET.
        val request = Request.Builder().apply {
            url(url)
            addHeader("Accept", "application/octet-stream")
            addHeader("X-UI-API-KEY", restfsApiKey)
            // When eTagHeader matches the server's current ETag, the server can answer 304 instead
            // of sending the body.
            addHeader("If-None-Match", HttpHeaderHelper.wrapWithQuotes(eTagHeader))
        }.build()
        // The call is kept so that the error mapping can ask whether it was cancelled.
        val call = okHttpClient.newCall(request)
        return try {
            downloadAndProcess(
                resKey,
                resourceName,
                expectedFileByteSize,
                smartDriveNotifications,
                idInTable,
                cancellationToken,
                call,
                eTag,
                sinkProvider
            )
        } catch (e: IOException) {
            // These I/O failures are reported as local storage problems, all others as network errors
            val errorType = when (e) {
                is EOFException,
                is FileLockInterruptionException,
                is FileNotFoundException,
                is InvalidPropertiesFormatException,
                is MalformedURLException,
                is UTFDataFormatException,
                is ZipException -> ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE
                else -> ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
            }
            // A FileNotFoundException whose message reads "Permission denied" ends as
            // TRANSFER_STORAGE_ACCESS_DENIED rather than disk space, because the message is
            // checked before errorType is used.
            rethrowDownloadingException(call, errorType, e)
        } catch (e: SmartDriveException) {
            // Server errors and user cancellation arrive here already typed; this branch sits
            // before the generic one so they are not rewrapped as UNKNOWN.
            throw e
        } catch (e: Exception) {
            // Runtime failures, such as the IllegalStateException for a missing body, become
            // UNKNOWN unless rethrowDownloadingException finds a more specific cause.
            rethrowDownloadingException(call, ErrorType.UNKNOWN, e)
        }
    }

    @Throws(SmartDriveException::class, IOException::class)
    fun downloadAndProcess(
        resKey: String,
        resourceName: String,
        expectedFileByteSize: Long,
        smartDriveNotifications: ArrayList<SmartDriveNotifications>,
        idInTable: String,
        cancellationToken: TransferCanceller,
        call: okhttp3.Call,
        eTag: String?,
        sinkProvider: SinkProvider
    ): String? {
        // Synchronous: blocks the calling thread until the response headers arrive.
        val response = call.execute()
        val body = response.body
        try {
            // isSuccessful covers only 2xx codes, so a 304 reaches the next branch.
            if (response.isSuccessful) {
                return downloadToSink(
                    resKey,
                    resourceName,
                    expectedFileByteSize,
                    smartDriveNotifications,
                    idInTable,
                    cancellationToken,
                    response,
                    call,
                    sinkProvider
                )
            } else if (response.code == 304) {
                smartDriveNotifications.forEach { it.notifyDownloadCacheHit(idInTable) }
                // Nothing is written and no sink is opened; the caller's ETag is returned as is.
                return eTag
            } else {
                // Any other status, such as 404, is turned into an exception from the response.
                throw SmartDriveException.createFromOkHttpResponse(response)
            }
        } finally {
            // The body is closed on every branch, including 304 and error replies, so the
            // connection is released.
            Io.closeQuietly(body)
        }
    }

    @Throws(IOException::class, SmartDriveException::class)
    fun downloadToSink(
        resKey: String,
        resourceName: String,
        expectedFileByteSize: Long,
        smartDriveNotifications: ArrayList<SmartDriveNotifications>,
        idInTable: String,
        cancellationToken: TransferCanceller,
        response: Response,
        call: okhttp3.Call,
        sinkProvider: SinkProvider
    ): String {
        // error() throws IllegalStateException, which download maps to UNKNOWN.
        val body = response.body ?: error("Response body is empty")
        var sink: BufferedSink? = null
        var source: Source? = null

        try {
            source = body.source()
            smartDriveNotifications.forEach { it.notifyDownloadStart(expectedFileByteSize, idInTable, resourceName) }
            Timber.i("Start download %s", url)

            // The sink is opened only after the start notification, so no target is created unless
            // the response succeeded.
            sink = sinkProvider.getSink().buffer()
            // contentLength is -1 when the server gives no length. For example, a chunked reply
            // with an expected size of 5000 uses totalBytes = 5000.
            val totalBytes = body.contentLength().takeIf { it >= 0 } ?: expectedFileByteSize
            var totalBytesCopied: Long = 0
            // Seeded negative so the first check, now >= -250 + 250, always passes.
            var lastProgressChangeNotificationTimestamp: Long = -EXPIRATION_CHECK_INTERVAL_MS

            while (true) {
                // Reads up to BLOCK_SIZE bytes directly into the sink's buffer; -1 means end of
                // stream.
                val readCount = source.read(sink.buffer, BLOCK_SIZE)
                if (readCount == -1L) {
                    break
                }
                // Breaking here still reaches flush and onTransferFinished, which turns the
                // cancellation into an exception.
                if (cancellationToken.isCancelled) {
                    break
                }
                // Writes buffered bytes to the underlying sink each round, so the buffer does not
                // grow with the file.
                sink.emit()

                totalBytesCopied += readCount
                // The product is computed as a Long before division; for example, 3000 of 12000
                // bytes gives 25. An unknown total reports 0.
                val percentLoaded = if (totalBytes > 0) (totalBytesCopied * 100 / totalBytes).toInt() else 0
                val now = System.currentTimeMillis()
                var emitNotification = false

                // Throttle progress notifications, but always report completion
                if ((now >= lastProgressChangeNotificationTimestamp + EXPIRATION_CHECK_INTERVAL_MS)
                    || percentLoaded == 100
                ) {
                    lastProgressChangeNotificationTimestamp = now
                    emitNotification = true
                }

                if (emitNotification) {
                    smartDriveNotifications.forEach {
                        // Listeners receive expectedFileByteSize, not the totalBytes used for the
                        // percentage.
                        it.notifyDownloadProgress(percentLoaded, expectedFileByteSize, idInTable, resourceName, resKey)
                    }
                }
            }
            // Pushes the remaining bytes to the target before success is reported.
            sink.flush()
            // This returns the ETag or throws on cancellation; either way the finally block closes
            // both streams.
            return onTransferFinished(
                resourceName,
                smartDriveNotifications,
                cancellationToken,
                response,
                call,
                idInTable
            )
        } finally {
            // Runs on every path, including the cancellation exception, closing the sink before
            // the source.
            Io.closeQuietly(sink)
            Io.closeQuietly(source)
        }
    }

    @Throws(SmartDriveException::class)
    fun onTransferFinished(
        resourceName: String,
        smartDriveNotifications: ArrayList<SmartDriveNotifications>,
        cancellationToken: TransferCanceller, response: Response, call: okhttp3.Call,
        idInTable: String
    ): String {
        if (cancellationToken.isCancelled) {
            Timber.i("Download aborted")
            smartDriveNotifications.forEach { it.notifyDownloadCancelled(idInTable, resourceName) }
            // Aborts the HTTP call; the SmartDriveException thrown next passes through download
            // unchanged.
            call.cancel()
            throw SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER)
        } else {
            Timber.i("Download completed")
            smartDriveNotifications.forEach { it.notifyDownloadSuccess(idInTable) }
            // A missing ETag header yields "". Otherwise the quotes are stripped, so "\"abc123\""
            // becomes abc123.
            return response.header("ETag", "")!!.replace("\"", "")
        }
    }

    @Throws(SmartDriveException::class)
    fun rethrowDownloadingException(call: okhttp3.Call, errorType: ErrorType, ex: Exception): Nothing {
        // Once the call has been cancelled, any failure is reported as a user cancellation rather
        // than a network error.
        if (call.isCanceled()) {
            throw SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER)
        }

        val cause = ex.cause

        // Only the direct cause is inspected; an ErrnoException nested deeper falls through to the
        // later checks.
        if (cause is ErrnoException) {
            if (cause.errno == OsConstants.ENOSPC) {
                throw SmartDriveException(ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, ex)
            }
        }

        val message = ex.message
        // A case-insensitive substring match, so both "Permission denied" and "EACCES
        // (permission)" qualify.
        if (message != null && message.lowercase().contains("permission")) {
            throw SmartDriveException(ErrorType.TRANSFER_STORAGE_ACCESS_DENIED, ex)
        }

        throw SmartDriveException(errorType, ex)
    }

    // A fun interface, so callers can pass a lambda; downloadToSink calls getSink once, and only
    // for a success response.
    fun interface SinkProvider {
        @Throws(IOException::class)
        fun getSink(): okio.Sink
    }
}
