package com.meltarix.portal.android.mail.tracking2.model

/** The third-party partner that a screen view shows content of. */
data class ThirdPartyPartnerInfo(val partnerName: String) : AdditionalTracking2Info
