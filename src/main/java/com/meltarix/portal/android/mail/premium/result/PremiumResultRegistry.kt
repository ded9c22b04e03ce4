/*
 * Holds, in a concurrent key set, the listeners that PremiumResultHandler notifies, starting with
 * the advertisement status listener passed in.
 */
package com.meltarix.portal.android.mail.premium.result

import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusListener

import java.util.concurrent.ConcurrentHashMap

class PremiumResultRegistry(
    listener: AdvertisementStatusListener,
) {
    val listeners: ConcurrentHashMap.KeySetView<PremiumResultListener, Boolean> = ConcurrentHashMap.newKeySet()

    init {
        listeners.add(listener)
    }
}
