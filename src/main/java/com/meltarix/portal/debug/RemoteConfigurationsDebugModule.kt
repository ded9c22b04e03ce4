/*
 * Adds a debug drawer action with a switch bound to RemoteConfigModule.overrideEnabled and two
 * buttons that run the configuration sync and the mobile context sync. Button clicks go into
 * conflated channels, and two collectors started from init read those channels with a debounce,
 * running the matching use case on the main-immediate scope. onStop cancels the collectors and
 * clears collectorsRunning, so the next click launches them again before it sends its event.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.remoteconfig.SyncAllConfigurationsUseCase
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.SyncMobileContext
import com.meltarix.portal.mail.databinding.RemoteConfigurationsDebugModuleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RemoteConfigurationsDebugModule : DebugDrawerActionAdapter() {

    private lateinit var binding: RemoteConfigurationsDebugModuleBinding

    /**
     * Collectors and the use case calls start on the main thread, and the SupervisorJob keeps a
     * failure in one collector from cancelling the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * A conflated channel holds only the newest unread click, so trySend does not suspend and
     * extra clicks replace a pending one.
     */
    private val syncConfixClickEvents = Channel<Unit>(Channel.CONFLATED)
    private val syncMobileContextClickEvents = Channel<Unit>(Channel.CONFLATED)
    private var collectorsRunning = false

    /**
     * Lazy, so the component lookup happens on the first sync instead of at construction.
     */
    internal val syncAllConfigurations: SyncAllConfigurationsUseCase by lazy {
        RemoteConfigModule.component.provideSyncAllConfigurationsUseCase()
    }

    internal val syncMobileContext: SyncMobileContext by lazy {
        AuthenticationModule.authenticationComponent.provideSyncMobileContext()
    }

    init {
        startCollectors()
    }

    private fun startCollectors() {
        collectorsRunning = true
        // Repeated button clicks are debounced so only the last one triggers a sync
        scope.launch {
            syncConfixClickEvents
                .receiveAsFlow()
                .debounce(500)
                .collectLatest {
                    syncAllConfigurations.invoke()
                }
        }

        scope.launch {
            syncMobileContextClickEvents
                .receiveAsFlow()
                .debounce(500)
                .collectLatest {
                    syncMobileContext.invoke()
                }
        }
    }

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = RemoteConfigurationsDebugModuleBinding.inflate(inflater)

        // Set before the listener is attached, so showing the current value does not write it
        // back.
        binding.debugEnableConfix.isChecked = RemoteConfigModule.overrideEnabled

        binding.debugEnableConfix.setOnCheckedChangeListener { _, isChecked ->
            RemoteConfigModule.overrideEnabled = isChecked
        }

        binding.syncAllConfigurations.setOnClickListener {
            // Needed after onStop, which cancelled the collectors; otherwise the event would sit
            // in the channel with no reader.
            if (!collectorsRunning) startCollectors()
            syncConfixClickEvents.trySend(Unit)
        }

        binding.syncMobileContext.setOnClickListener {
            if (!collectorsRunning) startCollectors()
            syncMobileContextClickEvents.trySend(Unit)
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops both collectors and any running sync. The collectors are started
        // again on the next click.
        scope.coroutineContext.cancelChildren()
        collectorsRunning = false
    }
}
