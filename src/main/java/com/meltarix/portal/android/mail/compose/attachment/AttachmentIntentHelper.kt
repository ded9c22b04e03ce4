package com.meltarix.portal.android.mail.compose.attachment

import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri

/**
 * Reads what a share or picker intent hands to the compose screen.
 */
class AttachmentIntentHelper {

    /**
     * True when the clip data is shared text: its type is plain text and an item carries text rather
     * than a URI. A send intent's EXTRA_TEXT lands in its clip data whatever else it sends, so text
     * alone does not make a text share.
     */
    fun hasTextInClipData(clipData: ClipData): Boolean =
        clipData.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) &&
            (0 until clipData.itemCount).any { clipData.getItemAt(it).let { item -> item.uri == null && item.text != null } }

    /**
     * The URIs of the intent: its data, the items of its clip data, or its EXTRA_STREAM values.
     */
    @Suppress("DEPRECATION")
    fun extractUrisFromResultIntent(intent: Intent): List<Uri> {
        val uris = mutableListOf<Uri>()
        intent.data?.let { uris.add(it) }
        intent.clipData?.let { clipData ->
            (0 until clipData.itemCount).mapNotNullTo(uris) { clipData.getItemAt(it).uri }
        }
        if (uris.isEmpty()) {
            when (val stream = intent.extras?.get(Intent.EXTRA_STREAM)) {
                is Uri -> uris.add(stream)
                is ArrayList<*> -> stream.filterIsInstanceTo(uris)
            }
        }
        return uris.distinct()
    }
}
