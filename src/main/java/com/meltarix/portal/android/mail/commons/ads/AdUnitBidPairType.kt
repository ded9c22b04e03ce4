/*
 * Pairs a prebidding ad type and ad unit with its Criteo bid, if any.
 */
package com.meltarix.portal.android.mail.commons.ads

import com.criteo.publisher.Bid

data class AdUnitBidPairType(val type: PreBiddingAdType, val adUnit: String, val bid: Bid?)
