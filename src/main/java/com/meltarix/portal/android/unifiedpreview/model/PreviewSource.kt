/*
 * Where preview data comes from: a local file, an Android Uri, or a URL with optional request
 * headers, empty by default.
 */
package com.meltarix.portal.android.unifiedpreview.model

import android.net.Uri
import java.io.File

sealed interface PreviewSource {
    data class LocalFile(
        val file: File,
    ) : PreviewSource

    data class AndroidUri(
        val uri: Uri,
    ) : PreviewSource

    data class Url(
        val url: String,
        val headers: Map<String, String> = emptyMap(),
    ) : PreviewSource
}
