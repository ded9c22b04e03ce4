/*
 * Play services failure callback that ignores the exception and shows an attachment error snackbar
 * on the compose scroll view.
 */
package com.meltarix.portal.android.mail.compose

import com.google.android.gms.tasks.OnFailureListener
import com.meltarix.portal.android.ui.ColoredSnackbar

class MailComposeActivityLambda51(
    val activity: MailComposeActivity
) : OnFailureListener {
    public override fun onFailure(e: Exception) {
        ColoredSnackbar.make(activity.getComposeScrollView(), R.string.compose_attachment_error, 0)
            .show()
    }
}
