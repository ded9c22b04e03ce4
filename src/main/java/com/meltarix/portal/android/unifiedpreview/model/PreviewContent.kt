/*
 * Load states of one preview item: not loaded, loading, unsupported, not cached, failed, or a
 * ready source for each media kind.
 */
package com.meltarix.portal.android.unifiedpreview.model

sealed interface PreviewContent {
    data object NotLoaded : PreviewContent
    data object Loading : PreviewContent
    data object Unsupported : PreviewContent

    data class NotCached(
        val canDownload: Boolean = true,
    ) : PreviewContent

    data class Failed(
        val reason: FailureReason = FailureReason.Unknown,
    ) : PreviewContent

    /**
     * Holds the full source plus a separate preview source, which may be null.
     */
    data class Image(
        val source: PreviewSource,
        val previewSource: PreviewSource?,
    ) : PreviewContent

    data class Pdf(
        val source: PreviewSource,
    ) : PreviewContent

    data class Audio(
        val source: PreviewSource,
    ) : PreviewContent

    data class Video(
        val source: PreviewSource,
    ) : PreviewContent

    /**
     * Accepts only a local file, whereas the other media kinds take any PreviewSource.
     */
    data class Document(
        val source: PreviewSource.LocalFile,
    ) : PreviewContent
}
