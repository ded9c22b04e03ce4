/*
 * Caps the compose subject at 255 characters. After each edit it reports a lengthy-subject error
 * and writes the truncated text back to the subject LiveData; the other watcher callbacks do
 * nothing.
 */
package com.meltarix.portal.android.mail.compose

import android.text.Editable
import android.text.TextWatcher
import com.meltarix.portal.util.viewmodel.Event

class SubjectLengthWatcher(private val activity: MailComposeActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        with(activity.viewModel) {
            // A null editable becomes the four-character string "null", which is under the limit
            // and leaves the subject untouched.
            val value = editable.toString()
            // Subjects longer than 255 characters are reported and truncated
            if (value.length > 255) {
                errorLiveData.value = Event(MailComposeViewModel.ErrorState.LENGTHY_SUBJECT)
                // A 300-character subject becomes its first 255 characters, indexes 0 through 254.
                _subjectLiveData.value = value.substring(0, 255)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
