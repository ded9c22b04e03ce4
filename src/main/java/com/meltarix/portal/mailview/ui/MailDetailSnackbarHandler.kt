/*
 * Shows a long snackbar for the event value, which is cast to Int.
 */
package com.meltarix.portal.mailview.ui

internal class MailDetailSnackbarHandler(private val fragment: MailViewFragment) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        fragment.showLongSnackBar(param as Int)
    }
}
