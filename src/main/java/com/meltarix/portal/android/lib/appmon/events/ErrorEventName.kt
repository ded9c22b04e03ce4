package com.meltarix.portal.android.lib.appmon.events

/**
 * The name under which AppMon counts an error.
 */
data class ErrorEventName(val name: String)
