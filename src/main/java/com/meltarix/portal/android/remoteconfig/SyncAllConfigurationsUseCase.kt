package com.meltarix.portal.android.remoteconfig

/**
 * Syncs the app configs and the user configs of every account; true when all of them succeeded.
 */
interface SyncAllConfigurationsUseCase {
    suspend operator fun invoke(): Boolean
}
