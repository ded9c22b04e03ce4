package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage
import kotlin.math.min

/**
 * How the images of an in-house inbox ad are laid out in its mail list row: no image, one square
 * image, or a row of images scaled to one common height that fits the row's width.
 */
class PGAOptions private constructor(
    val template: Template,
    val images: List<ScaledInboxAdImage>,
) {

    enum class Template { TextOnly, SquareImage, MultiImage }

    /** The room the row leaves for images, in pixels. */
    data class DisplaySettings(
        val minHeightPx: Int,
        val maxHeightPx: Int,
        val maxWidthPx: Int,
        val paddingPx: Int,
    )

    data class Size(val widthPx: Int, val heightPx: Int)

    data class ScaledInboxAdImage(val image: AdImage, val size: Size)

    companion object {

        /**
         * Images without a positive width and height are skipped. The others share one height,
         * as tall as the maximum allows while their widths and the padding between them fit the
         * maximum width; images at the end are dropped while that height stays below the minimum.
         */
        fun fromImageList(images: List<AdImage>, settings: DisplaySettings): PGAOptions {
            var sized = images.filter { (it.width ?: 0) > 0 && (it.height ?: 0) > 0 }
            while (sized.isNotEmpty()) {
                val height = commonHeight(sized, settings)
                if (height >= settings.minHeightPx) {
                    val scaled = sized.map {
                        ScaledInboxAdImage(it, Size(it.width!! * height / it.height!!, height))
                    }
                    val template = if (sized.size == 1 && sized[0].width == sized[0].height) {
                        Template.SquareImage
                    } else {
                        Template.MultiImage
                    }
                    return PGAOptions(template, scaled)
                }
                sized = sized.dropLast(1)
            }
            return PGAOptions(Template.TextOnly, emptyList())
        }

        private fun commonHeight(images: List<AdImage>, settings: DisplaySettings): Int {
            val widthForImages = settings.maxWidthPx - settings.paddingPx * (images.size - 1)
            val widthPerHeight = images.sumOf { it.width!!.toDouble() / it.height!! }
            return min(settings.maxHeightPx, (widthForImages / widthPerHeight).toInt())
        }
    }
}
