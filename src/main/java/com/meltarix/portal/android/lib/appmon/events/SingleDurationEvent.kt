package com.meltarix.portal.android.lib.appmon.events

/**
 * Event which describes a named duration.
 */
data class SingleDurationEvent(val name: String,
                               val value: Long)
