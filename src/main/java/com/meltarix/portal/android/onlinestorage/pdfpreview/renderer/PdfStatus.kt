/*
 * Closed set of PDF load outcomes: loaded, needs a password, PDF error, or file error.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.renderer

sealed interface PdfStatus {
    data object Loaded : PdfStatus
    data object RequiresPassword : PdfStatus
    data object PdfError : PdfStatus
    data object FileError : PdfStatus
}
