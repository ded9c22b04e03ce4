/*
 * Returns, by classId, either a RecipientFieldBinding for the activity's to field (id 0) or a
 * color int from resources.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Context
import com.meltarix.portal.mail.R

internal class ToFieldOrColor(private val context: Context, private val classId: Byte) : () -> Any {

    override fun invoke(): Any {
        // For id 0 the context must be a MailComposeActivity, or the cast throws.
        return when(classId) {
            0.toByte() -> RecipientFieldBinding(
                (context as MailComposeActivity).toEditText,
                context.toEditTextTextWatcher,
                context
            )
            else -> context.getColor(R.color.swipeToDeleteNormalBackground)
        }
    }
}
