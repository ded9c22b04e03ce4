/*
 * Forwards each text change from the rich body editor to the compose activity, together with the
 * editor instance that raised it.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.ui.RichHtmlEditor

import jp.wasabeef.richeditor.RichEditor

class BodyTextChangeListener(val activity: MailComposeActivity, val editor: RichHtmlEditor) : RichEditor.OnTextChangeListener {
    override fun onTextChange(text: String?) {
        activity.onBodyTextChanged(editor, text)
    }
}
