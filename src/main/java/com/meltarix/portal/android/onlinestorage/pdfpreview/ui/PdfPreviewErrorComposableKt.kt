/*
 * Builds a full-screen error view for a PDF that cannot be previewed: a centered column holding a
 * large file icon, then whatever message items the caller supplies. The caller's content lambda
 * runs with a PdfErrorScope receiver, so the FileName, NoPreview and RequiresPasswordMessage
 * extensions can only be called inside that lambda, where they appear under the icon in call
 * order. Each item adds its own top spacer, so callers need no extra spacing.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.PdfErrorScope
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.PdfErrorScopeInstance

@Composable
fun PdfPreviewError(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable PdfErrorScope.() -> Unit,
) {
    // The whole column is one click target, so a tap anywhere on the error view runs onClick. The
    // caller's modifier comes first, so its settings apply before the fill and click.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.cloud_ic_file_dialog),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            tint = Color.Black.copy(alpha = 0.75f),
        )
        // Calls content with PdfErrorScopeInstance as its receiver. This is what lets the
        // scope-only message items be used here.
        PdfErrorScopeInstance.content()
    }
}

@Composable
fun PdfErrorScope.FileName(
    text: String,
    modifier: Modifier = Modifier,
) {
    // A 12 dp gap and lighter 45% black text, against the 24 dp gap and 75% text of the other
    // items, make the file name read as secondary.
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 32.dp),
        color = Color.Black.copy(alpha = 0.45f),
        textAlign = TextAlign.Center,
        style = LocalLooksTypography.current.body2,
    )
}

@Composable
fun PdfErrorScope.NoPreview(
    modifier: Modifier = Modifier,
) {
    Spacer(modifier = Modifier.height(24.dp))
    // The 32 dp side padding goes on the caller's modifier, but the spacer above uses a fresh
    // Modifier, so caller modifiers never change the gap.
    Text(
        text = stringResource(id = R.string.cloud_preview_not_supported),
        modifier = modifier.padding(horizontal = 32.dp),
        color = Color.Black.copy(alpha = 0.75f),
        textAlign = TextAlign.Center,
        style = LocalLooksTypography.current.subtitle1,
    )
}

@Composable
fun PdfErrorScope.RequiresPasswordMessage(
    modifier: Modifier = Modifier,
) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(id = R.string.cloud_pass_protected_preview_not_supported),
        modifier = modifier.padding(horizontal = 32.dp),
        color = Color.Black.copy(alpha = 0.75f),
        textAlign = TextAlign.Center,
        style = LocalLooksTypography.current.subtitle1,
    )
}
