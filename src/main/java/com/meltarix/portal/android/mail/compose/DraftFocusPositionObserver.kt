/*
 * Moves input focus when a DraftFocusPosition event arrives: to the recipient field, to the
 * subject with the cursor at its end, or to the body editor. A null event or null content leaves
 * focus unchanged.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.util.viewmodel.Event

class DraftFocusPositionObserver(private val activity: MailComposeActivity) : (Event<DraftFocusPosition>?) -> Unit {

    override fun invoke(event: Event<DraftFocusPosition>?) {
        event?.getContentIfNotHandled()?.let {
            when (it) {
                DraftFocusPosition.ON_TO -> activity.toEditText.requestFocus()
                DraftFocusPosition.ON_SUBJECT -> {
                    activity.subjectEditText.apply {
                        requestFocus()
                        // A selection at text.length puts the cursor after the last character, for
                        // example index 5 for a five-letter subject.
                        setSelection(text.length)
                    }
                }
                DraftFocusPosition.ON_BODY -> {
                    activity.bodyEditor.apply {
                        requestFocus()
                        // After the view takes focus, exec runs the RE.focus() script inside the
                        // editor.
                        exec("javascript:RE.focus();")
                    }
                }
            }
        }
    }
}
