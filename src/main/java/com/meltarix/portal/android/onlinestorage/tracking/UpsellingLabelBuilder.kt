package com.meltarix.portal.android.onlinestorage.tracking

import android.content.Context
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.module.R

class UpsellingLabelBuilder(
    val context: Context,
    val upsellingConfig: UpsellingConfig,
) {
    /**
     * Example: build("spring", true) gives "campaign=spring&mc=" plus the media code. A null or
     * empty campaign is dropped, and with both absent the result is "".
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
}
