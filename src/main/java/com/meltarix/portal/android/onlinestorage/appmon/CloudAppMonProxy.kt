/*
 * Wraps AppMon so that each send first checks the monitoring config; events that pass go out
 * wrapped as monitoring events.
 */
package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import timber.log.Timber

/**
 * Sends the cloud module's AppMon events, and drops them while [MonitoringConfig] has AppMon
 * disabled.
 */
class CloudAppMonProxy(
    private val appMon: AppMon,
    private val monitoringConfig: MonitoringConfig,
) {

    fun sendEvent(event: MonitoringEventName) {
        // The config is read on every call, so a change applies from the next event.
        if (monitoringConfig.isAppMonEnabled()) {
            Timber.v("MonitoringEventName submitted to AppMon %s", event)
            appMon.sendEvent(AppMonEvent.Monitoring(event))
        }
    }
}
