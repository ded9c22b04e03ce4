/*
 * Shows a long toast saying the contact has no email whenever an unhandled event arrives. The Unit
 * payload only signals that the error happened.
 */
package com.meltarix.portal.android.mail.compose

import android.widget.Toast
import com.meltarix.portal.util.viewmodel.Event

class ObserveContactEmailErrorHandler(private val activity: MailComposeActivity) : (Event<Unit>?) -> Unit {
    override operator fun invoke(event: Event<Unit>?) {
        val content = event?.contentIfNotHandled
        if (content != null) {
            Toast.makeText(activity.applicationContext, R.string.compose_error_contact_no_email, Toast.LENGTH_LONG)
                .show()
        }
    }
}
