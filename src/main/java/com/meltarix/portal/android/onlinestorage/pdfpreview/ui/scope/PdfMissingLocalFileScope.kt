/*
 * Data a UI scope exposes for a PDF whose local file is missing.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope

interface PdfMissingLocalFileScope {
    val fileName: String

    val size: String

    val thumbnail: String?

    val isPreviewFile: Boolean
}
