/*
 * Serves locally stored account files through content URIs whose query parameters carry the
 * resource URI, name, MIME type and content ETag. Each file access rebuilds a Resource from those
 * parameters with createResourceOutOfUri. FileUtils.getFileForUri then resolves it, with an
 * AccountId built from the same URI, to a file. query reports the file's name and size, and
 * openFile turns the mode string into descriptor flags. getType reads only the mimetype and name
 * parameters.
 */
package com.meltarix.portal.android.onlinestorage.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.text.TextUtils

import androidx.core.net.toUri

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

import java.io.FileNotFoundException

/**
 * Provides file content to privileged components e.g. activities which will show a file.
 */
class ResourcesContentProvider : ContentProvider() {

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        // These checks run when the provider is attached, so a wrong manifest declaration fails
        // before any request is served. Other apps then reach it only through URI permissions that
        // the app grants.
        if (info.exported) {
            throw SecurityException("Provider must not be exported")
        }
        if (!info.grantUriPermissions) {
            throw SecurityException("Provider must grant uri permissions")
        }
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun getType(uri: Uri): String? {
        val context = context!!
        val mimeType = uri.getQueryParameter("mimetype")
        val name = uri.getQueryParameter("name")
        // Asks the package manager whether any activity handles ACTION_VIEW for the supplied MIME
        // type. If none does, for example when mimetype is missing or unknown, the type is guessed
        // from the name parameter instead.
        val queryMimeType = Intent(Intent.ACTION_VIEW)
        queryMimeType.setDataAndType("file://dummy/path/file".toUri(), mimeType)
        val receivers = context.packageManager.queryIntentActivities(queryMimeType, 0)
        val type = if (receivers.isEmpty()) MimeUtils.guessContentTypeFromName(name) else mimeType
        // A null or empty result falls back to the generic binary type.
        return if (TextUtils.isEmpty(type)) "application/octet-stream" else type
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Returns exactly one row, whatever the projection, selection or sort order. A file that
        // cannot be resolved is reported with size 0 rather than causing a failure.
        val matrixCursor = MatrixCursor(COLUMNS)
        val name = uri.getQueryParameter("name")
        val file = FileUtils.getFileForUri(AccountId(uri), createResourceOutOfUri(uri))
        matrixCursor.addRow(arrayOf<Any?>(name, file?.length() ?: 0L))

        return matrixCursor
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val resource = createResourceOutOfUri(uri)
        val file = FileUtils.getFileForUri(AccountId(uri), resource)
        if (file != null) {
            var modeBits: Int = 0
            // Maps the standard mode strings to flags. For example, "wt" becomes write-only,
            // truncate and create, so an existing file is emptied and a missing one is created.
            // Any other string, such as "rwa", throws IllegalArgumentException.
            if ("r" == mode) {
                modeBits = ParcelFileDescriptor.MODE_READ_ONLY
            } else if ("w" == mode || "wt" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_WRITE_ONLY
                        or ParcelFileDescriptor.MODE_TRUNCATE
                        or ParcelFileDescriptor.MODE_CREATE)
            } else if ("wa" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_WRITE_ONLY
                        or ParcelFileDescriptor.MODE_APPEND
                        or ParcelFileDescriptor.MODE_CREATE)
            } else if ("rw" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_READ_WRITE
                        or ParcelFileDescriptor.MODE_CREATE)
            } else if ("rwt" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_READ_WRITE
                        or ParcelFileDescriptor.MODE_TRUNCATE
                        or ParcelFileDescriptor.MODE_CREATE)
            } else {
                throw IllegalArgumentException("Invalid mode: $mode")
            }
            return ParcelFileDescriptor.open(file, modeBits)
        }
        throw FileNotFoundException("File: " + resource.name + " not found")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("No external inserts")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("No external updates")
    }

    /**
     * Reports zero rows deleted instead of throwing as insert and update do.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    companion object {

        /**
         * The order must match the row built in query: display name first, then size.
         */
        @JvmField
        val COLUMNS = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)

        /**
         * The !! calls throw when resourceURI or name is missing, so every file access needs both.
         * The name fills both the second and third arguments, while mimetype and contentETag may
         * be null. Every other field is fixed, for example size -1 and type FILE.
         */
        @JvmStatic
        fun createResourceOutOfUri(uri: Uri): Resource {
            return Resource(
                uri.getQueryParameter("resourceURI")!!,
                uri.getQueryParameter("name")!!,
                uri.getQueryParameter("name")!!,
                uri.getQueryParameter("mimetype"),
                ResourceType.FILE,
                uri.getQueryParameter("contentETag"),
                size = -1L,
                thumbnailUri = null,
                downloadUri = null,
                creationMillis = 0,
                parentResourceId = "",
                isShared = false,
                shareExpirationDateMillis = 0,
                hasSharePin = false,
                description = "",
                modificationMillis = 0,
                serverCreationMillis = 0,
                malware = null,
                isMomentsFolder = false,
                albumType = null,
                albumExpirationMillis = null
            )
        }
    }
}
