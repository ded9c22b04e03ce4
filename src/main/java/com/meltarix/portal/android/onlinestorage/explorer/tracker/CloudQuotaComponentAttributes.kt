/*
 * Fills a component scope with the cloud-quota attributes, where a non-null quota is first mapped
 * to a storage level and then to an analytics variant.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

class CloudQuotaComponentAttributes(private val quota: Int?) : (AnalyticsComponentScope) -> Unit {

    override fun invoke(scope: AnalyticsComponentScope) {
        val variant = if (quota != null) {
            StorageIndicatorColorProvider.toAnalyticsVariant(StorageIndicatorColorProvider.resolveStorageLevel(quota))
        } else {
            null
        }
        // A null quota leaves the variant null and is sent as the text "null".
        scope.attributes("cloud-quota", variant, quota.toString())
    }
}
