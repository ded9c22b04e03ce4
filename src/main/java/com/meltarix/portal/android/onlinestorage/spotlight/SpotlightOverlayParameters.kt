/*
 * Computes the visuals for one spotlight once, at construction: the layout, a scrim with a cut-out
 * placed from dp sizes and window insets, and a bubble shape with a triangular pointer. Every
 * property is a when over the spotlight, so a new Spotlight value needs a branch in each one.
 * dpToPx reads the constructor's context, so every size follows the device density.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R

class SpotlightOverlayParameters(
    val context: Context,
    spotlight: SpotlightManager.Spotlight,
    insets: WindowInsetsCompat?
) {

    @LayoutRes val layoutRes: Int = when (spotlight) {
        SpotlightManager.Spotlight.FAB ->
            R.layout.cloud_fab_spotlight_overlay
        SpotlightManager.Spotlight.GEO_SEARCH ->
            R.layout.cloud_timeline_search_spotlight_overlay
    }

    val cutoutDrawable: CutoutDrawable = when (spotlight) {
        // The last size adds the bottom padding and the navigation-bar inset. For example, a 48 px
        // navigation bar moves that value by 48 px, keeping the cut-out clear of the bar.
        SpotlightManager.Spotlight.FAB -> RightBottomCutoutDrawable(
            dpToPx(40f),
            dpToPx(4.5f) + dpToPx(40f),
            dpToPx(4.5f) +
                context.resources.getDimension(R.dimen.cloud_bottom_padding) +
                (insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom?.toFloat() ?: 0f) +
                dpToPx(40f),
            context.resources.getColor(R.color.cloud_spotlight_scrim, null)
        )
        // Same pattern at the top right, with the status-bar top inset in place of the navigation
        // bar.
        SpotlightManager.Spotlight.GEO_SEARCH -> RightTopCutoutDrawable(
            dpToPx(22f),
            dpToPx(3f) + dpToPx(22f),
            (insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top?.toFloat() ?: 0f) + dpToPx(6f) + dpToPx(22f),
            context.resources.getColor(R.color.cloud_spotlight_scrim, null)
        )
    }

    val bubbleShape: ShapeAppearanceModel = when (spotlight) {
        SpotlightManager.Spotlight.FAB -> ShapeAppearanceModel.Builder().apply {
            val depth = dpToPx(8f)
            setAllCornerSizes(dpToPx(12f))
            // The false flag makes the triangle point outward. Here it sits on the bottom edge,
            // which matches the bottom-right cut-out.
            setBottomEdge(OffsetFromEndBottomEdgeTreatment(TriangleEdgeTreatment(depth, false), dpToPx(13f)))
        }.build()
        SpotlightManager.Spotlight.GEO_SEARCH -> ShapeAppearanceModel.Builder().apply {
            val depth = dpToPx(6f)
            setAllCornerSizes(dpToPx(12f))
            // The pointer sits on the top edge here, matching the top-right cut-out.
            setTopEdge(OffsetFromEndTopEdgeTreatment(TriangleEdgeTreatment(depth, false), dpToPx(11f)))
        }.build()
    }

    /**
     * Called from the property initializers, which works because context is a constructor property
     * and is set before they run.
     */
    fun dpToPx(dp: Float): Float {
        return DeviceUtils.dpToPx(context, dp).toFloat()
    }
}
