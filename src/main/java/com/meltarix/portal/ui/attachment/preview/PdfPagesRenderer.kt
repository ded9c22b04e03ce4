/*
 * Holds one open PDF at a time and renders its pages to bitmaps sized by PdfPageSizeCalculator.
 * Every method switches to an IO dispatcher limited to one thread, so loading, rendering and
 * releasing never run at the same moment. loadPdfFile must succeed before getBitmapPage can return
 * a page; until then, and after releaseResources, it returns null.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import timber.log.Timber

class PdfPagesRenderer(context: Context) {

    internal var renderer: PdfRenderer? = null
    internal var pdfFile: File? = null
    private val pageSizeCalculator = PdfPageSizeCalculator(context)
    private val singleThreadDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Returns null when no file is loaded or a computed side is not positive, as happens with a
     * zero page width; use closes the page even if rendering fails, and runInterruptible lets
     * cancellation interrupt the blocking render.
     */
    suspend fun getBitmapPage(position: Int): Bitmap? = withContext(singleThreadDispatcher) {
        renderer?.openPage(position)?.let {
            it.use {
                val (bestWidth, bestHeight) = pageSizeCalculator.calculatePdfPageDimensions(it.width, it.height)
                if (bestWidth > 0 && bestHeight > 0) {
                    val bitmap = Bitmap.createBitmap(bestWidth, bestHeight, Bitmap.Config.ARGB_8888)
                    runInterruptible {
                        it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                    bitmap
                } else {
                    null
                }
            }
        }
    }

    /**
     * Create a renderer from a pdf file to be able to read its content
     */
    suspend fun loadPdfFile(file: File) {
        withContext(singleThreadDispatcher) {
            // Closes any earlier document first so that only one renderer stays open.
            releaseResources()

            runInterruptible {
                // This is set before opening, so if opening fails pdfFile keeps the new file while
                // renderer stays null.
                pdfFile = file

                val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                renderer = try {
                    PdfRenderer(descriptor)
                } catch (e: Throwable) {
                    // The descriptor is closed here only on failure; once the constructor
                    // succeeds, the renderer owns it.
                    descriptor.close()
                    throw e
                }
            }
        }
    }

    suspend fun releaseResources() {
        withContext(singleThreadDispatcher) {
            try {
                // flush and ignore any data if any already processing
                renderer?.close()
            } catch (e: TimeoutException) {
                Timber.e(e, "PdfRenderer crashed while closing")
            } finally {
                // Both fields are cleared even when close throws, so the next load starts from an
                // empty state.
                renderer = null
                pdfFile = null
            }
        }
    }
}
