package com.meltarix.portal.android.mail.commons.ads

/**
 * The ad kind a pre-bid is requested for; [value] is the form stored with the bid.
 */
enum class PreBiddingAdType(val value: String) {
    INBOX_AD("inbox_ad"),
    AD_PLACEMENT("ad_placement"),
}
