/*
 * Computes bitmap dimensions for a PDF page so that the page keeps its physical proportions on
 * this screen while its pixel count approaches a memory-dependent target. Point sizes become
 * inches, then device pixels through the separate horizontal and vertical densities, and the
 * result is scaled so width times height lands near the target.
 */
package com.meltarix.portal.ui.attachment.preview

import android.app.ActivityManager
import android.content.Context
import kotlin.math.sqrt

class PdfPageSizeCalculator(context: Context) {

    private val xPxPerInch = context.resources.displayMetrics.xdpi
    private val yPxPerInch = context.resources.displayMetrics.ydpi

    /**
     * Computed once, on first use; the 8 MP budget needs a device that is not low-RAM, has at
     * least four cores, a 192 MB per-app heap class and at least 3000 decimal megabytes of total
     * memory, while every other case gets 4 MP.
     */
    private val targetPixelSize by lazy {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processorCount = Runtime.getRuntime().availableProcessors()
        val isRecommendedToUseHighResolution =
            !activityManager.isLowRamDevice &&
                processorCount >= 4 &&
                activityManager.memoryClass >= 192 // Minimum 192 MB RAM

        if (isRecommendedToUseHighResolution) {
            val mi = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(mi)
            val availableMegs = mi.totalMem / 1000000L

            // 3+ GB RAM devices get 8MP
            if (availableMegs >= 3000) {
                8_000_000
            } else {
                4_000_000
            }
        } else {
            // 4MP = 2000x2000px
            4_000_000
        }
    }

    internal fun calculatePdfPageDimensions(widthPt: Int, heightPt: Int): Pair<Int, Int> {
        // pdf units = 1/72th of an inch, so the pdf page dimensions are in inches :
        val widthInches = widthPt / 72f
        val heightInches = heightPt / 72f

        val widthPx = widthInches * xPxPerInch
        val heightPx = heightInches * yPxPerInch

        val aspectRatio = widthPx / heightPx
        // With equal densities, a 612 by 792 pt page and a 4,000,000 target give an aspect of
        // about 0.773, so about 1758 by 2275 px, which is about 4.0 MP.
        val bestWidth = sqrt(targetPixelSize * aspectRatio)
        val bestHeight = sqrt(targetPixelSize * (heightPx / widthPx))
        return Pair(bestWidth.toInt(), bestHeight.toInt())
    }
}
