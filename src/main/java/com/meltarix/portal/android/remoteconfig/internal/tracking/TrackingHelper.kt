package com.meltarix.portal.android.remoteconfig.internal.tracking

/**
 * Holds the crash reporter and event sender together, with no behaviour of its own.
 */
class TrackingHelper constructor(
    val crashReporter: CrashReporter,
    val eventSender: EventSender
)

/** Reports a throwable with a message to the crash tracker. */
typealias CrashReporter = (Throwable, String) -> Unit

/** Sends an app-monitoring event. */
typealias EventSender = (com.meltarix.portal.android.lib.appmon.events.AppMonEvent) -> Unit
