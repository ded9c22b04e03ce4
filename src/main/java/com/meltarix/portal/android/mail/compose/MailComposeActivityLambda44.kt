/*
 * Returns a result chosen by id. With 0 it sends an upgrade click to the compose view model with
 * the attachment-size entry point and returns Unit. Any other id returns the media browser's share
 * button view.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R

class MailComposeActivityLambda44(
    private val activity: AppCompatActivity,
    private val id: Byte,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    return when (id.toInt()) {
      0 -> {
        (activity as MailComposeActivity).viewModel.onUpgradeClick(ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE)
        Unit
      }
      else -> (activity as MediaBrowserActivity).findViewById<View>(R.id.cloud_button_share)
    }
  }
}
