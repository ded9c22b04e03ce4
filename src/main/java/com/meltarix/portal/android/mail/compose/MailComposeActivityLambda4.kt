/*
 * Maps each compose priority value to the priority icon's image and visibility. Ordinal 0 hides
 * the icon with INVISIBLE, so it still holds its layout space, ordinal 1 shows the low icon and
 * ordinal 2 the high icon.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

import androidx.lifecycle.Observer

import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority

class MailComposeActivityLambda4(
    private val activity: MailComposeActivity,
) : Observer<ComposeMailPriority> {
  public override fun onChanged(value: ComposeMailPriority) {
    when (value.ordinal) {
      0 -> activity.priorityImageView.visibility = View.INVISIBLE
      1 -> {
        activity.priorityImageView.setImageResource(R.drawable.compose_ic_important_low)
        activity.priorityImageView.visibility = View.VISIBLE
      }
      2 -> {
        activity.priorityImageView.setImageResource(R.drawable.compose_ic_important_high)
        activity.priorityImageView.visibility = View.VISIBLE
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
