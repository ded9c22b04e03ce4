/*
 * Attaches the activity's body editor to a rich text editing panel, so the panel's controls act on
 * that editor.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.ui.RichTextEditingPanel

internal class BodyEditorBinding(private val activity: MailComposeActivity) : (RichTextEditingPanel) -> Unit {
    override fun invoke(editingPanel: RichTextEditingPanel) {
        editingPanel.setEditor(activity.bodyEditor)
    }
}
