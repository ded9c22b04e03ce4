/*
 * Switches the rich text panel between visible and gone on each click and flips the toggle
 * button's selected state.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

class RichTextPanelToggleClickListener(val activity: MailComposeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val panel = activity.composeRichTextPanel
        // An INVISIBLE panel is treated like a gone one and made visible.
        if (panel.visibility == View.VISIBLE) {
            panel.visibility = View.GONE
        } else {
            panel.visibility = View.VISIBLE
        }
        activity.toggleRichTextPanel.isSelected = !activity.toggleRichTextPanel.isSelected
    }
}
