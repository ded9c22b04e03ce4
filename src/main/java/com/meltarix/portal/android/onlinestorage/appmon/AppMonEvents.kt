/*
 * Holds the cloud module's monitoring event names as values built once, on first access to the
 * object.
 */
package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * The cloud module's AppMon traces.
 */
object AppMonEvents {
    val FILE_UPLOADED_AUTOMATICALLY = MonitoringEventName(name = "file_uploaded_automatically")
}
