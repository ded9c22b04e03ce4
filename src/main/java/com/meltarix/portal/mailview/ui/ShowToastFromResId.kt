/*
 * Shows the string resource with the given id as a long toast in the fragment's context.
 */
package com.meltarix.portal.mailview.ui

import android.widget.Toast

internal class ShowToastFromResId(private val receiver: MailViewFragment) : (Int) -> Unit {
    override fun invoke(resId: Int) = Toast.makeText(
        receiver.context,
        receiver.getString(resId),
        Toast.LENGTH_LONG,
    ).show()
}
