/*
 * Sets up the Compose content of the account info screen's upgrade area and can open the upsell
 * flow right away. The upgrade prompt appears only while cloudUpsellManager reports an upsell for
 * the chosen entry point, and the divider below it is shown or hidden to match. A click on the
 * prompt logs an analytics event and then launches the upsell. If the activity was started with
 * the upselling_key extra, the upsell opens without a click and the quota notification is
 * cancelled. The upsellingScreenWasOpened flag makes that automatic open happen only once.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign

internal suspend fun AccountInfoActivity.runUpgradeInfoSetup(usedStoragePercent: Int) {
    // A true extra is not enough by itself, because once upsellingScreenWasOpened is set, later
    // runs fall back to the profile entry point.
    val isNotificationUpselling = intent.getBooleanExtra("upselling_key", false) &&
            !upsellingScreenWasOpened
    // The same entry point is used for the availability check, the click launch and the automatic
    // launch.
    val entryPoint = when {
        isNotificationUpselling -> EntryPoint.CLOUD_NOTIFICATION_QUOTA_EXCEEDED
        else -> EntryPoint.CLOUD_PROFILE
    }

    // The composition is disposed when upgradeInfoView is detached from its window.
    upgradeInfoView.apply {
        // Configure Compose
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        setContent {
            // The initial value of false keeps the prompt and divider hidden until the flow emits
            // true. A null account gives a null uuid.
            val canUpsell by cloudUpsellManager.isUpsellAvailable(entryPoint, account?.hostAccount?.uuid)
                .collectAsStateWithLifecycle(initialValue = false)

            // The effect runs again each time canUpsell changes, so the divider follows the
            // prompt. If the view isn't found, nothing happens.
            LaunchedEffect(canUpsell) {
                findViewById<View?>(R.id.divider_below_upgradeInfo)?.apply {
                    visibility = if (canUpsell) View.VISIBLE else View.GONE
                }
            }

            // When canUpsell is false, nothing is composed and the view stays empty.
            if (canUpsell) {
                LooksTheme {
                    // Only horizontal safe-drawing insets are applied as padding, so vertical
                    // placement is left to the surrounding layout.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        UpgradeInfo(
                            title = stringResource(R.string.cloud_dialog_account_info_upgrade_title),
                            description = stringResource(R.string.cloud_dialog_account_info_upgrade_text),
                            buttonText = stringResource(R.string.cloud_dialog_account_info_upgrade_button),
                            onClick = {
                                with(analyticsHelper) {
                                    // The extras carry the storage percentage inside the user
                                    // interaction, plus the funnel entry point. A media code is
                                    // added only when the builder returns one for the account info
                                    // campaign.
                                    val extras = AnalyticsExtraBuilder().apply {
                                        userInteraction("quota-cloud.upgrade-button") {
                                            quotaPercentage(usedStoragePercent)
                                        }
                                        premiumFunnelEntryPoint("premium_cloud_accountinfo")
                                        upsellingLabelBuilder.mediaCode(IapCampaign.AccountInfo)?.let { mediaCode(it) }
                                    }.extras.toList()
                                    // The event is logged before launchUpsell is called on the
                                    // same click.
                                    analytics.logEvent(
                                        AnalyticsEvent(
                                            "account-settings",
                                            BusinessEventType.USER_ACTION,
                                            null,
                                            "account-settings",
                                            ApplicationArea.CLOUD,
                                            extras,
                                        ),
                                    )
                                }
                                launchUpsell(entryPoint)
                            },
                        )
                    }
                }
            }
        }
    }

    // This launch does not depend on canUpsell. The notification is cancelled for the selected
    // account id, which may be null.
    if (isNotificationUpselling) {
        launchUpsell(entryPoint)
        // 1346 is the id of the quota notification
        quotaNotificationBuilder.notificationManagerProxy.cancel(1346, accountManager.selectedAccountId?.value)
        // The flag is set after the launch and cancel, so a later run takes the CLOUD_PROFILE
        // path.
        upsellingScreenWasOpened = true
    }
}
