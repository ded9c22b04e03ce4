/*
 * Reacts to compose error events with feedback suited to each ErrorState. A missing identity gets
 * a short toast, being offline gets a long colored snackbar on the scroll view, and an overlong
 * subject gets an inline error on the subject field. NO_ERROR only writes a debug log, and a null
 * event or null content does nothing.
 */
package com.meltarix.portal.android.mail.compose

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.compose.MailComposeViewModel.ErrorState
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

class ErrorStateObserver(private val activity: MailComposeActivity) : (Event<ErrorState>?) -> Unit {

    override fun invoke(event: Event<ErrorState>?) {
        event?.getContentIfNotHandled()?.let {
            when (it) {
                ErrorState.NO_IDENTITY -> {
                    Toast.makeText(
                        activity.applicationContext,
                        R.string.compose_error_no_identity,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                ErrorState.NO_ERROR -> {
                    Timber.d("handleErrorState called with NO_ERROR")
                }
                ErrorState.NO_INTERNET -> {
                    ColoredSnackbar.make(
                        activity.composeScrollView, R.string.no_internet_connection,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                // The error is set on the subject EditText itself, so the message appears next to
                // the field the user must shorten.
                ErrorState.LENGTHY_SUBJECT -> activity.subjectEditText.setError(
                    activity.getString(R.string.compose_subject_error_length)
                )
            }
        }
    }
}
