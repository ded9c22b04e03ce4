/*
 * The states the PDF preview screen shows: loading, a rendered document with its page count, a
 * file that is not cached or is still downloading, a password prompt, or an error. The file states
 * carry the name, size, an optional thumbnail and a preview flag.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

sealed interface PdfPreviewUiState {

    data object Loading : PdfPreviewUiState

    data class Page(val pageCount: Int) : PdfPreviewUiState

    /**
     * showDownload decides whether a download action is offered. DownloadInProgress has no such
     * flag.
     */
    data class NoCachedFile(
        val fileName: String,
        val isPreviewFile: Boolean,
        val size: String,
        val thumbnail: String?,
        val showDownload: Boolean,
    ) : PdfPreviewUiState

    data class DownloadInProgress(
        val fileName: String,
        val isPreviewFile: Boolean,
        val size: String,
        val thumbnail: String?,
    ) : PdfPreviewUiState

    data class RequiresPassword(val fileName: String) : PdfPreviewUiState

    data class Error(val fileName: String) : PdfPreviewUiState
}
