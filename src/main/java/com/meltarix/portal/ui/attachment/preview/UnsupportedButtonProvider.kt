/*
 * Finds the unsupported-attachment button in the fragment's view, or returns null when there is no
 * view or no match.
 */
package com.meltarix.portal.ui.attachment.preview

import android.widget.TextView

import com.meltarix.portal.mail.R

internal class UnsupportedButtonProvider(private val fragment: AttachmentPreviewFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.view?.findViewById(R.id.attachment_unsupported_button)
}
