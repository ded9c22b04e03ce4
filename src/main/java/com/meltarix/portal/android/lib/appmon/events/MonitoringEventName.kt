package com.meltarix.portal.android.lib.appmon.events

/**
 * The name under which AppMon counts a monitoring event.
 */
data class MonitoringEventName(val name: String)
