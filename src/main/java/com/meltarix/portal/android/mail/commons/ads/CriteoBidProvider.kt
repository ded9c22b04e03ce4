package com.meltarix.portal.android.mail.commons.ads

object CriteoBidProvider {
    /**
     * A single process-wide map shared by every caller of this object.
     */
    val adUnitBidMap: HashMap<String, HashMap<String, AdUnitBidPairType>> =
        HashMap<String, HashMap<String, AdUnitBidPairType>>()
}
