/*
 * Suspending extension that delegates to outboxSyncModuleAdapter.sendPendingMails, so callers must
 * run it inside a coroutine.
 */
package com.meltarix.portal.android.mail.compose

internal suspend fun MailComposeActivity.runSendPendingMails() {
    outboxSyncModuleAdapter.sendPendingMails()
}
