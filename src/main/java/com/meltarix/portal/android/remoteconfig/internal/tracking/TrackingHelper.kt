package com.meltarix.portal.android.remoteconfig.internal.tracking

/**
 * Holds the crash reporter and event sender together, with no behaviour of its own.
 */
class TrackingHelper constructor(
    val crashReporter: CrashReporter,
    val eventSender: EventSender
)
