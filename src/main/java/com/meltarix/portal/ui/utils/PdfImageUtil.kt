package com.meltarix.portal.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt
import okhttp3.Cache
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Shared client for PDF image downloads. Responses are cached on disk under the app cache
 * directory, up to 10 MiB, and each connect, read or write step gives up after 5 seconds.
 */
class PdfImageUtil(val context: Context) {

    val okHttpClient = OkHttpClient.Builder()
        .writeTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .connectTimeout(5, TimeUnit.SECONDS)
        .cache(Cache(File(context.cacheDir, "PdfImageUtil-cache"), 10L * 1024 * 1024))
        .build()

    /**
     * Screen density divided by 1.5. For example, a density of 3.0 gives 2.0, so pages render at
     * twice their point size.
     */
    val scale: Double = context.resources.displayMetrics.density / 1.5

    /**
     * Renders only the first page. Returns null when the document has no pages.
     */
    fun renderPdfImage(fileDescriptor: ParcelFileDescriptor): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            PdfRenderer(fileDescriptor).use { renderer: PdfRenderer ->
                if (renderer.pageCount > 0) {
                    renderer.openPage(0).use { page: PdfRenderer.Page ->
                        bitmap = createBitmap((page.width * scale + 0.5).roundToInt(), (page.height * scale + 0.5).roundToInt())
                        page.render(bitmap!!, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        } catch (e: TimeoutException) {
            Timber.e(e, "PdfRenderer crashed while closing")
        }

        return bitmap
    }

    /**
     * Renders the downloaded PDF's first page, tints it unless tintColor is Int.MIN_VALUE, caches
     * it under key, then notifies onSuccess and every waiter for the key. A PDF with no pages
     * reaches no callback. The key is freed in every case, so a later request can download again.
     */
    fun renderAndCache(pdfBytes: ByteArray, tintColor: Int, key: String, onSuccess: (BitmapDrawable) -> Unit) {
        val tempPdf = File.createTempFile("tempPdfImage", "pdf")
        try {
            tempPdf.outputStream().use { outputStream -> outputStream.write(pdfBytes) }
            ParcelFileDescriptor.open(tempPdf, ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
                renderPdfImage(parcelFileDescriptor)?.let { page ->
                    // SRC_IN keeps the source alpha and replaces the colour of every visible pixel with
                    // tintColor, giving a one-colour image.
                    val bitmap = if (tintColor == Int.MIN_VALUE) page else createBitmap(page.width, page.height).applyCanvas {
                        drawBitmap(page, 0F, 0F, Paint().apply { colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN) })
                    }
                    val drawable = bitmap.toDrawable(context.resources)
                    // Stored before any callback runs, so the entry already exists when callbacks fire.
                    cache[key] = drawable
                    onSuccess(drawable)
                    waitingForDownload[key]?.forEach { it(drawable) }
                }
            }
        } finally {
            // Runs after use has closed the descriptor.
            tempPdf.delete()
            currentlyDownloadingCacheKeys.remove(key)
        }
    }

    /**
     * This state is shared by every instance.
     */
    companion object {
        val cache = mutableMapOf<String, BitmapDrawable>()

        /**
         * Callbacks per cache key, run when that key's download succeeds.
         */
        val waitingForDownload = mutableMapOf<String, MutableList<(BitmapDrawable) -> Unit>>()

        /**
         * Keys with a request in flight. Each key is removed by renderAndCache once its
         * response or failure is handled.
         */
        val currentlyDownloadingCacheKeys = mutableSetOf<String>()
    }
}
