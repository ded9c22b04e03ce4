/*
 * Loads native ad images for the Criteo SDK with Coil in two passes and adapts the mail list item
 * to the image's shape. loadImageInto first downloads the image into a bare Target only to learn
 * its pixel size. It reports the width-to-height ratio and URL to the constructor callback, then
 * passes the size to a closure from createSizeAvailableListener. That closure, when the view sits
 * in the media_image container, stores the ratio in the view tag and switches the enclosing
 * MotionLayout state. In every case it then enqueues a second request that draws the image into
 * the view at that size with rounded corners.
 */
package com.meltarix.portal.mail.maillist.ads

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewParent
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.motion.widget.MotionLayout

import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation

import com.criteo.publisher.advancednative.ImageLoader
import com.meltarix.portal.mail.maillist.R

import java.net.URL

@StabilityInferred(parameters = 1)
class CriteoImageLoader(
    private val onAspectRatioReadyListener: (Float, String) -> Unit,
) : ImageLoader {

    /**
     * Left empty, so nothing is fetched until loadImageInto runs.
     */
    @Suppress("LongMethod")
    override fun preload(imageUrl: URL) {
        // Not needed
    }

    @Suppress("LongMethod")
    override fun loadImageInto(imageUrl: URL, imageView: ImageView, placeholder: Drawable?) {
        val context = imageView.context
        val sizeListener =
            createSizeAvailableListener(imageView, imageUrl, placeholder)
        val request = ImageRequest.Builder(context)
            .data(imageUrl.toString())
            .placeholder(placeholder)
            .target(
                object : Target {
                    override fun onStart(placeholder: Drawable?) {
                        // do nothing
                    }

                    // For example, a 600×300 bitmap reports ratio 2.0 and then drives the size
                    // listener with 600 and 300.
                    override fun onSuccess(result: Drawable) {
                        val resultBitmap = (result as BitmapDrawable).bitmap
                        val width = resultBitmap.width
                        val height = resultBitmap.height
                        onAspectRatioReadyListener(width.toFloat() / height, imageUrl.toString())
                        sizeListener(width, height)
                    }

                    override fun onError(error: Drawable?) {
                        // do nothing
                    }
                },
            )
            .build()
        imageView.context.imageLoader.enqueue(request)
    }

    /**
     * Builds the closure that runs once the first request knows the bitmap size. It captures the
     * view, URL and placeholder for the second request.
     */
    @Suppress("LongMethod")
    private fun createSizeAvailableListener(
        imageView: ImageView,
        imageUrl: URL,
        placeholder: Drawable?,
    ): (Int, Int) -> Unit =
        { width: Int, height: Int ->
            val sizeClass = (imageView.parent as? View)?.id
            val imageIsInsideMailListItemMotionLayout = sizeClass == R.id.media_image
            if (imageIsInsideMailListItemMotionLayout) {
                imageView.tag = (width.toFloat() / height).toString()

                // Climbs the parent chain until it finds a MotionLayout or the next parent is
                // null. If none is found, the cast below yields null and no state changes.
                var parentElement: ViewParent? = imageView.parent
                while (parentElement !is MotionLayout && parentElement?.parent != null) {
                    parentElement = parentElement.parent
                }

                val parentAsMotionLayout = parentElement as? MotionLayout

                parentAsMotionLayout?.let {
                    // Switch the motion layout to the state matching the image's shape
                    if (it.currentState != R.id.no_image && width >= height) {
                        if (width > height) {
                            // If image is wider than its height then treat as rectangle
                            it.jumpToState(R.id.rectangle_image)
                        } else { // assuming that we do not go there if width < height
                            it.jumpToState(R.id.square_image)
                        }
                    } else {
                        it.jumpToState(R.id.no_image)
                    }
                }
            }

            imageView.context
                .imageLoader
                .enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(imageUrl.toString())
                        .target(imageView)
                        .apply { size(width, height) }
                        .transformations(
                            List(1) {
                                // The radius comes from the mail_list_smadi_image_corner_radius
                                // dimension, read as whole pixels from the view's current
                                // resources.
                                RoundedCornersTransformation(
                                    imageView.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
                                        .toFloat(),
                                )
                            },
                        )
                        .placeholder(placeholder)
                        .build(),
                )
        }
}
