/*
 * Cancels a shown notification when a broadcast asks for it. Each delivery fetches the
 * notification proxy from the application component. When the intent carries both the notification
 * id and the account id extras, it passes that id and the account's value to the proxy's cancel.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import timber.log.Timber

class NotificationCancelReceiver : BroadcastReceiver() {
    lateinit var notificationManagerProxy: NotificationManagerProxy

    override fun onReceive(context: Context, intent: Intent) {
        notificationManagerProxy = ComponentProvider.getApplicationComponent().notificationManagerProxy

        // Both extras must be present; if either is missing, nothing is cancelled and only an
        // error is logged.
        if (intent.hasExtra("NOTIFICATION_KEY") && intent.hasExtra("NOTIFICATION_ACCOUNT_ID")) {
            val notificationId = intent.getIntExtra("NOTIFICATION_KEY", 0)
            val accountId: AccountId? = intent.getParcelableExtra("NOTIFICATION_ACCOUNT_ID")
            notificationManagerProxy.cancel(notificationId, accountId?.value)
        } else {
            Timber.e("Called NotificationCancelReceiver without notification key extra.")
        }
    }
}
