/*
 * Turns one-shot open or share events from the view model into a chooser dialog. For each
 * unhandled event it hides progress, refreshes the options menu and builds an ACTION_VIEW or
 * ACTION_SEND intent for the attachment URI. It then wraps that intent in a chooser and starts it,
 * logging a launch failure instead of propagating it.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Intent

import com.meltarix.portal.util.viewmodel.Event

import timber.log.Timber

internal class ShareOrOpenEventHandler(private val fragment: AttachmentPreviewFragment) : (Event<AttachmentEvent>?) -> Unit {

    override fun invoke(params: Event<AttachmentEvent>?) {
        params?.let {
            params.contentIfNotHandled?.let { attachmentEvent ->
                fragment.hideProgress()
                fragment.requireActivity().invalidateOptionsMenu()

                val intent: Intent

                when (attachmentEvent) {
                    is AttachmentOpenEvent -> {
                        intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            // setDataAndType is required here because setting the data and the
                            // type separately would clear each other.
                            setDataAndType(
                                attachmentEvent.uri,
                                attachmentEvent.contentType
                            )
                            // Read permission lets the chosen app open the content URI, and
                            // NEW_TASK starts that app in its own task.
                            addFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    }
                    is AttachmentShareEvent -> {
                        intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            // Sharing passes the URI as EXTRA_STREAM rather than as intent data,
                            // with the filename as the subject.
                            putExtra(Intent.EXTRA_STREAM, attachmentEvent.uri)
                            putExtra(Intent.EXTRA_SUBJECT, attachmentEvent.filename)
                            type = attachmentEvent.contentType
                            addFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    }
                    else -> {
                        // Only the open and share event types are accepted; any other subtype
                        // throws.
                        throw IllegalStateException("Not allowed")
                    }
                }

                // A null title leaves the chooser with its default title.
                val chooser = Intent.createChooser(intent, null)
                try {
                    fragment.startActivity(chooser)
                }                catch (e: Exception) {
                    Timber.e(e, "Did not find activity for %s", attachmentEvent)
                }

            }
        }
    }
}
