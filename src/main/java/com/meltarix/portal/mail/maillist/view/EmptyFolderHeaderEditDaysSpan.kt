package com.meltarix.portal.mail.maillist.view

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span in the [EmptyFolderHeaderView] that asks the listener to change the expiry date.
 */
internal class EmptyFolderHeaderEditDaysSpan(private val headerView: EmptyFolderHeaderView) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // Only the expiry-date action is forwarded. Nothing happens if no listener has been set on
        // the header view.
        headerView.emptyFolderClickListener?.onChangeExpiryDateClicked()
    }
}
