/*
 * Returns a result chosen by id. With 0 it hides the attachment quota dialog by setting its state
 * to HIDE and tracks the OK tap on the size-limit dialog, returning Unit. Any other id returns the
 * media browser's delete button view.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R

class MailComposeActivityLambda45(
    private val activity: AppCompatActivity,
    private val id: Byte,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    return when (id.toInt()) {
      0 -> {
        val composeActivity = activity as MailComposeActivity
        // The state is set before tracking, so the dialog closes even if tracking fails.
        composeActivity.viewModel.quotaExceededAttachmentState.value = QuotaExceededUiState.HIDE
        composeActivity.viewModel.trackQuotaUpsellDialog(
            Tracking2Event.Mail.Compose.TapOkMailAttachmentSizeLimitReached)
        Unit
      }
      else -> (activity as MediaBrowserActivity).findViewById<View>(R.id.cloud_button_delete)
    }
  }
}
