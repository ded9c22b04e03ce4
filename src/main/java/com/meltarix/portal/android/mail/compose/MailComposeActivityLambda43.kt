/*
 * Smoothly scrolls the compose scroll view back to its origin.
 */
package com.meltarix.portal.android.mail.compose

class MailComposeActivityLambda43(
    private val activity: MailComposeActivity,
) : Runnable {
  public override fun run() {
    // Negating the current offsets returns to 0,0: from scrollY 300 this scrolls by -300.
    with(activity.composeScrollView) { smoothScrollBy(0 - scrollX, 0 - scrollY) }
  }
}
