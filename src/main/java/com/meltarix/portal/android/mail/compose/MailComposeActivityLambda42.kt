/*
 * Handles the OK tap on the contacts permission rationale by setting the view model flag, then
 * requesting contacts permissions with the stored request code.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

class MailComposeActivityLambda42(
    private val requestCode: Int,
    private val activity: MailComposeActivity,
) : View.OnClickListener {
  public override fun onClick(v: View) {
    activity.viewModel.contactsPermissionRationaleOkButtonWasPressed = true
    activity.handleRequestContactsPermissions(requestCode)
  }
}
