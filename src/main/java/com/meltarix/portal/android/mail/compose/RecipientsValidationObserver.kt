/*
 * Shows the result of a recipient validation on the three recipient fields. Errors are first
 * cleared from the to, cc and bcc fields. Then at most one field gets an error message and focus,
 * chosen by the result.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import timber.log.Timber

internal class RecipientsValidationObserver(private val activity: MailComposeActivity) : Observer<RecipientsValidation> {

    override fun onChanged(validation: RecipientsValidation) {

        with(activity) {
            // Clearing all three fields first means a corrected field loses its old error when
            // another field fails or validation passes.
            resetErrorMessage(toEditText.id)
            resetErrorMessage(ccEditText.id)
            resetErrorMessage(bccEditText.id)
            when (validation) {
                // VALID sets no error and only logs.
                RecipientsValidation.VALID -> Timber.d(getString(R.string.compose_action_send))
                // Having no recipients at all is reported on the to field, with a message
                // different from the one for illegal addresses.
                RecipientsValidation.EMPTY_RECIPIENTS -> toEditText.apply {
                    error =
                        getString(R.string.compose_error_no_recipients)
                    requestFocus()
                }
                RecipientsValidation.ERROR_TO -> toEditText.apply {
                    error =
                        getString(R.string.compose_error_illegal_recipients)
                    requestFocus()
                }
                RecipientsValidation.ERROR_CC -> ccEditText.apply {
                    error =
                        getString(R.string.compose_error_illegal_recipients)
                    requestFocus()
                }
                RecipientsValidation.ERROR_BCC -> bccEditText.apply {
                    error =
                        getString(R.string.compose_error_illegal_recipients)
                    requestFocus()
                }
            }
        }
    }
}
