/*
 * Draws year labels near the right edge of the view, each at a height taken from its fractional
 * position. A TextView inflated on attach serves as a template: its text is set to each year and
 * it is drawn into a bitmap, and the bitmaps and offsets are cached in labels. onDraw rebuilds
 * that cache after setLegend or a size change clears it, and skips labels that would overlap.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R

import java.util.TreeMap

class LegendOverlayView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    data class Label(
        val bitmap: Bitmap,
        val topPosition: Float,
        val leftPosition: Float
    )

    private val marginRightDp = DeviceUtils.dpToPx(context, 48f)
    private val marginTopAndBottomDp = DeviceUtils.dpToPx(context, 40f)
    private val drawPaint: Paint = Paint()
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Maps each year to its fractional position. Labels are built and overlap-tested in the order
     * of the year strings.
     */
    private val yearsToPosition: TreeMap<String, Float> = TreeMap()
    private lateinit var view: TextView

    private val labels = ArrayList<Label>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val inflate = layoutInflater.inflate(R.layout.cloud_item_timeline_legend, (parent as ViewGroup), false) as TextView

        val lp = inflate.layoutParams
        val width = lp.width
        val height = lp.height
        // The layout's declared width and height are used as exact sizes, so every label bitmap
        // has the same size whatever its text.
        inflate.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        inflate.layout(0, 0, inflate.measuredWidth, inflate.measuredHeight)
        view = inflate
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (labels.isEmpty()) {
            var lastVisibleYear: Float = Float.MAX_VALUE
            yearsToPosition.forEach { (year, position) ->
                this.view.text = year

                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_4444)
                val bitmapCanvas = Canvas(bitmap)
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(bitmapCanvas)

                val topOfAllYearLabels = marginTopAndBottomDp
                val topPosition: Float
                // Position 0 sits at half the margin, and other positions map into the band
                // between the margins. For example, height 1000, margin 100 and position 0.5 give
                // (1000 - 200) * 0.5 + 100 = 500.
                topPosition = if (position == 0f) {
                    topOfAllYearLabels / 2f
                } else {
                    (height - (topOfAllYearLabels * 2)) * position + topOfAllYearLabels
                }
                val leftPosition = (width - (bitmap.width + marginRightDp)).toFloat()

                val belowTopEdge: Boolean = position == 0f
                // True when this label's top lies more than a bitmap height above the last kept
                // label's top, so the two don't overlap.
                val belowLastYear: Boolean = lastVisibleYear - bitmap.height > topPosition
                // True when the label clears the position-0 label by more than a bitmap height.
                val aboveBottomEdge: Boolean = topPosition > (topOfAllYearLabels / 2 + bitmap.height)

                // The first label is always kept; others only if they overlap neither the previous label nor the top one
                if (belowTopEdge || (belowLastYear && aboveBottomEdge)) {
                    labels.add(
                        Label(
                            bitmap,
                            topPosition, leftPosition
                        )
                    )
                    lastVisibleYear = topPosition
                }
            }
        }

        // With fewer than three kept labels nothing is drawn, though the labels stay cached.
        if (labels.size >= 3) {
            labels.forEach { label ->
                canvas.drawBitmap(label.bitmap, label.leftPosition, label.topPosition, drawPaint)
            }
        }
    }

    /**
     * Replaces every year label with the legend's years; the labels are drawn anew on the next
     * draw.
     */
    fun setLegend(legend: LegendState) {
        labels.clear()
        yearsToPosition.clear()
        // Inverts the map. If two positions carry the same year, the larger position wins, because
        // the TreeMap is iterated in ascending position order.
        legend.positionToYear.forEach { (position, year) -> yearsToPosition[year] = position }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Label positions depend on width and height, so the cache is dropped and rebuilt on the
        // next draw.
        labels.clear()
    }
}
