/*
 * Reads the display's horizontal and vertical pixel density and picks a target pixel size for
 * rendered PDF pages. The target is 8_000_000 on devices DevicePerformanceIndicator reports as
 * high performing, otherwise 4_000_000.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.util

import android.content.Context

import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

/**
 * Simple helper class to calculate the PDF target bitmap size for a specific device.
 */
class PdfPageSizeCalculator(context: Context) {

    private val devicePerformanceIndicator = DevicePerformanceIndicator(context)
    /**
     * The density values are read once at construction and are not refreshed later.
     */
    val xPxPerInch = context.resources.displayMetrics.xdpi
    val yPxPerInch = context.resources.displayMetrics.ydpi

    /**
     * Evaluated on first access only, so the performance check runs at most once per instance.
     */
    val targetPixelSize by lazy {
        if (devicePerformanceIndicator.isHighPerformingDevice()) HIGH_PERFORMING_DEVICE_MAX_SIZE else DEFAULT_PDF_TARGET_PIXEL_SIZE
    }

    private companion object {
        private const val DEFAULT_PDF_TARGET_PIXEL_SIZE = 4_000_000
        private const val HIGH_PERFORMING_DEVICE_MAX_SIZE = 8_000_000
    }
}
