/*
 * Collects optional extra tracking data into a list: set userInteractionInfo, then call build.
 */
package com.meltarix.portal.android.mail.tracking.util

import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

class AdditionalTracking2InfoBuilder {
    var userInteractionInfo: UserInteractionInfo? = null

    fun build(): List<AdditionalTracking2Info> = buildList {
        // A null value is skipped, so build returns an empty list when nothing was set.
        userInteractionInfo?.let { add(it) }
    }
}
