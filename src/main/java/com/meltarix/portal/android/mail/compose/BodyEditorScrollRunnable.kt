/*
 * Resets the editor's own scroll to the top, then scrolls the compose scroll view to its bottom,
 * redraws and lays it out, and gives it focus.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View
import com.meltarix.portal.android.mail.compose.ui.RichHtmlEditor

class BodyEditorScrollRunnable(val activity: MailComposeActivity, val editor: RichHtmlEditor) : Runnable {

    override fun run() {
        editor.scrollY = 0
        activity.composeScrollView.run {
            fullScroll(View.FOCUS_DOWN)
            invalidate()
            requestLayout()
            requestFocus()
        }
    }
}
