package com.meltarix.portal.android.lib.appmon

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent

/**
 * AppMon interface to send metrics.
 */
interface Monitoring {

    /**
     * send metrics to the configured AppMon endpoint.
     *
     * @param event the metric to send
     */
    fun sendEvent(event: AppMonEvent)
}
