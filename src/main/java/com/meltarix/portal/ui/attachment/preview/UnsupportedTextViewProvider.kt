/*
 * Finds the unsupported-attachment text view in the fragment's view, or returns null without a
 * view or a match.
 */
package com.meltarix.portal.ui.attachment.preview

import android.widget.TextView

import com.meltarix.portal.mail.R

internal class UnsupportedTextViewProvider(private val fragment: AttachmentPreviewFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.view?.findViewById(R.id.attachment_unsupported_textview)
}
