/*
 * Creates, reads, saves and deletes JPEG images through the given Context. A MediaStore entry can
 * be made to receive an image. An image behind a content URI is decoded and turned upright from
 * its EXIF orientation. A bitmap can be written as a JPEG under the app's private Images folder,
 * and the companion helper deletes it again by its file URI.
 */
package com.meltarix.portal.ui.preferences

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

class CameraHelper(wrapper: BitmapFactoryWrapper, private val context: Context) {
    fun createImageUri(): Uri? {
        val values = ContentValues().apply {
            put(
                MediaStore.Images.Media.DISPLAY_NAME,
                "IMG_${System.currentTimeMillis()}.jpg",
            )
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    @Throws(IOException::class)
    fun readImageFromStream(imageUri: Uri): Bitmap? {
        val inputStream = context.contentResolver.openInputStream(imageUri) ?: return null

        var bitmap = BitmapFactory.decodeStream(inputStream)
        if (bitmap != null) {
            try {
                // A second stream is opened because decodeStream has already consumed the first,
                // and ExifInterface must read the data from its start.
                context.contentResolver.openInputStream(imageUri)?.use { imageStream ->
                    val rotation = when (
                        ExifInterface(imageStream).getAttributeInt(
                            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL,
                        )
                    ) {
                        // Only the three pure rotations are applied; mirrored or transposed
                        // orientations fall to 0 and the image stays as decoded.
                        ExifInterface.ORIENTATION_NORMAL -> 0
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                    imageStream.close()
                    if (rotation != 0) {
                        // Example: ORIENTATION_ROTATE_90 on a 4000x3000 bitmap yields a 3000x4000
                        // bitmap, with pixels filtered during the transform.
                        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                        bitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width, bitmap.height,
                            matrix, true,
                        )
                    }
                }
            } catch (e: IOException) {
                // An IOException while reading EXIF is only printed, so the caller still gets the
                // unrotated bitmap.
                e.printStackTrace()
            }
        }
        inputStream.close()
        return bitmap
    }

    @Throws(IOException::class)
    fun saveBitmapToFile(bitmap: Bitmap): Uri? {
        val path = File(context.filesDir, "Images")

        if (!path.exists()) {
            path.mkdirs()
        } else if (!path.isDirectory) {
            throw IOException("Path Images already exists but is not a directory")
        }

        val imageFileName = "IMG_${System.currentTimeMillis()}.jpg"

        val image = File(path, imageFileName)

        // If a file with the same millisecond name already exists, it is left untouched and only a
        // warning is logged, yet its URI is still returned.
        if (!image.exists()) {
            val stream = FileOutputStream(image)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } else {
            Timber.w("Tried to write ProfileImage to File that already exists")
        }

        return Uri.fromFile(image)
    }

    companion object {
        @JvmStatic
        fun deleteImageFromAppStorage(fileUri: Uri?) {
            fileUri?.let { uri ->
                uri.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }
}
