/*
 * Decides whether a mail account can be offered more storage, and posts a quota warning
 * notification when usage crosses a stepped threshold. getUpsellingState checks feature toggles
 * and entry points to pick a state. showUpsellNotificationOnLowQuota uses that state to choose
 * where the notification leads and what it says. The last threshold for each account is kept in
 * shared preferences under the account uuid, so repeated calls only notify again once usage
 * reaches the next step. Context, notification manager and activity options come from
 * MailQuotaNotificationBuilder.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.securityverification.R as SecurityR
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder.UpsellingState
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder.UpsellingState.Supported
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailQuotaHelper(
    private val mailQuotaUpsellPreferences: MailQuotaUpsellPreferences,
    private val quotaNotificationBuilder: MailQuotaNotificationBuilder,
    private val backgroundDispatcher: CoroutineDispatcher,
    wrapper: IapWrapper,
    private val entryPointManager: EntryPointManager,
    private val payMailManager: PayMailManager,
    private val featureManager: FeatureManager,
    private val upsellFeature: UpsellFeature
) {

    /**
     * Returns the first matching state. When personalized entry points are on and this entry point
     * is supported, the entry point's configuration alone decides, and the toggle, IAP and
     * pay-mail checks below are skipped.
     */
    suspend fun getUpsellingState(account: Account): UpsellingState {
        if (featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS)) {
            val entryPoint = EntryPoint.MAIL_QUOTA_FULL_NOTIFICATION
            if (EntryPoint.isEntryPointSupported(entryPoint)) {
                // Takes only the first emitted info, or null if the flow completes without
                // emitting.
                val entryPointInfo = entryPointManager.infoForEntryPoint(entryPoint, account.uuid).firstOrNull()
                val anaUri: Uri? = entryPointInfo?.configuration?.anaUri
                // TargetUri needs info that exists, carries a URI and is marked for display; if
                // any of these is missing the result is NotPossible.
                return if (entryPointInfo != null && anaUri != null && entryPointInfo.display) {
                    Supported.TargetUri(anaUri.toTargetUri())
                } else {
                    Supported.NotPossible
                }
            }
        }

        if (!upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))) {
            Timber.w("In app purchases upselling feature is not activated")
            return UpsellingState.NotSupported
        }

        if (!IapWrapper.isEntryPointAvailable("mail_quotaFullNotification")) {
            Timber.w("Entry point for showing Quota full notification is not available")
            return UpsellingState.NotSupported
        }

        // Upselling is supported, but this account cannot buy more, which later leads to a
        // settings link instead of an offer.
        if (!payMailManager.isUpsellingPossible(account)) return Supported.NotPossible

        return Supported.Possible(account.accountId)
    }

    /**
     * Runs on the background dispatcher. Does nothing for NotSupported or an unknown storage
     * percentage, and in those cases leaves the stored threshold untouched.
     */
    suspend fun showUpsellNotificationOnLowQuota(account: Account) {
        withContext(backgroundDispatcher) {
            val upsellState: Supported = when (val upsellingState = getUpsellingState(account)) {
                is Supported -> upsellingState
                is UpsellingState.NotSupported -> return@withContext
            }

            val mailAccountQuota: MailAccountQuota = account.mailaccountQuota
            val accountUuid = account.uuid

            mailAccountQuota.mailStorageFullPercentage?.let { usedMailStoragePercentage ->
                val usedMailStoragePercentageAsPercentValue = (usedMailStoragePercentage * 100).roundToInt()
                val remainingMailStoragePercentage = max(100 - usedMailStoragePercentageAsPercentValue, 0)
                val queryKey: ((String) -> String) = { uuid -> "$uuid$LAST_NOTIFIED_PERCENTAGE_POSTFIX" }

                // Accounts never notified before start at 80, so 83 notifies.
                val lastNotifiedPercentage = mailQuotaUpsellPreferences.preferences.getInt(
                    queryKey(accountUuid),
                    NOTIFY_WHEN_QUOTA_FULL_PERCENTAGE_ABSOLUTE
                )

                if (usedMailStoragePercentageAsPercentValue >= lastNotifiedPercentage) {
                    val context: Context = quotaNotificationBuilder.context
                    // TargetUri opens the host activity with that URI, Possible opens the upsell
                    // flow for the account id, and NotPossible falls through to account settings.
                    val settingsIntent: Intent = when (upsellState) {
                        is Supported.TargetUri -> {
                            Intent(context, HostActivity::class.java).apply {
                                data = upsellState.targetUri.uri
                            }
                        }
                        is Supported.Possible -> {
                            Intent(context, HostActivity::class.java).apply {
                                putExtra("HostActivity.ACCOUNT_KEY", upsellState.accountId)
                                putExtra("HostActivity.MAIL_QUOTA_UPSELL_KEY", true)
                            }
                        }
                        else -> {
                            Intent(context, HostActivity::class.java).apply {
                                putExtra("HostActivity.ACCOUNT_UUID_KEY", accountUuid)
                                putExtra("HostActivity.ACCOUNT_SETTINGS_KEY", true)
                            }
                        }
                    }

                    // Request code 0 is shared across accounts; with FLAG_UPDATE_CURRENT, a
                    // matching existing PendingIntent has its extras replaced by this intent's.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        settingsIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        quotaNotificationBuilder.android15ActivityOptionsProvider.getAndroid15ActivityOptions()
                    )

                    // A remaining share of 0 switches to the full title, for example at 100
                    // percent usage or more.
                    val title = if (remainingMailStoragePercentage > 0) {
                        context.resources.getString(
                            R.string.quota_notification_upsell_title_nearly_full,
                            remainingMailStoragePercentage
                        )
                    } else {
                        context.getString(R.string.quota_notification_upsell_title_full)
                    }
                    val message = if (upsellState is Supported.Possible || upsellState is Supported.TargetUri) {
                        context.getString(R.string.quota_notification_upsell_message)
                    } else {
                        context.getString(R.string.quota_notification_upsell_not_possible_message)
                    }

                    // Throws IllegalArgumentException for a blank uuid, because the channel id
                    // below is built from it; the stored threshold is then not updated.
                    require(accountUuid.isNotBlank()) {
                        "uuid can't be null/empty/blank"
                    }

                    // Notifications are posted on the per-account channel
                    val notification = NotificationCompat.Builder(context, "C-$accountUuid")
                        .setSmallIcon(SecurityR.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .build()

                    // The tag and id are fixed, so each post replaces any earlier quota
                    // notification, whichever account it came from.
                    quotaNotificationBuilder.notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification)
                }

                // Next threshold: first step above the current usage, counted from the absolute start value
                var newNotificationNeededOn = NOTIFY_WHEN_QUOTA_FULL_PERCENTAGE_ABSOLUTE
                // With usage 83 the loop goes 80, 85 and stops, storing 85. Usage of 84 later
                // stays silent, while a drop to 70 stores 80 again.
                while (newNotificationNeededOn <= usedMailStoragePercentageAsPercentValue) {
                    newNotificationNeededOn += NOTIFICATION_PERCENT_MULTIPLE
                }

                // Written after every evaluation, whether or not a notification was posted, so the
                // threshold follows usage down as well as up; apply saves asynchronously.
                mailQuotaUpsellPreferences.preferences.edit()
                    .putInt(queryKey(accountUuid), newNotificationNeededOn)
                    .apply()
            }
        }
    }

    private companion object {
        /**
         * Appended to the account uuid to form the per-account preference key.
         */
        const val LAST_NOTIFIED_PERCENTAGE_POSTFIX = "##LAST_NOTIFIED_PERCENTAGE"
        const val NOTIFY_WHEN_QUOTA_FULL_PERCENTAGE_ABSOLUTE = 80
        /**
         * Step between thresholds, in whole percentage points.
         */
        const val NOTIFICATION_PERCENT_MULTIPLE = 5
        const val NOTIFICATION_TAG = "mail_quota_full"
        const val NOTIFICATION_ID = 6711
    }
}
