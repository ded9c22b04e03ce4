/*
 * Chooses which localized content of a response to show, and holds shared nullable Compose canvas,
 * draw scope and bitmap references on a singleton.
 */
package com.meltarix.android.pcl.model

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

object PCLResponseHelper {
    var canvas : Canvas? = null
    var canvasDrawScope : CanvasDrawScope? = null
    var imageBitmap : ImageBitmap? = null

    @JvmStatic
    fun findContentForLanguage(
        response: Response,
        language: String?
    ): Content? {
        var result: Content? = null
        for (content in response.content) {
            val contentLanguage = content.language
            // Entries without a language are fallbacks, and only the first one is kept.
            if (contentLanguage == null) {
                if (result == null) {
                    result = content
                }
                continue
            }
            // A case-insensitive match ends the search, and a null requested language never
            // matches. For example, entries null, EN and de return de for de, and return the null
            // entry for fr.
            if (contentLanguage.equals(language, ignoreCase = true)) {
                result = content
                break
            }
        }
        return result
    }
}
