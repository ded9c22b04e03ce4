package com.meltarix.portal.ads.contract

/**
 * Tells whether the user is entitled to an ad-free app (for example through a paid package).
 */
interface AdFreeStateProvider {
    fun isAdFree(): Boolean
}
