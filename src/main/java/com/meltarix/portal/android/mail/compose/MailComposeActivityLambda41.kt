/*
 * Forwards a tap on the save-to-cloud snackbar to the view model as a save request for that
 * snackbar's attachment.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent

class MailComposeActivityLambda41(
    private val activity: MailComposeActivity,
    private val snackbar: SaveToCloudEvent.SaveToCloudSnackbar,
) : View.OnClickListener {
  public override fun onClick(v: View) {
    val viewModel = activity.viewModel
    viewModel.onSaveToCloudRequested(snackbar.attachment)
  }
}
