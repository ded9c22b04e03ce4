/*
 * Writes each new subject value into the subject field and places the cursor after its last
 * character.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer

class SubjectObserver(val activity: MailComposeActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.subjectEditText.setText(value)
        activity.subjectEditText.setSelection(value.length)
    }
}
