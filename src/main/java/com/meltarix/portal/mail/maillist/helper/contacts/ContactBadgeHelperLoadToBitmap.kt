/*
 * Runs a Coil request and returns its bitmap, or null when the request does not succeed or yields
 * a non-bitmap image.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

import android.graphics.Bitmap
import coil3.BitmapImage
import coil3.RealImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult

suspend fun ContactBadgeHelper.loadToBitmap(loader: RealImageLoader, request: ImageRequest): Bitmap? {
    val result = loader.execute(request) as? SuccessResult
        ?: return null
    return (result.image as? BitmapImage)?.bitmap
}
