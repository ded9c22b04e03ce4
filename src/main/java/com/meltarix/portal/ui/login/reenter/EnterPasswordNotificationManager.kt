package com.meltarix.portal.ui.login.reenter

import android.app.NotificationManager
import android.content.Context
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * Holds the context, tracker and activity-options provider, and removes an account's
 * re-enter-password notification.
 */
class EnterPasswordNotificationManager(
    val context: Context,
    val trackerHelper: Tracker,
    val android15ActivityOptionsProvider: Android15ActivityOptionsProvider
) {
    /** Cancels the notification that LogoutEventManager posts for this account number. */
    fun cancelNotification(accountNumber: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel("enter_password", accountNumber + 131200)
    }
}
