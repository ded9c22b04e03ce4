/*
 * Builds upselling tracking labels as query-style key/value strings and looks up a campaign's
 * media code for the running brand.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import android.content.Context
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign

class UpsellingLabelBuilder(
    val context: Context,
    val upsellingConfig: UpsellingConfig,
) {
    /**
     * Joins the non-null parts with &: a null or empty campaign drops its part, as does
     * includeMediaCode false, so build("spring", false) gives campaign=spring and build(null,
     * false) an empty string.
     */
    @JvmOverloads
    fun build(campaign: String?, includeMediaCode: Boolean = !upsellingConfig.isUsingOttUpselling): String {
        return listOfNotNull(
            campaign
                ?.takeIf { it.isNotEmpty() }
                ?.run { "campaign=$this" },

            takeIf { includeMediaCode }?.run { "mc=${context.getString(R.string.iap_media_code)}" },
        ).joinToString(separator = "&")
    }

    /**
     * The media code of [campaign] for this app's brand, or null when the campaign has none for
     * it.
     */
    fun mediaCode(campaign: IapCampaign): String? {
        // A detectBrand result outside 0 to 3 leaves brand null, so no map lookup is done.
        val brand = when (BrandHelper.detectBrand(context.packageName)) {
            0 -> Tracking2Brand.GMX
            1 -> Tracking2Brand.WEBDE
            2 -> Tracking2Brand.MAILCOM
            3 -> Tracking2Brand.EUE
            else -> null
        }
        return brand?.let { campaign.mediaCodes[it] }
    }
}
