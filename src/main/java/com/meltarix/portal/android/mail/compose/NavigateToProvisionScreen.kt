/*
 * Starts the provision screen if the navigation factory returns an intent, and otherwise does
 * nothing.
 */
package com.meltarix.portal.android.mail.compose

internal suspend fun MailComposeActivity.navigateToProvisionScreen() {
    val intent = navigationFactory.createIntent(this)

    if (intent != null) {
        startActivity(intent)
    }
}
