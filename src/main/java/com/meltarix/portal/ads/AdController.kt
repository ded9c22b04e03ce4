/*
 * Only exposes an AdFreeStateProvider as a public property; it has no behavior of its own.
 */
package com.meltarix.portal.ads

import com.meltarix.portal.ads.contract.AdFreeStateProvider

class AdController(
    val adFreeStateProvider: AdFreeStateProvider
) {

}
