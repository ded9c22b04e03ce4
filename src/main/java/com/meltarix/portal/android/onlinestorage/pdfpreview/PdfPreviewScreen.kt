/*
 * Shows a PDF preview inside a Material Scaffold, choosing the body from the view model's UI
 * state. The public composable collects that state and the download progress in a lifecycle-aware
 * way, and sends the identifier and load events once. It then hands plain values and callbacks to
 * a private overload that draws the screen. Pages are loaded on demand through a suspend loader
 * backed by the view model's renderer. Messages from the download button appear through the
 * scaffold's snackbar host.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.graphics.Bitmap
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.components.LooksSnackbar
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.DownloadButton
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.DownloadProgress
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.FileName
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.NoPreview
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewError
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewLoading
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewMissingLocalFile
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.PdfPreviewPager
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.RequiresPasswordMessage
import com.meltarix.portal.android.onlinestorage.pdfpreview.ui.Thumbnail

import kotlinx.coroutines.launch

@Composable
fun PdfPreviewScreen(
    accountId: AccountId,
    resource: Resource,
    viewModel: PdfPreviewViewModel,
    isSheetInitiallyVisible: () -> Boolean,
    onSheetDismiss: (() -> Unit)?,
) {
    // Both flows are collected only while the lifecycle is at least started, so state and progress
    // stop updating in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val downloadProgress by viewModel.downloadProgressState.collectAsStateWithLifecycle()

    // Remembered once, so a later change in what isSheetInitiallyVisible returns is picked up only
    // when sheetContent runs and writes it back.
    val sheetVisibleState: MutableState<Boolean> = remember {
        mutableStateOf(isSheetInitiallyVisible())
    }

    // The Unit key makes this run once per entry into composition, not on recomposition, and not
    // when accountId or resource change; identifiers are always sent before LoadFile.
    LaunchedEffect(Unit) {
        viewModel.onEvent(PdfPreviewEvent.CollectIdentifiers(accountId, resource))
        viewModel.onEvent(PdfPreviewEvent.LoadFile)
    }

    // Resets the visibility flag from the lambda's current result, then calls the optional dismiss
    // callback; it serves as the error screens' callback and the pager's tap handler.
    val sheetContent: () -> Unit = {
        sheetVisibleState.value = isSheetInitiallyVisible()
        onSheetDismiss?.invoke()
    }

    PdfPreviewScreen(
        state = state,
        downloadProgress = downloadProgress,
        onEvent = viewModel::onEvent,
        isFabVisible = sheetVisibleState.value,
        sheetContent = sheetContent,
        loadPage = { index -> viewModel.pdfRenderer.openAt(index) },
    )
}

/**
 * Stateless counterpart of the public composable: everything comes in as values or callbacks, and
 * only the coroutine scope and scaffold state are held here.
 */
@Composable
private fun PdfPreviewScreen(
    state: PdfPreviewUiState,
    downloadProgress: Int,
    onEvent: (PdfPreviewEvent) -> Unit,
    isFabVisible: Boolean,
    sheetContent: () -> Unit,
    loadPage: suspend (Int) -> Bitmap?,
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Lifts the snackbar above the quick-scroll control when it shows: visible gives 108.dp of
    // bottom padding, hidden gives 16.dp. The value is recomputed only when isFabVisible changes.
    val bottomPadding = remember(isFabVisible) { if (isFabVisible) 108.dp else 16.dp }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHost(hostState = scaffoldState.snackbarHostState) { data ->
                LooksSnackbar(
                    data,
                    Modifier.padding(bottom = bottomPadding),
                )
            }
        },
        backgroundColor = Color.White,
        content = { paddings ->
            val modifier = Modifier.consumeWindowInsets(paddings)
            when (state) {
                PdfPreviewUiState.Loading -> {
                    PdfPreviewLoading(modifier = modifier)
                }
                is PdfPreviewUiState.RequiresPassword -> {
                    PdfPreviewError(sheetContent, modifier = modifier) {
                        FileName(state.fileName)
                        RequiresPasswordMessage()
                    }
                }
                is PdfPreviewUiState.Error -> {
                    PdfPreviewError(sheetContent, modifier = modifier) {
                        FileName(state.fileName)
                        NoPreview()
                    }
                }
                is PdfPreviewUiState.NoCachedFile -> {
                    PdfPreviewMissingLocalFile(state, sheetContent, modifier = modifier) {
                        Thumbnail()
                        FileName()
                        // The download button appears only when the state allows it; its callback
                        // receives a message string.
                        if (state.showDownload) {
                            DownloadButton(onEvent) {
                                // showSnackbar suspends, so it runs in the remembered scope, which
                                // is cancelled when this screen leaves composition.
                                coroutineScope.launch {
                                    scaffoldState.snackbarHostState.showSnackbar(
                                        message = it,
                                        duration = SnackbarDuration.Short,
                                    )
                                }
                            }
                        }
                    }
                }
                is PdfPreviewUiState.DownloadInProgress -> {
                    PdfPreviewMissingLocalFile(state, sheetContent, modifier = modifier) {
                        Thumbnail()
                        FileName()
                        // The percentage comes from the separate progress flow, not from the
                        // DownloadInProgress state, so progress updates don't need a new UI state.
                        DownloadProgress(downloadProgress)
                    }
                }
                is PdfPreviewUiState.Page -> {
                    // The pager gets only the page count and asks loadPage for each bitmap by
                    // index; quick scroll shows only while isFabVisible is true.
                    PdfPreviewPager(
                        state.pageCount,
                        page = loadPage,
                        showQuickScroll = isFabVisible,
                        onTap = sheetContent,
                        modifier = modifier,
                    )
                }
            }
        },
    )
}
