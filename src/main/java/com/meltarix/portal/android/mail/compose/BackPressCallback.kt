/*
 * Sends every back press to the activity's up navigation, and is enabled from construction.
 */
package com.meltarix.portal.android.mail.compose

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: MailComposeActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.onSupportNavigateUp()
    }
}
