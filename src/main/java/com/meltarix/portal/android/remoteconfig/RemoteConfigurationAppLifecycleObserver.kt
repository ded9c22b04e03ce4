/*
 * Starts one sync of all remote configurations the first time the observed lifecycle reaches
 * STARTED, running it in the owner's lifecycle scope.
 */
package com.meltarix.portal.android.remoteconfig

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class RemoteConfigurationAppLifecycleObserver(
    private val syncAllConfigurations: SyncAllConfigurationsUseCase
) : DefaultLifecycleObserver {

    private var started = false
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Later onStart calls return here, so each observer instance syncs at most once.
        if (started) return
        started = true
        owner.lifecycleScope.launch {
            syncAllConfigurations.invoke()
        }
    }
}
