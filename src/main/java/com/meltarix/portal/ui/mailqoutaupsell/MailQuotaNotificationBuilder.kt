/*
 * Bundles the context, activity-options provider and notification manager that MailQuotaHelper
 * posts with, and defines the upselling states it switches on.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.ana.uri.AndroidUri
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider

class MailQuotaNotificationBuilder(
    val context: Context,
    val android15ActivityOptionsProvider: Android15ActivityOptionsProvider
) {
    val notificationManager = NotificationManagerCompat.from(context)

    /**
     * NotSupported suppresses the notification; each Supported case picks where tapping it leads.
     */
    sealed interface UpsellingState {
        data object NotSupported : UpsellingState

        sealed interface Supported : UpsellingState {
            data class TargetUri(val targetUri: AndroidUri) : Supported
            data class Possible(val accountId: Long) : Supported
            data object NotPossible : Supported
        }
    }
}
