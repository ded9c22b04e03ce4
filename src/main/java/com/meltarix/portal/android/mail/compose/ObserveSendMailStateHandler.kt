/*
 * Reacts to the result of sending or storing a mail. An error shows a long snackbar and keeps the
 * user on the compose screen. On success, the mail's id goes to the caller as the activity result
 * and the screen is closed.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event

class ObserveSendMailStateHandler(private val activity: MailComposeActivity) : (Event<SendMailState>?) -> Unit {

    override operator fun invoke(event: Event<SendMailState>?) {
        event?.contentIfNotHandled?.let {
            when (it) {
                is SendMailState.Error -> {
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_store_mail_error,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                is SendMailState.Success -> {
                    val returnIntent = Intent()
                    // The id is read from the view model's current mailData at the moment the
                    // success event is handled.
                    returnIntent.putExtra("mail_id", activity.viewModel.mailData.mailId)

                    // The result must be set before navigating up, because a result set after the
                    // activity finishes does not reach the caller.
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.onSupportNavigateUp()
                }
            }
        }
    }
}
