/*
 * A frame layout that inflates its own child layout and loads one remote image into it with Coil,
 * showing a progress bar while the request runs. The caller gives the size. The image gets rounded
 * corners from a dimension resource and a placeholder until it arrives.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.mail.maillist.R

class DibaPGAView : FrameLayout {

    private val imageView by lazyBindView<ImageView>(this, R.id.pgaImage)
    private val progress by lazyBindView<ProgressBar>(this, R.id.pgaProgress)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // The child views are attached to this view here, and the two bound views are looked up
        // from them.
        inflate(getContext(), R.layout.diba_pga, this)
    }

    /**
     * Read once at construction and converted to float for the corner transformation.
     */
    private val imageCornerRadius: Float =
        getContext().resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius).toFloat()

    fun loadImage(imageUrl: String, width: Int, height: Int) {
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .apply {
                size(width, height)
                transformations(RoundedCornersTransformation(imageCornerRadius))
                placeholder(R.drawable.smadi_image_placeholder)
                // The start callback shows the spinner, and each of the three ending outcomes
                // hides it, so it never stays visible after a request ends.
                listener(
                    onStart = { progress.visibility = View.VISIBLE },
                    onSuccess = { _, _ -> progress.visibility = View.GONE },
                    onError = { _, _ -> progress.visibility = View.GONE },
                    onCancel = { progress.visibility = View.GONE }
                )
            }
            .build()
        // Enqueueing returns at once, and the image, spinner and placeholder update later on
        // Coil's callbacks.
        imageLoader.enqueue(request)
    }
}
