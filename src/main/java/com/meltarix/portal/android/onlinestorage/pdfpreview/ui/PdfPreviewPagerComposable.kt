/*
 * Shows a PDF as a vertical pager of page bitmaps, fetching each page through the caller's suspend
 * function when that page is composed. A page slot stays empty until its bitmap arrives, and stays
 * empty if the function returns null. PdfPage draws a loaded bitmap at its own proportions with
 * pinch zoom and passes taps on to onTap. QuickScroll is given the same pager state and is drawn
 * over the pager because it comes later in the Box.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
internal fun PdfPreviewPager(
    pageCount: Int,
    page: suspend (Int) -> Bitmap?,
    showQuickScroll: Boolean,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pager gets its page count from this lambda.
    val state = rememberPagerState { pageCount }
    Box {
        VerticalPager(
            state = state,
            modifier = modifier.fillMaxSize(),
        ) {
            // Renders the page bitmap again whenever the page index changes
            val bitmap = produceState<Bitmap?>(null, it) {
                value = page(it)
            }

            if (bitmap.value != null) {
                PdfPage(
                    bitmap = requireNotNull(bitmap.value),
                    onTap = onTap
                )
            }
        }
        QuickScroll(state, pageCount, showQuickScroll)
    }
}

@Composable
private fun PdfPage(bitmap: Bitmap, onTap: () -> Unit, modifier: Modifier = Modifier) {
    val zoomState = rememberZoomState()
    val ratio = remember {
        // Width divided by height, so a 600×800 bitmap gives 0.75 and the image keeps the page's
        // proportions.
        derivedStateOf { bitmap.width.toFloat() / bitmap.height.toFloat() }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = bitmap,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatio(ratio.value)
                .zoomable(zoomState, onTap = { onTap() })
        )
    }
}
