/*
 * Shows a full-screen white placeholder with a centered 64 dp circular progress spinner in the
 * theme's primary color while a PDF loads.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors

@Composable
fun PdfPreviewLoading(
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
    ) {
        // No progress value is passed, so the indicator spins indefinitely instead of showing a
        // fraction.
        CircularProgressIndicator(
            color = LocalLooksColors.current.primary,
            modifier = Modifier.size(64.dp),
            strokeWidth = 4.dp,
        )
    }
}
