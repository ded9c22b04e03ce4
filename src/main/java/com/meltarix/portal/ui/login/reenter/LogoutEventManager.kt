/*
 * Tells the user that an account was logged out. It posts a re-login notification for that account
 * and sends a ForceLogoutEvent on the default EventBus. showNotification finds the account by name
 * through Preferences and skips it when a notification with that account's id is already showing.
 * Otherwise it builds a notification whose tap and action button both open
 * WebAuthenticationActivity with ReLogin params. The notification id is the account number plus
 * 131200, and the same sum is used for both the active check and notify, so repeated logouts for
 * one account do not stack notifications.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.LiveApplicationComponent
import com.meltarix.portal.mail.R
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * enterPasswordNotificationManager supplies the context and the activity options that the
 * notification and its PendingIntent are built with.
 */
class LogoutEventManager(
    val trackerHelper: Tracker,
    val preferences: Preferences,
    val mailAppMonProxy: MailAppMonProxy,
    val enterPasswordNotificationManager: EnterPasswordNotificationManager,
) {

    /**
     * A logout that the mail store found: the notification first, then the event for the screens,
     * with the reason code unchanged, as a session's logout does.
     */
    fun onLogoutReceived(accountName: String?, reason: Int) {
        showNotification(accountName)
        EventBus.getDefault().post(ForceLogoutEvent(accountName, reason))
    }

    fun showNotification(accountName: String?) {
        Timber.w("showNotification called for account: %s", accountName)

        // Nothing happens when accountName is null or when Preferences has no account with that
        // name.
        accountName?.let { preferences.getAccountByName(null, it) }?.let { account ->
            val notificationManager =
                enterPasswordNotificationManager.context.getSystemService(
                    Context.NOTIFICATION_SERVICE,
                ) as NotificationManager

            // activeNotifications covers only this app's notifications that are still showing.
            val activeNotifications = notificationManager.activeNotifications

            // Only the id is compared, not the "enter_password" tag. Any active notification from
            // this app with the same id therefore suppresses a new one. For example, account
            // number 3 gives id 131203.
            if (
                activeNotifications.firstOrNull {
                        statusBarNotification: StatusBarNotification,
                    ->
                    statusBarNotification.id ==
                        (
                            account.mAccountNumber +
                                131200
                            )
                } == null
            ) {
                val notificationManagerContext =
                    enterPasswordNotificationManager.context

                val notificationTitle =
                    notificationManagerContext.getString(
                        R.string.reenter_password_notification_title,
                    )

                // A null loginName is passed on as an empty string through orEmpty below.
                val notificationLoginName =
                    account.loginName
                // The stored brand int is turned into its AccountBrand value for the ReLogin
                // params.
                val notificationBrand =
                    AccountBrand.getFromInt(
                        account.brand,
                    ).value

                val webAuthenticationParams =
                    WebAuthenticationParams.ReLogin(
                        loginName =
                        notificationLoginName.orEmpty(),
                        brand = notificationBrand,
                        trackingSource = Source.SETTINGS,
                    )

                val bundle =
                    bundleOf(
                        "web.auth.params" to webAuthenticationParams,
                    )

                val reenterPasswordIntent =
                    Intent(
                        notificationManagerContext,
                        WebAuthenticationActivity::class.java,
                    ).apply { putExtras(bundle) }

                // Using the account number as the request code gives each account its own
                // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an existing one with
                // the same code, and FLAG_IMMUTABLE stops the intent from being changed by whoever
                // sends it.
                val reenterPasswordPendingIntent =
                    PendingIntent.getActivity(
                        notificationManagerContext,
                        account.mAccountNumber,
                        reenterPasswordIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        enterPasswordNotificationManager.android15ActivityOptionsProvider
                            .getAndroid15ActivityOptions(),
                    )

                val notificationText =
                    notificationManagerContext.getString(
                        R.string.reenter_password_notification_content,
                        account.email,
                    )

                // The channel id is the account's mUuid. On Android 8 and later the notification
                // is shown only if a channel with that id exists.
                val notificationBuilder =
                    NotificationCompat.Builder(
                        (ComponentProvider.getApplicationComponent() as LiveApplicationComponent)
                            .getApplicationContext(),
                        account.mUuid,
                    ).apply {
                        setLargeIcon(
                            BitmapFactory.decodeResource(
                                notificationManagerContext.resources,
                                R.mipmap.ic_launcher,
                            ),
                        )
                        setSmallIcon(
                            com.meltarix.portal
                                .android.securityverification.R.drawable.ic_notification,
                        )
                        setContentTitle(notificationTitle)
                        setContentText(notificationText)
                        setTicker(notificationTitle)
                        // The content tap and the action button share one PendingIntent, so both
                        // lead to the same re-login screen.
                        setContentIntent(reenterPasswordPendingIntent)
                        addAction(
                            R.drawable.ic_reenter_password_notification_action,
                            notificationManagerContext.getString(
                                R.string.reenter_password_notification_action,
                            ),
                            reenterPasswordPendingIntent,
                        )
                        // Auto-cancel removes the notification on tap. That frees its id, so a
                        // later logout for this account passes the active check again.
                        setAutoCancel(true)
                        setStyle(
                            NotificationCompat.BigTextStyle().bigText(notificationText),
                        )
                    }

                // The notification is posted under the "enter_password" tag with the same
                // account-number-plus-131200 id that the active check above looks for.
                notificationManager.notify(
                    "enter_password",
                    (
                        account.mAccountNumber +
                            131200
                        ),
                    notificationBuilder.build(),
                )
            }
        }
    }
}
