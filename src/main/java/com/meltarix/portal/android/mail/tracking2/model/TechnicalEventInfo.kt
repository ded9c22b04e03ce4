package com.meltarix.portal.android.mail.tracking2.model

/**
 * Unlike most infos here, it does not implement AdditionalTracking2Info.
 */
data class TechnicalEventInfo(
    val name: String? = null,
    val requestor: String? = null,
    val requestedService: String? = null
)
