/*
 * Puts a draft's body into the HTML editor. For replies, it also moves the caret to the very
 * start, so typing begins before the existing content.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.data.BodyData

internal fun MailComposeActivity.applyBodyData(bodyData: BodyData) {
    bodyEditor.html = bodyData.body
    // This is read back from the editor's html after the assignment, not from bodyData.body, so it
    // counts what the editor actually holds.
    lastNewlines = MailComposeActivity.calculateNewlines(bodyEditor.html)

    if (bodyData.action == "reply_all" || bodyData.action == "reply") {
        bodyEditor.requestFocus()

        // The editor must have focus first. The script then replaces any selection with a
        // collapsed range at offset 0 of the editor element.
        bodyEditor.exec(
            """
                function moveCaretToStartPosition() {
                    const newRange = document.createRange();
                    newRange.setStart(RE.editor, 0);
                    const selection = window.getSelection();
                    selection.removeAllRanges();
                    selection.addRange(newRange);
                }
                moveCaretToStartPosition();
            """.trimIndent()
        )
    }
}
