package com.meltarix.portal.android.mail.commons.ads

import com.criteo.publisher.Bid

object CriteoBidProvider {
    /**
     * A single process-wide map shared by every caller of this object.
     */
    val adUnitBidMap: HashMap<String, HashMap<String, AdUnitBidPairType>> =
        HashMap<String, HashMap<String, AdUnitBidPairType>>()
}

/**
 * The stored pre-bid of the account for the folder (targeting section), if it was made for the
 * same ad unit and ad type; null otherwise.
 */
fun getValidBid(
    adUnitBidMap: Map<String, Map<String, AdUnitBidPairType>>,
    accountUuid: String,
    folderType: String,
    adUnit: String,
    type: PreBiddingAdType,
): Bid? = adUnitBidMap[accountUuid]?.get(folderType)
    ?.takeIf { it.adUnit == adUnit && it.type == type }
    ?.bid
