/*
 * Draws a stack of bitmaps over a square image view, each placed by its own scale type. setLayers
 * puts Images into layers, and recalculateLayers turns each one into a bitmap plus matrix in
 * precomputedLayers. onDraw paints only those, in ascending key order, so higher indexes land on
 * top. Every size change rebuilds the matrices, so layers set before layout are placed again once
 * the real size is known.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import android.widget.ImageView.ScaleType as LayerScaleType

import java.util.TreeMap

/**
 * This is an [ImageView] that can hold and display multiple layers by depth.  Internally this class
 * recalculates the [Matrix] for each layer each time the dimensions change.
 */
class LayeredImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    /**
     * Source layers keyed by z-index; precomputedLayers derives from it and must be rebuilt after
     * any change.
     */
    val layers = TreeMap<Int, Image>()
    val precomputedLayers = TreeMap<Int, InternalImage>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        precomputedLayers.entries.forEach {
            it.value.apply {
                canvas.drawBitmap(bitmap, matrix, null)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Say our height should be the same as our measured width
        // Pass these values to this method to ensure that the view is drawn as a square.
        val measuredWidth = getMeasuredWidth()
        // Height copies the measured width; the CENTER and CENTER_CROP math relies on this by
        // using height for both axes.
        val measuredHeight = measuredWidth

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        recalculateLayers()
    }

    fun recalculateLayers() {

        // Cleared first so every entry matches the current size and layer set.
        precomputedLayers.clear()

        layers.forEach { (key, value) ->
            value.apply {
                when (scaleType) {
                    LayerScaleType.CENTER -> {
                        val centeredMatrix = Matrix().apply {
                            // Center of the padded vertical span, also used for x. Example: height
                            // 100 with padding 10 on top and bottom gives 50, so a 40 by 20 bitmap
                            // is translated by 30 and 40.
                            val centerPoint = (height - paddingBottom + paddingTop) / 2
                            setTranslate(
                                (centerPoint - (bitmap.width / 2)).toFloat(),
                                (centerPoint - (bitmap.height / 2)).toFloat()
                            )
                        }
                        precomputedLayers[key] = InternalImage(bitmap, centeredMatrix)
                    }
                    LayerScaleType.CENTER_CROP -> {
                        val bitmapRect = RectF(
                            0f,
                            0f,
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat()
                        )
                        val targetRect = (height - (paddingTop + paddingBottom)).let { spaceLeft ->
                            RectF(
                                paddingLeft.toFloat(),
                                paddingTop.toFloat(),
                                spaceLeft.toFloat(),
                                spaceLeft.toFloat()
                            )
                        }
                        val fittedMatrix = Matrix().apply {
                            // FILL scales each axis on its own, so the bitmap covers the target
                            // rectangle exactly without keeping its aspect ratio.
                            setRectToRect(bitmapRect, targetRect, Matrix.ScaleToFit.FILL)
                        }
                        precomputedLayers[key] = InternalImage(bitmap, fittedMatrix)
                    }
                    LayerScaleType.FIT_XY -> {
                        // The identity matrix draws the bitmap at the top-left corner at its own
                        // pixel size.
                        val unscaledMatrix = Matrix()
                        precomputedLayers[key] = InternalImage(bitmap, unscaledMatrix)
                    }
                    else -> {
                        TODO("Unsupported scaling")
                    }
                }
            }
        }

        invalidate()
    }

    fun removeLayers(vararg layerIds: Int) {
        layerIds.forEach {
            // Only ids with a precomputed entry are removed from both maps; the remaining matrices
            // stay valid, so only a redraw follows.
            if (precomputedLayers.containsKey(it)) {
                precomputedLayers.remove(it)
                layers.remove(it)
            }
        }
        invalidate()
    }

    fun setLayers(vararg zIndicesToBitmaps: ImageWithZIndex) {
        zIndicesToBitmaps.forEach {
            // Keys come from a Byte, so they fall in -128 to 127, and an existing layer at the
            // same index is replaced.
            layers[it.zIndex.toInt()] = it.image
        }
        recalculateLayers()
    }
}
