/*
 * Posts, records and clears security-verification notifications for each account. Each account has
 * its own channel, "security_notification_channel-C-<uuid>", placed in group "G-<uuid>" by
 * createSecurityNotificationChannel; createSecurityNotification expects that channel to exist when
 * it reads its importance. A posted notification is tagged "<subtype tag>-<uuid>" and opens
 * SecurityVerificationActivity through an immutable PendingIntent. Unverified-login notifications
 * are also saved through the repository's DAO. cancelNotificationsForAccount deletes those stored
 * rows and cancels the active notifications that match both the account's channel and the subtype
 * tag.
 */
package com.meltarix.portal.android.securityverification.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import kotlinx.coroutines.runBlocking

/**
 * This class is responsible to manage the notification of security verification.
 */
class SecurityNotificationManager(
    internal val context: Context,
    internal val accountManager: AccountManager,
    private val tracker: Tracker,
    private val repository: SecurityNotificationRepository,
    private val android15ActivityOptionsProvider: Android15ActivityOptionsProvider
) {

    /**
     * The system service is looked up on first use and then reused for every later call.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Create a notification if notifications are enabled and the channel is not blocked.
     */
    fun createSecurityNotification(pushDataPair: Pair<String, String>, securitySubtype: SecuritySubtype) {
        // The first value of the pair is the account uuid, which drives the lookup, the channel,
        // the tag and the request code. The second value is the confirmation id, which goes into
        // the intent and the stored entity.
        val account = accountManager.getAccount(pushDataPair.first)
        require(pushDataPair.first.isNotBlank()) { EXCEPTION_INVALID_ID }
        // "C-" here equals C_PREFIX, so the id matches the one createSecurityNotificationChannel
        // builds. For example, uuid "abc" gives "security_notification_channel-C-abc".
        val clientId = "C-${pushDataPair.first}"
        val channelId = createNotificationChannelId(CHANNEL_ID, clientId)
        // Uptime millis differ per post, so several notifications with the same tag can be shown
        // side by side. toInt keeps the low 32 bits, so the id can be negative. The same value is
        // stored as the entity's id.
        val notificationId = SystemClock.uptimeMillis().toInt()

        // Nothing is posted or stored when the app's notifications are off or the user has set
        // this account's channel to no importance.
        if (notificationManager.areNotificationsEnabled() &&
            notificationManager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
        ) {
            val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
                // The brand name fills the placeholder in the subtext string of either subtype.
                val displayBrandName = account.brand.userVisibleStr

                when (securitySubtype) {
                    SecuritySubtype.UNVERIFIED_LOGIN -> {
                        setContentTitle(context.getString(R.string.security_notification_unverified_login_title))
                        setSubText(
                            context.getString(
                                R.string.security_notification_unverified_login_subText,
                                displayBrandName
                            )
                        )
                        setContentText(context.getString(R.string.security_notification_unverified_login_text))
                    }

                    SecuritySubtype.SUSPICIOUS_LOGIN -> {
                        setContentTitle(context.getString(R.string.security_notification_suspicious_login_title))
                        setSubText(
                            context.getString(
                                R.string.security_notification_suspicious_login_subText,
                                displayBrandName
                            )
                        )
                        setContentText(context.getString(R.string.security_notification_suspicious_login_text))
                    }
                }

                setSmallIcon(R.drawable.ic_notification)
                // The request code is the uuid's hashCode plus the subtype's requestCode, which
                // keeps PendingIntents for different accounts and subtypes apart. A repeat for the
                // same pair reuses the slot, and FLAG_UPDATE_CURRENT swaps in the newer
                // confirmation id.
                setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        pushDataPair.first.hashCode() + securitySubtype.requestCode,
                        createLaunchIntentForLoginConfirmationScreen(
                            account,
                            pushDataPair.second,
                            securitySubtype
                        ),
                        PENDING_INTENT_FLAGS,
                        android15ActivityOptionsProvider.getAndroid15ActivityOptions()
                    )
                )
            }

            // Tag plus id identify the notification; cancelNotificationsForAccount finds it again
            // by channel and tag.
            notificationManager.notify(
                getTag(pushDataPair.first, securitySubtype),
                notificationId,
                notificationBuilder.build()
            )

            // Only unverified logins are persisted; suspicious-login notifications leave no stored
            // row.
            if (securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN) {
                // runBlocking holds the calling thread until the DAO save returns.
                runBlocking {
                    // Arguments in order: the posted notification id, 0L, the current wall-clock
                    // time, the account uuid and the confirmation id.
                    val securityNotification = SecurityNotificationEntity(
                        notificationId,
                        0L,
                        System.currentTimeMillis(),
                        account.accountId.uuid,
                        pushDataPair.second
                    )
                    repository.notificationDao.saveSecurityNotification(securityNotification)
                }
            }
        }
    }

    /**
     * Create a notification channel
     */
    fun createSecurityNotificationChannel(clientId: String) {
        require(clientId.isNotBlank()) { EXCEPTION_INVALID_ID }

        // For example, clientId "abc" gives group "G-abc" and channel
        // "security_notification_channel-C-abc".
        val groupId = "$GROUP_ID-$clientId"
        val prefixedClientId = "$C_PREFIX-$clientId"

        val channelId: String = createNotificationChannelId(CHANNEL_ID, prefixedClientId)
        val channelName: String = context.getString(R.string.security_notification_channel_name)
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.group = groupId
        notificationChannel.enableVibration(true)
        notificationChannel.enableLights(true)
        notificationChannel.setShowBadge(true)
        // Android ignores a repeated call with an existing id for settings such as importance, so
        // any change the user made to the channel stays in place.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Cancels all existing notifications for a given account.
     */
    suspend fun cancelNotificationsForAccount(accountId: AccountId, securitySubtype: SecuritySubtype) {
        // Delete stored security notification data of this account
        repository.notificationDao.deleteNotificationsByClientId(accountId.uuid)

        val uuid = accountId.uuid
        require(!uuid.isNullOrBlank()) { EXCEPTION_INVALID_ID }
        val clientId = "$C_PREFIX-$uuid"

        // activeNotifications lists only this app's notifications that are still showing.
        val allCurrentNotificationsForClientId = notificationManager.activeNotifications
            .filter {
                // Both filters must match. For uuid "abc" and a subtype tag "x", the channel must
                // be "security_notification_channel-C-abc" and the tag "x-abc", so other subtypes
                // of the same account stay visible.
                it.notification.channelId.equals(
                    createNotificationChannelId(CHANNEL_ID, clientId)
                )
            }
            .filter { it.tag.equals(getTag(uuid, securitySubtype)) }

        allCurrentNotificationsForClientId.forEach { statusBarNotification ->
            notificationManager.cancel(statusBarNotification.tag, statusBarNotification.id)
        }
    }

    /**
     * SecurityVerificationActivity receives the account id, the confirmation id, the subtype's
     * enum name and a fixed "PUSH_NOTIFICATION" source as extras.
     */
    internal fun createLaunchIntentForLoginConfirmationScreen(
        account: Account2,
        confirmationId: String,
        securitySubtype: SecuritySubtype
    ): Intent {
        val accountId = account.accountId

        return Intent(context, SecurityVerificationActivity::class.java).apply {
            putExtra("account_id", accountId)
            putExtra("confirmation_id", confirmationId)
            putExtra("security_type", securitySubtype.name)
            putExtra("initiating_source", "PUSH_NOTIFICATION")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Builds the channel id "<scope>-<clientId>".
     */
    private fun createNotificationChannelId(scope: String, clientId: String): String {
        // A blank scope throws IllegalArgumentException; clientId is not checked here, because
        // callers check it.
        require(scope.isNotBlank()) { "Scope can't be empty or blank" }
        return "$scope-$clientId"
    }

    /**
     * Builds the notification tag "<subtype tag>-<uuid>".
     */
    private fun getTag(uuid: String, securitySubtype: SecuritySubtype): String {
        val notificationTag = securitySubtype.notificationTag
        // A blank tag throws IllegalArgumentException before anything is posted or cancelled.
        require(notificationTag.isNotBlank()) { "Tag can't be empty or blank" }
        return "$notificationTag-$uuid"
    }

    companion object {

        private const val CHANNEL_ID = "security_notification_channel"
        private const val GROUP_ID = "G"
        private const val C_PREFIX = "C"
        /**
         * FLAG_IMMUTABLE stops receivers from changing the intent, while FLAG_UPDATE_CURRENT
         * refreshes the extras of an existing matching PendingIntent.
         */
        private const val PENDING_INTENT_FLAGS =
            PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE

        private const val EXCEPTION_INVALID_ID = "uuid can't be null/empty/blank"
    }
}
