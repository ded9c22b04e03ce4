package com.meltarix.portal.android.onlinestorage.pdfpreview.ui.scope

/** The scope of a file that is not cached yet, from the fields of its preview state. */
internal fun createScope(
    fileName: String,
    size: String,
    thumbnail: String?,
    isPreviewFile: Boolean,
): PdfMissingLocalFileScope = object : PdfMissingLocalFileScope {
    override val fileName = fileName
    override val size = size
    override val thumbnail = thumbnail
    override val isPreviewFile = isPreviewFile
}
