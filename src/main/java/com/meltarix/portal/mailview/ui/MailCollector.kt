/*
 * Handles one current-mail emission: it stores the mail and applies dark mode after a 500 ms
 * delay, and it marks the fragment visible.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail

internal class MailCollector(private val fragment: MailViewFragment) {
    suspend fun collect(mail: Mail?) {
        fragment.fragmentRootView.postDelayed({
            fragment.mailViewModel.setCurrentMail(mail)
            if (mail != null) {
                fragment.webView.applyCustomDarkMode(mail.id)
            }
        }, 500)
        // This check runs immediately, before the delayed store. A null or unselected mail skips
        // the visibility call.
        if (mail == null || !fragment.activityCallback.isMailSelected(mail)) {
            return
        }
        fragment.fragmentMadeVisible()
    }
}
