/*
 * Produces one of two unrelated values chosen by classId: for 0, a RecipientFieldBinding of the
 * activity's bcc field and its watcher; for any other id, a bottom padding dimension truncated to
 * whole pixels.
 */
package com.meltarix.portal.android.mail.compose

import android.view.KeyEvent
import android.view.View
import com.meltarix.portal.mail.R

internal class BccFieldOrBottomPadding(private val callback: KeyEvent.Callback, private val classId: Byte) : () -> Any {

    override fun invoke(): Any {

        // For id 0 the callback must be a MailComposeActivity, and otherwise a View, or the cast
        // throws.
        return when(classId) {
            0.toByte() -> RecipientFieldBinding(
                (callback as MailComposeActivity).bccEditText,
                callback.bccEditTextTextWatcher,
                callback
            )
            else -> (callback as View).context.resources.getDimension(
                R.dimen.order_with_shipments_bottom_padding
            ).toInt()
        }

    }
}
