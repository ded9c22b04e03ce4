/*
 * Defines the three event kinds the backend sends: Monitoring and Error count occurrences via
 * increment, and Measurement carries named durations.
 */
package com.meltarix.portal.android.lib.appmon.events

sealed class AppMonEvent {

    /**
     * Mutable id shared by all subtypes and declared outside the data-class constructors, so
     * equals, hashCode and toString ignore it.
     */
    var id: String = ""

    data class Monitoring(val event: MonitoringEventName,
                          val extraProperties: Map<String, String> = emptyMap(),
                          val increment: Int = 1): AppMonEvent()

    data class Error(val error: ErrorEventName,
                     val extraProperties: Map<String, String> = emptyMap(),
                     val increment: Int = 1): AppMonEvent()

    data class Measurement(val durations: Map<String, Long>,
                           val extraProperties: Map<String, String>): AppMonEvent()
}
