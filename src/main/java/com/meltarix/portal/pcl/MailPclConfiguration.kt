/*
 * Supplies the fixed settings and per-request context that the Cocos PCL library uses to fetch,
 * store and validate messages. The database name and bundle id are constants, and the endpoint URL
 * is injected. The context is rebuilt on every call from a pre-filled builder plus view counters
 * stored in shared preferences. The validation target carries the device language and the current
 * time.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import java.util.Locale
import java.util.Objects

class MailPclConfiguration(
    private val endpointUrl: String,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    manager: FeatureManager,
    private val mailCocosConfigProvider: MailCocosConfigProvider
) : CocosPCLConfiguration {
    override fun getPclDatabaseName(): String {
        return PCL_DATABASE_NAME
    }

    override fun getCocosBundleId(): String {
        return COCOS_BUNDLE_ID
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    /**
     * Each call reads fresh counts, so the context reflects views recorded since the previous
     * call.
     */
    override fun getCocosContext(): CocosContext? {
        val cocosContextBuilder = mailCocosConfigProvider.getPreFilledBuilder()
        val sharedPreferences = smartInboxViewCounter.preferences
        // The preference keys differ from the property names they are sent under. A counter that
        // was never stored is sent as 0.
        val myOrdersViewCount = sharedPreferences
            .getInt("TrackAndTraceMyOrdersShownCount", 0)
        val cocosGeneralPropertiesBuilder = cocosContextBuilder.generalProperties
        cocosGeneralPropertiesBuilder.put(TNT_MY_ORDERS_VIEW_COUNT, myOrdersViewCount)
        cocosGeneralPropertiesBuilder.put(
            TNT_SMART_VIEW_COUNT,
            sharedPreferences.getInt("TrackAndTraceSmartServiceShownCount", 0)
        )
        cocosGeneralPropertiesBuilder.put(
            NEWSLETTER_HEADER_VIEW_COUNT,
            sharedPreferences.getInt("NewsletterHeaderShownCount", 0)
        )
        cocosGeneralPropertiesBuilder.put(
            SOCIAL_MEDIA_HEADER_VIEW_COUNT,
            sharedPreferences.getInt("SocialMediaHeaderShownCount", 0)
        )
        return cocosContextBuilder.build()
    }

    /**
     * The timestamp is in whole seconds. Integer division truncates, so 12_345 ms becomes 12.
     */
    override fun getPCLValidationTarget(): CocosPCLValidationTarget {
        val language = Locale.getDefault().language
        return CocosPCLValidationTarget(
            false,
            Objects.requireNonNull(language),
            System.currentTimeMillis() / 1000
        )
    }

    companion object {
        private const val COCOS_BUNDLE_ID = "b7e615f9-87f1-3c25-8713-c7ccb258e79e"
        private const val PCL_DATABASE_NAME = "mail_pcl.db"
        private const val TNT_MY_ORDERS_VIEW_COUNT = "tntMyOrderViewCount"
        private const val TNT_SMART_VIEW_COUNT = "tntSmartViewCount"
        private const val NEWSLETTER_HEADER_VIEW_COUNT = "newsletterHeaderViewCount"
        private const val SOCIAL_MEDIA_HEADER_VIEW_COUNT = "socialMediaHeaderViewCount"
    }
}
