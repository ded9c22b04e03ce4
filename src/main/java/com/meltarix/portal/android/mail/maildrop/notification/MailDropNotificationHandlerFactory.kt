/*
 * Builds a new notification handler for each Intent it receives, passing along the shared app
 * context and NotificationManager.
 */
package com.meltarix.portal.android.mail.maildrop.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

internal class MailDropNotificationHandlerFactory(
    private val appContext: Context,
    private val notificationManager: NotificationManager
) : MailDropNotificationHandler.Factory {

    override fun create(intent: Intent): MailDropNotificationHandler {
        // Each call makes a separate instance, but every instance posts under the same
        // notification ID.
        return MailDropNotificationHandlerImpl(appContext, notificationManager, intent)
    }
}
