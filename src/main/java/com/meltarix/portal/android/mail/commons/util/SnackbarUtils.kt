/*
 * Builds a ColoredSnackbar on this view, anchors it to the given view and gives it a
 * SnackbarBehavior that receives the anchor's id.
 */
package com.meltarix.portal.android.mail.commons.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.mail.commons.ui.SnackbarBehavior
import com.meltarix.portal.android.ui.ColoredSnackbar

@ExcludeFromJacocoGeneratedReport
fun View.makeSnackbar(anchor: View, message: String, length: Int): Snackbar {
    return ColoredSnackbar.make(this, message, length).apply {
        // With an anchor view set, the snackbar is placed above the anchor instead of at the
        // bottom of its parent.
        anchorView = anchor
        behavior = SnackbarBehavior(this, anchor.id)
    }
}
