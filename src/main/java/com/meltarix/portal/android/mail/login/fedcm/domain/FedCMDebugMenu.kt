/*
 * Exposes the FedCM post-installation threshold, in days, for a debug menu.
 */
package com.meltarix.portal.android.mail.login.fedcm.domain

import com.meltarix.portal.android.mail.login.fedcm.data.FedCMDataStore
import kotlinx.coroutines.flow.firstOrNull

class FedCMDebugMenu(internal val fedCMDataStore: FedCMDataStore) {
    suspend fun getFedCMPostInstallationThreshold(): Int {
        // Defaults to 3, the same fallback FedCMDisplayLogic uses, when the flow yields no value.
        return fedCMDataStore.getFedCMPostInstallationThreshold().firstOrNull() ?: 3
    }
}
