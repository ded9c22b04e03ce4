/*
 * Holds an event count and whether that event should be sent.
 */
package com.meltarix.portal.android.lib.sentrythrottling

data class CaptureResult(
    val eventCount: Long,
    val shouldSendEvent: Boolean
)
