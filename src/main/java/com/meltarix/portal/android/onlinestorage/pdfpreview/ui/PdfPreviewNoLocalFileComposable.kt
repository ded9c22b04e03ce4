/*
 * Renders the placeholder shown while a PDF has no local copy, either before any download or while
 * one runs. PdfPreviewMissingLocalFile turns the two supported ui states into a
 * PdfMissingLocalFileScope and lays out a centered, clickable column. It then runs the caller's
 * content lambda with that scope as receiver. Inside that lambda the extension composables
 * Thumbnail, FileName, DownloadButton and DownloadProgress read the scope's file name, size,
 * thumbnail and preview flag. DownloadButton reports the tap through onEvent or onMessage and
 * starts no download itself.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewEvent
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewUiState
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.PdfMissingLocalFileScope
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope.createScope

@Composable
fun PdfPreviewMissingLocalFile(
    state: PdfPreviewUiState,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable PdfMissingLocalFileScope.() -> Unit,
) {
    // Keyed on state, so the scope is rebuilt only when a different state value arrives; otherwise
    // the remembered one is reused across recompositions.
    val pdfMissingLocalFileScope = remember(state) {
        when (state) {
            is PdfPreviewUiState.NoCachedFile -> createScope(state.fileName, state.size, state.thumbnail, state.isPreviewFile)
            is PdfPreviewUiState.DownloadInProgress -> createScope(state.fileName, state.size, state.thumbnail, state.isPreviewFile)
            else -> {
                // Any other state fails at composition time, so callers must show this composable
                // only for NoCachedFile or DownloadInProgress.
                throw IllegalStateException("$state is not supported by PdfMissingLocalFileScope.")
            }
        }
    }
    // Taps anywhere in the filled area reach onClick, in addition to any click handling inside the
    // content.
    Column(
        modifier = modifier.fillMaxSize().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Calling content on the scope is what lets the extension composables below be used inside
        // the caller's lambda without passing the scope explicitly.
        pdfMissingLocalFileScope.content()
    }
}

@Composable
fun PdfMissingLocalFileScope.Thumbnail() {
    // Without a thumbnail a tinted generic file icon takes the same 120dp slot, so the layout
    // below does not shift.
    if (thumbnail == null) {
        Icon(
            painter = painterResource(R.drawable.cloud_ic_file_dialog),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            tint = Color.Black.copy(alpha = 0.75f),
        )
    } else {
        AsyncImage(
            model = thumbnail,
            contentDescription = null,
            modifier = Modifier.size(120.dp).clip(shape = RoundedCornerShape(percent = 16)),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun PdfMissingLocalFileScope.FileName() {
    Spacer(Modifier.height(12.dp))
    Text(
        modifier = Modifier.padding(horizontal = 32.dp),
        textAlign = TextAlign.Center,
        style = LocalLooksTypography.current.subtitle1,
        text = if (isPreviewFile) {
            fileName
        } else {
            "$fileName ($size)"
        },
    )
}

@Composable
fun PdfMissingLocalFileScope.DownloadButton(onEvent: (PdfPreviewEvent) -> Unit, onMessage: (String) -> Unit) {
    val context = LocalContext.current
    Spacer(Modifier.height(24.dp))
    LooksButton(
        onClick = {
            val networkinfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (networkinfo == null || !networkinfo.isConnected) {
                // With no active network, or one that is not connected, only a message goes out
                // and no Download event is sent.
                onMessage(context.getString(R.string.alert_text_connection_unsuccessful))
            } else {
                onEvent(PdfPreviewEvent.Download(context))
            }
        },
    ) {
        // The same button reads as preview or download depending on the scope's preview flag.
        Text(text = stringResource(id = if (isPreviewFile) R.string.cloud_button_preview else R.string.cloud_button_download))
    }
}

@Composable
fun PdfMissingLocalFileScope.DownloadProgress(progress: Int) {
    Spacer(Modifier.height(32.dp))
    // progress is a percentage; dividing by a Float gives the indicator's 0 to 1 fraction, e.g. 45
    // becomes 0.45f.
    LinearProgressIndicator(progress / 100F, modifier = Modifier.fillMaxWidth().padding(horizontal = 52.dp))
}
