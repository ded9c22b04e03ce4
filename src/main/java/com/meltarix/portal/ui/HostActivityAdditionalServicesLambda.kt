/*
 * Bundles three callback roles in one object: the analytics-listener event does nothing, the
 * completion action logs a debug line, and the mapping function casts its argument to Response and
 * returns that response's status.
 */
package com.meltarix.portal.ui

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.meltarix.davsync.davclient.model.webdav.Response
import io.reactivex.functions.Action
import org.dmfs.jems.function.Function
import timber.log.Timber

class HostActivityAdditionalServicesLambda : ListenerSet.Event<AnalyticsListener>, Function<Any, Any>, Action {

    override fun invoke(listener: AnalyticsListener) {
    }

    override fun run() {
        Timber.d("finished additionalServiceCalls")
    }

    override fun value(response: Any): Any {
        return (response as Response).status()
    }
}
