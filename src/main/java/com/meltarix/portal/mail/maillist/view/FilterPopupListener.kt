package com.meltarix.portal.mail.maillist.view

import android.view.View

/**
 * Holds the fragment whose filters the menu changes; its view anchors the popup.
 */
class FilterPopupListener(
    internal val fragment: MailListFragment
) {
    val anchorView: View
        get() = fragment.requireView()
}
