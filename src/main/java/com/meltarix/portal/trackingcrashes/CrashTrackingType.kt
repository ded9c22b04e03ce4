package com.meltarix.portal.trackingcrashes

/** The crash reporter that remote config chooses; NONE turns crash tracking off. */
enum class CrashTrackingType {
    SENTRY,
    NONE
}
