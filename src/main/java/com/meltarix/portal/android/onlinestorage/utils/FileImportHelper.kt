/*
 * Copies upload sources into a per-account upload cache, computing a CDashResult from the bytes as
 * they stream through a CDashCalculatorInputStream. copyToInternalStorage is the entry point. A
 * file URI is checked against the app's private data directory and copied file to file. A content
 * URI gets its name and modification time from FilePropertiesResolver, is opened through the
 * require-original fallback and is then streamed. Both paths first create the destination with
 * createFileInUploadCache and pass it to FileUtils.deleteFileIfItsTemporaryUpload when an
 * IOException (and, for content URIs, a RuntimeException) aborts the copy.
 * copyToTemporaryFileFromUri runs the same import and then renames the result.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.format.DateFormat
import android.webkit.MimeTypeMap

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashCalculatorInputStream
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.UnknownServiceException
import java.security.NoSuchAlgorithmException
import java.sql.Date

import org.apache.commons.io.FilenameUtils
import org.apache.commons.io.IOUtils

import timber.log.Timber

/**
 * Utility for copying a file from an intent to any other location (mostly the upload cache directory).
 */
class FileImportHelper(
    currentTime: CurrentTime,
    val filePropertiesResolver: FilePropertiesResolver
) {

    companion object {
        /**
         * Copies src to dest after a chain of preconditions, each failing with an IOException
         * (FileNotFoundException for a missing source). src must exist and be a plain file, the
         * two must not share a canonical path, an existing dest must be writable and not a
         * directory, and dest's parent must exist or be creatable. The result is returned only
         * when both lengths match afterwards; on a mismatch the written dest is left in place for
         * the caller to handle.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun copyFile(src: File, dest: File): CDashResult {
            if (!src.exists()) {
                throw FileNotFoundException("Source '" + src + "' does not exist")
            } else {
                if (src.isDirectory) {
                    throw IOException("Source '" + src + "' exists but is a directory")
                } else {
                    if (src.canonicalPath == dest.canonicalPath) {
                        throw IOException("Source '" + src + "' and destination '" + dest + "' are the same")
                    } else {
                        if (dest.exists() && !dest.canWrite()) {
                            throw IOException("Destination '" + dest + "' exists but is read-only")
                        } else {
                            val parentFile = dest.parentFile
                            // mkdirs returns false both on failure and when the directory already
                            // exists, so the isDirectory check separates the two; a dest with no
                            // parent skips this check.
                            if ((parentFile != null && !parentFile.mkdirs()) && !parentFile.isDirectory) {
                                throw IOException("Destination '" + parentFile + "' directory cannot be created")
                            } else {
                                if (dest.exists() && dest.isDirectory) {
                                    throw IOException("Destination '" + dest + "' exists but is a directory")
                                } else {
                                    var calc: CDashCalculatorInputStream? = null
                                    var output: FileOutputStream? = null
                                    val result: CDashResult

                                    // finalizeCalculation runs only after IOUtils.copy has pulled
                                    // every byte through calc, and cdash64 and chunkInfoList are
                                    // read after it.
                                    try {
                                        output = FileOutputStream(dest)
                                        calc = CDashCalculatorInputStream(BufferedInputStream(FileInputStream(src)))
                                        IOUtils.copy(calc, output)
                                        calc.finalizeCalculation()

                                        result = CDashResult(calc.cdash64, calc.chunkInfoList)
                                    } catch (e: Throwable) {
                                        Io.closeQuietly(output)
                                        Io.closeQuietly(calc)
                                        throw e
                                    }

                                    Io.closeQuietly(output)
                                    Io.closeQuietly(calc)

                                    // Sizes are compared only after both streams are closed; for
                                    // example, a 4096-byte source that yields a 4000-byte dest
                                    // ends in the IOException below.
                                    val srcLen = src.length()
                                    val dstLen = dest.length()
                                    if (srcLen == dstLen) {
                                        val srcModified = src.lastModified()
                                        // A negative time is skipped because File.setLastModified
                                        // throws IllegalArgumentException for it; a failed
                                        // timestamp copy is only logged and does not fail the
                                        // copy.
                                        if (srcModified < 0L || !dest.setLastModified(srcModified)) {
                                            Timber.w("setLastModified failed")
                                        }
                                        return result
                                    }
                                    throw IOException("Failed to copy full contents. " + "Source file size " + srcLen + " dest file size '" + dstLen)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Streams inputStream into dest via commons-io, which creates missing parent directories
         * and overwrites existing content. The caller's stream is closed in the finally block on
         * success and failure alike, so it must not be reused.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, IOException::class)
        fun copyFile(inputStream: InputStream, dest: File): CDashResult {
            var calc: CDashCalculatorInputStream? = null
            try {
                calc = CDashCalculatorInputStream(inputStream)
                org.apache.commons.io.FileUtils.copyInputStreamToFile(calc, dest)
                calc.finalizeCalculation()

                return CDashResult(calc.cdash64, calc.chunkInfoList)
            } finally {
                Io.closeQuietly(inputStream)
                Io.closeQuietly(calc)
            }
        }

        /**
         * Creates and returns a file in the cache location of this accountId
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createFileInUploadCache(accountId: AccountId, originalFileName: String, date: Long): File {
            // Only the extension of originalFileName is kept: "photo.jpg" becomes
            // "temp_<millis>.jpg", and a name without an extension gives "temp_<millis>." with a
            // trailing dot. Two calls in the same millisecond map to the same path, and the exists
            // check then reuses that file.
            val extension = FilenameUtils.getExtension(originalFileName)
            val fileName = "temp_" + System.currentTimeMillis() + "." + extension
            val file = File(FileUtils.getCacheUploadTemporaryCacheDirectory(accountId), fileName)

            SmartDriveFileUtils.createDirectoryIfNeeded(file.parentFile)

            // A creation failure is only logged; the File is still returned.
            if (!file.exists() && !file.createNewFile()) {
                Timber.e("Failed to create new file: %s", file)
            }

            // date < 0 is skipped for the same reason as in copyFile, and a failure here is
            // logged, not thrown.
            if (date < 0L || !file.setLastModified(date)) {
                Timber.w("Failed to set last modified for the file: %s", file)
            }

            return file
        }

        /**
         * Any exception from the first open, not only a refused original, triggers one retry with
         * the unmodified uri. For a non-media URI the same open therefore runs twice. An exception
         * from the retry propagates, and the result is whatever openInputStream returns, which may
         * be null.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun openInputStreamWithRequireOriginalFallback(resolver: ContentResolver, uri: Uri): InputStream? {
            // MediaStore URIs (authority "media") request the original file via setRequireOriginal.
            // Photo picker URIs and URIs of other providers are used as they are.
            val actualUri =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || uri.authority != "media") {
                    uri
                } else {
                    if (uri.pathSegments.firstOrNull() == "picker") uri else MediaStore.setRequireOriginal(uri)
                }

            return try {
                resolver.openInputStream(actualUri)
            } catch (e: Exception) {
                Timber.w(e, "setRequireOriginal is not supported (${e.cause}), retrying without it")

                resolver.openInputStream(uri)
            }
        }
    }

    /**
     * Takes a URI to a file and creates a local copy in the cache directory.
     */
    @Throws(IOException::class)
    fun copyToInternalStorage(context: Context, accountId: AccountId, uri: Uri): UploadFile {
        val scheme = uri.scheme

        // File URIs: a source inside the app's data directory but outside the upload cache is
        // refused. In every outcome the source is passed to
        // FileUtils.deleteFileIfItsTemporaryUpload in the finally block.
        return if ("file" == scheme) {
            val file = File(uri.path)
            if (isPrivateAppFile(context, accountId, file)) {
                throw FileNotFoundException("File is not accessible")
            }
            val fileName = ResourceHelper.getNameFromFilePath(file.path)
            val dest = createFileInUploadCache(accountId, fileName, file.lastModified())

            var rakResult: CDashResult?

            try {
                rakResult = copyFile(src = file, dest = dest)
            } catch (ex: NoSuchAlgorithmException) {
                Timber.d(ex, "no such algorithm")
                throw UnknownServiceException("NoSuchAlgorithmException during MessageDigest.getInstance(\"MD5\")")
            } catch (ex: IOException) {
                Timber.w(ex, "We got IOException while copying file. Maybe we are out of space")
                FileUtils.deleteFileIfItsTemporaryUpload(accountId, dest)
                throw ex
            } finally {
                FileUtils.deleteFileIfItsTemporaryUpload(accountId, file)
            }

            UploadFile(dest, fileName, rakResult)
        } else if ("content" == scheme) {
            val filePropsResolver = filePropertiesResolver
            var dest: File? = null

            try {
                val originalFileName = filePropsResolver.getFileName(uri)
                dest = createFileInUploadCache(accountId, originalFileName, filePropsResolver.getModificationDateMillis(uri))
                val resolver = context.contentResolver
                // A null stream becomes an IllegalArgumentException, which the RuntimeException
                // branch below handles by cleaning up dest and rethrowing.
                val inputStream = openInputStreamWithRequireOriginalFallback(resolver, uri)
                    ?: throw IllegalArgumentException("This format of uri is not supported")

                val rakResult = copyFile(inputStream, dest)

                UploadFile(dest, originalFileName, rakResult)
            } catch (ex: UnsupportedOperationException) {
                Timber.w(ex)
                dest?.let { FileUtils.deleteFileIfItsTemporaryUpload(accountId, it) }
                throw FileNotFoundException(ex.message)
            } catch (ex: RuntimeException) {
                dest?.let { FileUtils.deleteFileIfItsTemporaryUpload(accountId, it) }
                throw ex
            } catch (ex: NoSuchAlgorithmException) {
                Timber.d(ex, "no such algorithm")
                throw UnknownServiceException("NoSuchAlgorithmException during MessageDigest.getInstance(\"SHA1\")")
            } catch (ex: IOException) {
                Timber.w(ex, "We got IOException while copying file. Maybe we are out of space")
                dest?.let { FileUtils.deleteFileIfItsTemporaryUpload(accountId, it) }
                throw ex
            }
        } else {
            // Any other scheme, including a null one, is rejected.
            throw FileNotFoundException("Uri scheme unknown")
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks cannot slip a private file past the
     * prefix test. The separator suffix keeps siblings apart: with dataDir "/data/user/0/app",
     * "/data/user/0/app/files/a" is private but "/data/user/0/app2/a" is not. The upload cache
     * directory and everything under it is tested first and never counts as private.
     */
    @Throws(IOException::class)
    private fun isPrivateAppFile(context: Context, accountId: AccountId, file: File): Boolean {
        val path = file.canonicalPath
        val uploadCacheDir = File(FileUtils.getCacheUploadTemporaryCacheDirectory(accountId), "").canonicalPath
        if (path == uploadCacheDir || path.startsWith(uploadCacheDir + File.separator)) {
            return false
        }
        val dataDir = File(context.applicationInfo.dataDir).canonicalPath
        return path == dataDir || path.startsWith(dataDir + File.separator)
    }

    /**
     * Renames the imported copy within its directory to "#<millis>#<displayedName>". If the rename
     * fails, the copy is returned under its temp_ name, so callers cannot rely on the new name.
     */
    @Throws(IOException::class)
    fun copyToTemporaryFileFromUri(context: Context, accountId: AccountId, uri: Uri): File {
        val copy = copyToInternalStorage(context, accountId, uri)
        val rename = File(copy.parent, "#" + System.currentTimeMillis() + "#" + copy.displayedName)
        val renameSuccess = copy.renameTo(rename)
        if (!renameSuccess) {
            Timber.e("rename failed for %s", rename.absolutePath)
            return copy
        }
        return rename
    }

    /**
     * Reads a content URI's display name and modification time through a ContentResolver that is
     * taken from the context on first use.
     */
    class FilePropertiesResolver(context: Context, time: CurrentTime) {
        private val contentResolver: ContentResolver by lazy { context.contentResolver }

        /**
         * Uses DISPLAY_NAME from the first row. If there is none, it builds a name from the
         * current time in "yyyy-MM-dd--hh-mm-ss" (hh is the 12-hour field), plus the extension
         * MimeTypeMap gives for the provider's MIME type, if any. A display name with no dot also
         * gets that extension: "IMG_1" of type image/jpeg becomes "IMG_1.jpg", while "archive.tar"
         * stays as it is.
         */
        fun getFileName(uri: Uri): String {
            var fileName: String? = null

            contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)

                    if (columnIndex != -1) {
                        fileName = cursor.getString(columnIndex)
                    }
                }
            }

            if (fileName == null) {
                val mimeType = contentResolver.getType(uri)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

                fileName = DateFormat.format("yyyy-MM-dd--hh-mm-ss", Date(System.currentTimeMillis())).toString()
                if (extension != null) {
                    fileName += "." + extension
                }
            } else if (!fileName!!.contains(".")) {
                val mimeType = contentResolver.getType(uri)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

                if (extension != null) {
                    fileName += "." + extension
                }
            }

            return fileName.orEmpty()
        }

        /**
         * Falls back to the current time when the query gives no cursor, no row or no
         * DATE_MODIFIED column. A null projection requests every column, so the lookup finds
         * DATE_MODIFIED whenever the provider supplies it.
         */
        @Throws(IOException::class)
        fun getModificationDateMillis(uri: Uri): Long {
            var modifiedDateMillis = System.currentTimeMillis()

            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)

                    if (columnIndex != -1) {
                        // DATE_MODIFIED is in seconds, so 1,600,000,000 becomes 1,600,000,000,000
                        // ms.
                        modifiedDateMillis = cursor.getLong(columnIndex) * 1000L
                    }
                }
            }

            return modifiedDateMillis
        }
    }
}
