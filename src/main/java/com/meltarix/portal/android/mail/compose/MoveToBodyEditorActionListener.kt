/*
 * Handles the keyboard's Next action on a text field. It moves focus to the rich body editor, then
 * runs script in the editor's web view to place the caret before all content.
 */
package com.meltarix.portal.android.mail.compose

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class MoveToBodyEditorActionListener(val activity: MailComposeActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Focus the body and put the caret at its start
            val bodyEditor = activity.bodyEditor
            bodyEditor.requestFocus()
            // The script swaps the current selection for a collapsed range at offset 0 of the
            // editor root. It runs only after requestFocus has been called.
            bodyEditor.exec("function moveCaretToStartPosition() {\n    const newRange = document.createRange();\n    newRange.setStart(RE.editor, 0);\n    const selection = window.getSelection();\n    selection.removeAllRanges();\n    selection.addRange(newRange);\n}\nmoveCaretToStartPosition();")
            return true
        }
        // Any other action returns false, so the framework's default handling still applies.
        return false
    }
}
