package com.meltarix.portal.notifications

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.R

/**
 * Starts the mail notifications of an account: on the account's channel ("C-<uuid>") and in its
 * group. A single mail alerts with the account's ring and vibration setting; the group summary
 * ([isSingleMail] false) is the group's summary and stays silent.
 */
class BaseNotificationBuilder {

    fun buildBaseNotification(
        context: Context,
        account: Account,
        count: Int,
        isSingleMail: Boolean
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, "C-${account.mUuid}")
            .setSmallIcon(R.drawable.ic_notification)
            .setNumber(count)
            .setAutoCancel(true)
            .setGroup(context.packageName + ".notificationGroup" + account.mAccountNumber)
            .setGroupSummary(!isSingleMail)
        val setting = account.mNotificationSetting
        if (isSingleMail) {
            synchronized(setting) {
                if (setting.mRing && setting.mRingtoneUri != null) {
                    builder.setSound(Uri.parse(setting.mRingtoneUri))
                }
                if (setting.mVibrate) {
                    builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                }
            }
        } else {
            builder.setSilent(true)
        }
        return builder
    }
}
