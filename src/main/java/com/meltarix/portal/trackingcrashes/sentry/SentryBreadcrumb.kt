/*
 * Immutable breadcrumb value with string-only extra data, handed to CrashManager.addBreadcrumb.
 */
package com.meltarix.portal.trackingcrashes.sentry

import java.util.Date

data class SentryBreadcrumb(
    val level: SentryBreadcrumbLevel,
    val timestamp: Date,
    val type: SentryBreadcrumbType,
    val message: String,
    val category: String,
    val data: Map<String, String>,
)
