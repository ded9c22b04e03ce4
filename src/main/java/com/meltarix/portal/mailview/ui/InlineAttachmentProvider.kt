/*
 * Serves a mail's inline attachments as read-only files through a content provider; every other
 * provider operation throws. openFile matches a path of mail id and Base64 URL, takes the text
 * after "cid:", asks the module adapter for a local file URI and opens that file. The adapter is
 * taken from MailViewModule on first use, not in onCreate.
 */
package com.meltarix.portal.mailview.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64

import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter

import java.io.File
import java.io.FileNotFoundException
import java.util.regex.Pattern

import kotlin.text.Charsets

import timber.log.Timber

/**
 * Content provider for the inline attachments of a mail.
 */
class InlineAttachmentProvider : ContentProvider() {

    /**
     * Assigned lazily in openFile.
     */
    private lateinit var moduleAdapter: MailViewModuleAdapter

    /**
     * Does no setup; the adapter is resolved later, when the first file is opened.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException("Not supported by this provider")
    }

    /**
     * Returns null when the path does not match, when the adapter has no URI for the attachment,
     * or when the file is missing, which is logged.
     */
    override fun openFile(uri: Uri, mode: String?): ParcelFileDescriptor? {
        if (!::moduleAdapter.isInitialized) {
            moduleAdapter = MailViewModule.moduleAdapter
        }

        // Throws if the URI has no path, and matches() requires the whole path to fit the pattern.
        val matcher = URI_PATH_PATTERN.matcher(uri.path!!)
        if (matcher.matches()) {
            try {
                // Mail id in string form
                val mailIdString = matcher.group(1)
                // Url in URL safe base 64
                val urlBase64 = matcher.group(2)

                // The group holds only digits, but a digit run beyond the Long range makes toLong
                // throw NumberFormatException, which this method does not catch.
                val mailId = mailIdString.toLong()
                val url = String(Base64.decode(urlBase64, Base64.URL_SAFE), Charsets.UTF_8)

                // With "cid:logo" the lookup key is "logo"; if "cid:" is absent, indexOf gives -1
                // and the substring starts at index 3.
                val fileUriString = moduleAdapter.getInlineAttachmentLocalPathUri(mailId, url.substring(url.indexOf("cid:") + 4))

                return fileUriString?.let {
                    val fileUri = Uri.parse(it)
                    // This return leaves openFile directly, and the path of the returned file URI
                    // is used as a filesystem path.
                    return ParcelFileDescriptor.open(File(fileUri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
                }
            } catch (e: FileNotFoundException) {
                Timber.e(e, "File not found for uri %s", uri.toString())
            }
        }
        return null
    }

    private companion object {
        // e.g. /1234/Attachment/YWJj
        val URI_PATH_PATTERN: Pattern = Pattern.compile("/(\\d+)/Attachment/([A-Za-z0-9+/_=-]+)")
    }
}
