/*
 * On a true event, shows a snackbar with the read-receipt-sent text. False does nothing, and a
 * null or non-Boolean value fails the cast.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mailview.R

internal class ReadReceiptSnackbarHandler(
    private val fragment: MailViewFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val show = it as Boolean

        if (show) {
            fragment.showSnackbar(
                text = StringValue.Resource(R.string.read_receipt_send_snackbar_text),
            )
        }
    }
}
