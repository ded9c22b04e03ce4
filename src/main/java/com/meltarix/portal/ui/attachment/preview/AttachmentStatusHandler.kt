/*
 * Turns one-shot attachment status events into a download snackbar on the preview fragment. Each
 * unhandled status first hides the fragment's progress. A status with a message resource and a
 * filename then gets a snackbar anchored to the image view, colored by ColoredSnackbar and passed
 * to the fragment's MailViewAttachmentSnackbar. An ExternalFolderAction is attached so the
 * snackbar's action can open the file's folder.
 */
package com.meltarix.portal.ui.attachment.preview

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.ui.MailViewAttachmentSnackbar
import com.meltarix.portal.util.viewmodel.Event

internal class AttachmentStatusHandler(private val fragment: AttachmentPreviewFragment) : (Event<AttachmentStatusWrapper>?) -> Unit {

    override fun invoke(event: Event<AttachmentStatusWrapper>?) {
        event?.let {
            it.contentIfNotHandled?.let { status ->
                fragment.hideProgress()
                // A stringResourceId of -1 means there is no message, so progress is hidden and
                // nothing is shown.
                if (status.stringResourceId != -1) {
                    // The filename fills the resource's format argument, and a null filename also
                    // skips the snackbar.
                    status.filename?.let {
                        val message = fragment.getString(status.stringResourceId, it)

                        val filepath = status.filepath

                        val imageView = fragment.attachmentImageView!!
                        // duration in milliseconds
                        val snackbar = Snackbar.make(imageView, message, 6000)
                        ColoredSnackbar.initSnackBar(imageView, snackbar)

                        // The action button opens the download's folder from this same fragment.
                        fragment.mailViewAttachmentSnackbar.showSnackbar(
                            snackbar,
                            message,
                            filepath,
                            MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD,
                            R.string.snackbar_action_attachment_downloaded,
                            ExternalFolderAction(
                                fragment
                            )
                        )
                    }

                }

            }
        }
    }
}
