/*
 * Shows one in-house ad image in the mail list inside a frame that inflates its own layout, which
 * holds an image and a progress bar. Every constructor inflates that layout and reads the corner
 * radius before returning, so loadImage can be called right after construction. loadImage hands a
 * Coil request to the shared singleton loader. The loader fills the image view asynchronously, and
 * the request listener drives the spinner.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Dimension
import coil3.transform.RoundedCornersTransformation
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.mailutils.lazyBindView

class DibaPGAView : FrameLayout {

    private val imageView by lazyBindView<ImageView>(R.id.pgaImage)
    private val progress by lazyBindView<ProgressBar>(R.id.pgaProgress)
    /**
     * The pixel dimension is turned into a float and used for all four corners of the
     * rounded-corner transformation. Each constructor sets it because a val must be initialized on
     * every path.
     */
    val imageCornerRadius: Float

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.mail_list_inhouse_pga, this)
        imageCornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.inhouse_mail_list_smadi_image_corner_radius).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.mail_list_inhouse_pga, this)
        imageCornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.inhouse_mail_list_smadi_image_corner_radius).toFloat()
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.mail_list_inhouse_pga, this)
        imageCornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.inhouse_mail_list_smadi_image_corner_radius).toFloat()
    }

    /**
     * The arguments come in the order width, URI, height. The request is sized to exactly width by
     * height pixels, so decoding and rounding happen at that size. The placeholder drawable shows
     * until a result arrives, and enqueue returns at once.
     */
    fun loadImage(width: Int, imageUri: String, height: Int) {
        val imageLoader = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUri)
            .target(imageView)
            .size(Dimension.Pixels(width), Dimension.Pixels(height))
            .transformations(
                RoundedCornersTransformation(
                    topLeft = imageCornerRadius,
                    topRight = imageCornerRadius,
                    bottomLeft = imageCornerRadius,
                    bottomRight = imageCornerRadius
                )
            )
            .placeholder(R.drawable.inhouse_smadi_image_placeholder)
            .listener(object : ImageRequest.Listener {
                // The spinner appears when the request starts and is hidden on success, cancel and
                // error alike, so it does not stay visible once the request ends.
                override fun onStart(request: ImageRequest) {
                    progress.visibility = View.VISIBLE
                }
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    progress.visibility = View.GONE
                }
                override fun onCancel(request: ImageRequest) {
                    progress.visibility = View.GONE
                }
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    progress.visibility = View.GONE
                }
            })
            .build()
        imageLoader.enqueue(request)
    }
}
