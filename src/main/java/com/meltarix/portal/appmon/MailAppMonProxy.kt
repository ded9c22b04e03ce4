/*
 * Forwards events to AppMon only while the remote AppMonConfig reports AppMon as enabled. Each
 * sendEvent overload reads the current value of a StateFlow derived from the config stream. When
 * the flag is true, the overload wraps its argument in an AppMonEvent where needed, logs it and
 * passes it to appMon; when the flag is false, the call does nothing. The flag is built on first
 * use.
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppMonConfig

import dagger.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class MailAppMonProxy(
    private val appMon: AppMon,
    remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    scope: CoroutineScope
) : Monitoring {
    /**
     * Until the config flow emits, the value is the default from a new AppMonConfig, so events
     * sent that early follow that default. After the first send, the flow is collected eagerly in
     * scope.
     */
    private val isAppMonEnabled: StateFlow<Boolean> by lazy {
        remoteConfigsRepository.get().getAppConfigFlow(AppMonConfig::class).map {
            it.isAppMonEnabled
        }.stateIn(scope, SharingStarted.Eagerly, AppMonConfig().isAppMonEnabled)
    }

    fun sendEvent(event: SingleDurationEvent) {
        if (isAppMonEnabled.value) {
            Timber.v("SingleDuration submitted to AppMon %s", event)
            // A duration becomes a measurement with one entry keyed by its name: name "x" with
            // value 5 gives mapOf("x" to 5). The second map passed is empty.
            appMon.sendEvent(AppMonEvent.Measurement(mapOf(event.name to event.value), emptyMap()))
        }
    }

    fun sendEvent(event: ErrorEventName) {
        if (isAppMonEnabled.value) {
            Timber.v("ErrorEventName submitted to AppMon %s", event)
            appMon.sendEvent(AppMonEvent.Error(event))
        }
    }

    /**
     * The reason goes in as a single attribute under the key "reason". The one-argument overload
     * passes only the name.
     */
    fun sendEvent(event: ErrorEventName, reason: String) {
        if (isAppMonEnabled.value) {
            Timber.v("ErrorEventName submitted to AppMon %s", event)
            val errorEvent = AppMonEvent.Error(
                event,
                mapOf("reason" to reason)
            )
            appMon.sendEvent(errorEvent)
        }
    }

    fun sendEvent(event: MonitoringEventName) {
        if (isAppMonEnabled.value) {
            Timber.v("MonitoringEventName submitted to AppMon %s", event)
            appMon.sendEvent(AppMonEvent.Monitoring(event))
        }
    }

    override fun sendEvent(event: AppMonEvent) {
        if (isAppMonEnabled.value) {
            Timber.v("AppMonEvent submitted to AppMon %s", event)
            appMon.sendEvent(event)
        }
    }
}
