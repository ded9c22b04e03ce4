/*
 * Forwards each emitted ad-free flag to the coordinator's callback, together with the
 * coordinator's account id.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import kotlinx.coroutines.flow.FlowCollector

class AdvertisementStatusCollector(private val coordinator: AdvertisementStatusCoordinator) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        coordinator.callback.onChanged(coordinator.account2.accountId, value)
    }
}
