/*
 * Shows each unhandled Int event as the message of a long ColoredSnackbar on the attachment image
 * view, after hiding progress.
 */
package com.meltarix.portal.ui.attachment.preview

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event

internal class SnackbarMessageHandler(private val fragment: AttachmentPreviewFragment) : (Event<Int>?) -> Unit {

    override fun invoke(event: Event<Int>?) {
        event?.let {
            it.contentIfNotHandled?.let { message ->
                fragment.hideProgress()
                // attachmentImageView!! throws if the fragment's image view is null when the event
                // arrives.
                ColoredSnackbar
                    .make(
                        fragment.attachmentImageView!!,
                        message,
                        Snackbar.LENGTH_LONG
                    )
                    .show()
            }
        }
    }
}
