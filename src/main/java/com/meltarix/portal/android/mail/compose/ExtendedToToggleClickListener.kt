/*
 * Flips the view model's extended To visibility flag on each click. A null current value throws
 * NullPointerException.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

class ExtendedToToggleClickListener(val activity: MailComposeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val isExtendedToVisible = activity.viewModel.isExtendedToVisible
        isExtendedToVisible.value = !isExtendedToVisible.value!!
    }
}
