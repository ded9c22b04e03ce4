package com.meltarix.portal.tracking

import android.net.Uri
import com.meltarix.android.pcl.model.UclTrackingData
import com.meltarix.android.pcl.ui.PCLCloseSource
import com.meltarix.android.pcl.ui.PCLTracking2Delegate
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import java.util.Locale

/**
 * Reports UCL display, close and link events for the last entered account. Each event carries the
 * component name, media code and funnel entry point.
 */
class PclTracking2Tracker(
    private val tracker: Tracker,
    private val accountManager: AccountManager,
    pathProvider: PclComponentPathProvider,
    private val mailListModuleAdapter: MailListModuleAdapter
) : PCLTracking2Delegate {

    override fun pclShown(data: UclTrackingData) {

        val extraInfo = arrayListOf<Any?>(
            UserInteractionInfo(
                componentId = "ucl",
                componentName = data.componentName,
            ),
            MediaCode(data.mediaCode),
            ProductSalesInfo(data.funnelEntryPoint)
        )
        // The display goes to the expose section. Closes and link taps go to the user action
        // section.
        pclTrack(PCL_DISPLAYED, extraInfo)
    }


    override fun pclClosed(data: UclTrackingData, source: PCLCloseSource) {
        val extraInfo = arrayListOf<Any?>(
            UserInteractionInfo(
                componentId = "ucl.close-link",
                componentName = data.componentName,
                targetType = when (source) {
                    PCLCloseSource.BUTTON -> "tap"
                    PCLCloseSource.BACK_BUTTON -> "swipe"
                }
            ),
            MediaCode(data.mediaCode),
            ProductSalesInfo(data.funnelEntryPoint)
        )
        pclTrack(PCL_ACTION, extraInfo)
    }

    override fun actionExecuted(data: UclTrackingData, url: String) {
        val uri = Uri.parse(url)
        // Locale.ROOT keeps case folding independent of the device language, so "HTTPS" still
        // matches "https".
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        val host = uri.host?.lowercase(Locale.ROOT)

        val code = "ucl.${
            when (scheme) {
                "close" -> "close-link"
                "https", "http" -> "web-link"
                else -> {
                    if (host == "iap_landing_page") {
                        "upgrade-link"
                    } else {
                        "link"
                    }
                }
            }

        }"

        val extraInfo = arrayListOf<Any?>(
            UserInteractionInfo(
                componentId = code,
                componentName = data.componentName,
                targetAddress = url,
                targetType = "tap"
            ),
            MediaCode(data.mediaCode),
            ProductSalesInfo(data.funnelEntryPoint)
        )
        pclTrack(PCL_ACTION, extraInfo)
    }

    /**
     * Events need an account. Without a last entered account nothing is sent, and a handled crash
     * carrying the section and extra info is submitted instead.
     */
    fun pclTrack(trackerSection: TrackerSection, builder: MutableList<Any?>) {
        val accountNullable: Account2? = accountManager.getLastEnteredAccount()
        if (accountNullable != null) {
            tracker.callTracker(accountNullable.accountId, trackerSection, builder)
        } else {
            mailListModuleAdapter.submitHandledCrash(
                IllegalStateException("Last entered account is null"),
                "Tracker section: $trackerSection, tracking info: $builder"
            )
        }
    }

    companion object {
        @JvmField val PCL_DISPLAYED = TrackerSection(Tracking2Event.Mail.MailList.UclExpose)
        @JvmField val PCL_ACTION = TrackerSection(Tracking2Event.Mail.MailList.UclUserAction)

    }
}
