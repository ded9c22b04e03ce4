package com.meltarix.portal.android.mail.tracking2.model

/**
 * Additional tracking info carrying a media code
 */
data class MediaCode(
        val code: String? = null
): AdditionalTracking2Info
