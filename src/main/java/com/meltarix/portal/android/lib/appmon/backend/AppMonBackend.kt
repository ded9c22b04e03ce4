/*
 * Turns an AppMonEvent into a REST call, sends it synchronously and reports failure as
 * EventSendException. The public sendEvent merges the configuration's general properties with the
 * event's extra properties. It then picks the interface method and group name by event subtype and
 * hands a call-building lambda to the private sendEvent, which executes it on the current thread
 * and checks the response.
 */
package com.meltarix.portal.android.lib.appmon.backend

import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import java.io.IOException
import retrofit2.Call
import timber.log.Timber

internal class AppMonBackend(private val appMonRestInterface: AppMonRestInterface,
                             private val appMonConfiguration: AppMonConfiguration) {

    @Throws(EventSendException::class)
    fun sendEvent(event: AppMonEvent) {
        val generalProperties = appMonConfiguration.generalProperties
        when (event) {
            is AppMonEvent.Monitoring -> {
                // Later puts win on key clashes: with general {"os"="x"} and extra {"os"="y"}, the
                // request sends "os"="y", and the added "event" key overrides an "event" entry
                // from either map.
                val data = mutableMapOf<String, String>().apply {
                    putAll(generalProperties)
                    putAll(event.extraProperties)
                    put("event", event.event.name)
                }

                sendEvent {
                    appMonRestInterface.sendMonitoringEvent("app-events", event.increment, data)
                }
                Timber.d("Did sent event a new Monitoring event: $event")
            }
            is AppMonEvent.Error -> {
                val data = mutableMapOf<String, String>().apply {
                    putAll(generalProperties)
                    putAll(event.extraProperties)
                    // The "error" key likewise overrides any same-named key from both property
                    // maps.
                    put("error", event.error.name)
                }

                sendEvent {
                    appMonRestInterface.sendErrorEvent("app-errors", event.increment, data)
                }
                Timber.d("Did sent event a new Monitoring event: $event")
            }
            is AppMonEvent.Measurement -> {
                val data = mutableMapOf<String, String>().apply {
                    putAll(generalProperties)
                    putAll(event.extraProperties)
                }

                sendEvent {
                    // Measurements carry no increment; group, durations and merged properties
                    // travel together in one AppMonDurationsBody.
                    appMonRestInterface.sendMeasurementEvent(
                        AppMonDurationsBody(
                            group = "app-performance",
                            durations = event.durations,
                            properties = data))
                }
                Timber.d("Did sent event a new Monitoring event: $event")
            }
        }
    }

    @Throws(EventSendException::class)
    private fun sendEvent(getCall: () -> Call<*>) {
        try {
            val response = getCall().execute()
            if (!response.isSuccessful) {
                throw EventSendException("Request to AppMon did not succeeed: $response")
            }
        } catch (e: IOException) {
            throw EventSendException("Could not sent event because of network error", e)
        }
    }
}
