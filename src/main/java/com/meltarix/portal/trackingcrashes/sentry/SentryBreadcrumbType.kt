package com.meltarix.portal.trackingcrashes.sentry

/** What a [SentryBreadcrumb] records. */
enum class SentryBreadcrumbType {
    DEFAULT,
    HTTP,
    NAVIGATION,
    USER
}
