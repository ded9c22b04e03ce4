/*
 * Builds small square JPEG previews of local image files and caches them under the app's cache
 * directory. generateImageThumbnail decodes the image and crops it to the attachment icon size. It
 * then rotates the crop to match its EXIF orientation and writes it to a file named after the MD5
 * of the source path, so the same path always overwrites one cache file.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.meltarix.portal.android.mail.compose.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import timber.log.Timber

class ThumbnailGenerator(context: Context, private val contentResolver: ContentResolver) {

    private val thumbnailDir = File(context.cacheDir, "thumbnails")
    /**
     * The dimension resource is given in pixels and truncated to an int, and it is used for both
     * width and height.
     */
    val thumbnailSize = context.resources.getDimension(R.dimen.compose_attachment_item_icon_size).toInt()

    fun generateImageThumbnail(file: Uri): Uri {
        val filePath = file.path
        // Without a path there is nothing to read EXIF from and no cache name, so Uri.EMPTY is
        // returned.
        if (filePath.isNullOrEmpty()) {
            return Uri.EMPTY
        }

        try {
            // Open the image as a bitmap
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, file)

            // Generate a thumbnail sized version
            val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize)

            // Apply transformations
            val orientation = (ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) // Default orientation
            // A missing tag reads as 1 (normal), which still goes through applyTransformations
            // with a zero rotation.
            val scaled = if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                applyTransformations(thumbnail, orientation)
            } else {
                thumbnail
            }

            // Create a unique thumbnail name for the cache
            val thumbnailName = "${filePath.md5()}.jpg"
            thumbnailDir.mkdirs()

            // Write the scaled thumbnail to the cache dir
            FileOutputStream(File(thumbnailDir, thumbnailName)).use {
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            return Uri.fromFile(File(thumbnailDir, thumbnailName))
        } catch (e: Exception) {
            Timber.d("Couldn't find file for uri: $file")
            // Only FileNotFoundException and NullPointerException become Uri.EMPTY; any other
            // failure is logged and rethrown to the caller.
            if (e is FileNotFoundException || e is NullPointerException) {
                return Uri.EMPTY
            }
            throw e
        }
    }

    private fun applyTransformations(bitmap: Bitmap, rotation: Int): Bitmap {
        val matrix = Matrix().apply {
            // Only the three pure rotations are handled, and -90 is the same turn as 270; mirrored
            // or transposed orientations fall to the else branch and stay unrotated.
            when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> preRotate(90F)
                ExifInterface.ORIENTATION_ROTATE_180 -> preRotate(180F)
                ExifInterface.ORIENTATION_ROTATE_270 -> preRotate(-90F)
                else -> preRotate(0F)
            }
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            .let {
                // createBitmap can hand back the source itself when nothing changes, so the source
                // is recycled only when a new bitmap was made.
                if (it != bitmap) {
                    bitmap.recycle()
                }
                it
            }
    }

    // Hex encoded MD5 hash, zero padded to 32 characters
    private fun String.md5(): String {
        val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        // toString(16) drops leading zeros; for example, a digest whose first byte is 0x0a gives
        // 31 digits, so one '0' is prepended.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }
}
