package com.meltarix.portal.ui.utils

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable

/**
 * Success handler. It optionally tints the rendered page, stores it in the shared cache, then
 * notifies the direct caller and every waiter for the key.
 */
internal class PdfImageUtilLambda0(
    private val tintColor: Int,
    private val util: PdfImageUtil,
    private val key: String,
    private val onSuccess: (BitmapDrawable) -> Unit,
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        var bitmap = bitmap
        // Int.MIN_VALUE means no tint is applied
        if (tintColor != Int.MIN_VALUE) {
            // SRC_IN keeps the source alpha and replaces the colour of every visible pixel with
            // tintColor, giving a one-colour image.
            bitmap = createBitmap(bitmap.width, bitmap.height)
                .applyCanvas {
                    drawBitmap(
                        bitmap,
                        0F,
                        0F,
                        Paint().apply {
                            colorFilter =
                                PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                        })
                }
        }

        val drawable = bitmap.toDrawable(util.context.resources)
        // Stored before any callback runs, so the entry already exists when callbacks fire.
        PdfImageUtil.cache[key] = drawable

        onSuccess(drawable)
        PdfImageUtil.waitingForDownload[key]?.forEach { it(drawable) }
    }
}
