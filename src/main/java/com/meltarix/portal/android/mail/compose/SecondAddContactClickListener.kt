/*
 * Forwards a click to the activity's add-contact handler, passing the clicked view unchanged.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

class SecondAddContactClickListener(val activity: MailComposeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onAddContactClick(view)
    }
}
