/*
 * While the activity is at least started, collects the view model's user info and, for each
 * emission, formats the content-size quota into total and free strings, renders them with the
 * usage percentage in the storage info Compose view, starts the upgrade info setup and logs an
 * expose analytics event. Collection restarts each time the lifecycle re-enters STARTED and is
 * cancelled when it drops below, so invoke suspends until the activity is destroyed.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import kotlinx.coroutines.launch

class SetupStorageAndUpgradeInfoAction(private val activity: AccountInfoActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Every step below is redone for each user info emission, and each emission must hold
            // a CONTENT_SIZE quota, otherwise the !! lookups throw.
            activity.viewModel.userInfo.collect { userInfo ->
                val totalSizeStr = DigitalStorageFormatter.format(
                    userInfo.quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)!!.max.toStorageSize(),
                    DigitalStorageUnit.GIGABYTES,
                    1,
                )
                val freeSizeStr = DigitalStorageFormatter.format(
                    userInfo.quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)!!.remaining,
                    DigitalStorageUnit.GIGABYTES,
                    1,
                )
                val contentString = activity.getString(R.string.cloud_dialog_account_info_storage_overall_text, totalSizeStr)
                val contentStringAvailable = activity.getString(R.string.cloud_dialog_account_info_storage_available_text, freeSizeStr)
                val percentage = userInfo.quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)!!.roundedPercentage

                // setContent replaces the previous composition, so each emission redraws the view
                // with the latest strings, and the composition is disposed when the view leaves
                // the window.
                with(activity.storageInfoView) {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        LooksTheme {
                            StorageInfoContent(
                                size = contentString,
                                percentage = percentage,
                                available = contentStringAvailable,
                            )
                        }
                    }
                }

                // Launched in lifecycleScope instead of being awaited, so the upgrade info setup
                // runs on the main dispatcher without holding up the collector and is not
                // cancelled when the STARTED block stops.
                activity.lifecycleScope.launch(activity.mainDispatcher) { activity.runUpgradeInfoSetup(percentage) }

                val analyticsHelper = activity.analyticsHelper
                // Extras carry the quota interaction with its percentage and a fixed funnel entry
                // point, plus a media code only when the label builder returns a non-null one for
                // the AccountInfo campaign.
                val extras = AnalyticsExtraBuilder().apply {
                    userInteraction("quota-cloud") { with(analyticsHelper) { quotaPercentage(percentage) } }
                    premiumFunnelEntryPoint("premium_cloud_accountinfo")
                    analyticsHelper.upsellingLabelBuilder.mediaCode(IapCampaign.AccountInfo)?.let { mediaCode(it) }
                }.extras.toList()
                // The event is logged on every emission, so repeated user info updates or
                // lifecycle restarts log it again.
                analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "account-settings",
                        BusinessEventType.EXPOSE,
                        null,
                        "account-settings",
                        ApplicationArea.CLOUD,
                        extras,
                    ),
                )
            }
        }
    }
}
