/*
 * Holds shared string constants: the folder-type values used for ad placement, and the names of
 * the tables that store inbox ads and pre-bidding ad units.
 */
package com.meltarix.portal.android.mail.advertising.constants

object AdvertisementConstants {
    const val UNIFIED_INBOX_AD_FOLDER_TYPE = "unified"
    const val DEFAULT_AD_FOLDER_TYPE = "inbox"
    const val ORDER_AD_FOLDER_TYPE = "shopping"
    const val UNKNOWN_AD_FOLDER_TYPE = "unknown"

    const val TABLE_INBOXADDATA = "inboxaddata"
    const val TABLE_ENDLESSINBOXADDATA = "endlessinboxaddata"
    const val TABLE_PRE_BIDDING_ADD_UNIT = "accountPreBiddingAdUnit"
}
