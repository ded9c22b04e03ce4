package com.meltarix.portal.trackingcrashes.sentry

/** How severe a [SentryBreadcrumb] is. */
enum class SentryBreadcrumbLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
