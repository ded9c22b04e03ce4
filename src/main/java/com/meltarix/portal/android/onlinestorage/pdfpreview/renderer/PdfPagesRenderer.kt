/*
 * Opens a PDF file with Android's PdfRenderer and renders single pages into bitmaps sized from the
 * screen density. loadFile closes any earlier session and opens the file read-only; openAt then
 * renders one page, and close ends the session. All three read or replace the shared renderer
 * field under one mutex, on a one-at-a-time view of the given I/O dispatcher. Until a file has
 * loaded, openAt returns null.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import com.meltarix.portal.android.onlinestorage.pdfpreview.util.PdfPageSizeCalculator

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * PdfRenderer gives page sizes in points, at 72 per inch, so dividing by this turns them into
 * inches; a 612-point width is 8.5 inches.
 */
private const val DPI_DENSITY_SCALE_FACTOR = 72

/**
 * Renders PDF pages into bitmaps using the standard Android [PdfRenderer].
 */
internal class PdfPagesRenderer(context: Context, ioContext: CoroutineContext) {

    internal var renderer: PdfRenderer? = null
    /**
     * Stays null if the given context is not a CoroutineDispatcher; then close and openAt do
     * nothing, and loadFile returns PdfError.
     */
    private val ioDispatcher = (ioContext as? CoroutineDispatcher)?.limitedParallelism(1)

    private val pageSizeCalculator = PdfPageSizeCalculator(context)
    private val mutex = Mutex()

    /**
     * Close the rendering session.
     *
     * Once this is called, [loadFile] can be called again, but [openAt] cannot be called before a
     * file has been loaded again.
     */
    suspend fun close() {
        mutex.withLock {
            ioDispatcher?.run {
                withContext(this) {
                    renderer?.close()
                    renderer = null
                }
            }
        }
    }

    /**
     * Load a file into memory.
     *
     * If there's already a file loaded this function will close the currently loaded file first.
     *
     * Once [file] has been loaded, you can use [openAt] to read the loaded page into memory.
     */
    suspend fun loadFile(file: File?): PdfStatus {
        // Runs before the lock is taken, because close takes the same lock and Mutex is not
        // reentrant, so calling it inside would suspend forever.
        close()

        mutex.withLock {
            if (ioDispatcher == null) {
                Timber.e("Unable to open PDF file, scope is null")
                return PdfStatus.PdfError
            }

            return withContext(ioDispatcher) {
                try {
                    val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    // If the constructor throws, the renderer never takes the descriptor, so it is
                    // closed here and the error is rethrown to the handlers below.
                    renderer = try {
                        PdfRenderer(fileDescriptor)
                    } catch (e: Exception) {
                        fileDescriptor.close()
                        throw e
                    }
                    PdfStatus.Loaded
                } catch (e: FileNotFoundException) {
                    Timber.e(e, "Unable to open PDF file: ${file?.path}")
                    PdfStatus.FileError
                } catch (e: NullPointerException) {
                    Timber.e(e, "Unable to open PDF file, it's null")
                    PdfStatus.FileError
                } catch (e: IOException) {
                    Timber.e(e, "Unable to read PDF file: ${file?.path}")
                    PdfStatus.PdfError
                } catch (e: SecurityException) {
                    Timber.w(e, "Unable to read PDF file: ${file?.path}")
                    PdfStatus.RequiresPassword
                }
            }
        }
    }

    suspend fun openAt(index: Int): Bitmap? = mutex.withLock {
        ioDispatcher?.run {
            withContext(this) {
                val pdfRenderer = renderer ?: return@withContext null

                // use closes the page once it is rendered, since PdfRenderer allows only one page
                // to be open at a time.
                pdfRenderer.openPage(index)?.use { page ->
                    val w = pageSizeCalculator.xPxPerInch * (page.width.toDouble() / DPI_DENSITY_SCALE_FACTOR)
                    val h = pageSizeCalculator.yPxPerInch * (page.height.toDouble() / DPI_DENSITY_SCALE_FACTOR)
                    // Keeps the page's aspect ratio while rw*rh stays close to targetPixelSize:
                    // with w=800, h=1000 and a target of 1,000,000, rw=894 and rh=1118.
                    val rw = sqrt((w / h) * pageSizeCalculator.targetPixelSize).toInt()
                    val rh = sqrt(pageSizeCalculator.targetPixelSize * (h / w)).toInt()

                    // A zero page side leads here; for example, h=0 gives rh=0.
                    if (rw <= 0 || rh <= 0) return@withContext null
                    val bitmap = Bitmap.createBitmap(rw, rh, Bitmap.Config.ARGB_8888)
                    // With no clip and no transform, the page is scaled to fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    }
}
